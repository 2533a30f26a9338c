// Stand-in for a Google Mobile Ads internal: its exception reporter. Plain: it logs the exception.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class o50 {
    public static o50 b(Context context) {
        return new o50();
    }

    public void a(String where, Throwable throwable) {
        Log.e("Ads", where, throwable);
    }
}
