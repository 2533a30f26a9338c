// Stand-in for a Google Mobile Ads internal: its logger (warning with a throwable).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class wa0 {
    public static void h(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
