// Stand-in for a Play-services measurement internal (a phenotype flag holder): app.util.ProviderFactory
// reads ya_2.B.a_6().e(). Plain: the flag holds its default.
package com.google.android.gms.internal.measurement;

public class ya_2 {
    public static final ya_2 B = new ya_2();
    public long value;

    /** The current flags. */
    public ya_2 a_6() {
        return this;
    }

    /** The flag's value. */
    public long e() {
        return value;
    }
}
