// Stand-in for a Google Mobile Ads internal: the payload type that app.session.SessionState carries. Plain.
package com.google.android.gms.internal.ads;

public class zx1 {
}
