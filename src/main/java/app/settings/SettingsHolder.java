/*
 * Holds a Context together with a mutable label and an enabled flag that starts false.
 */
package app.settings;

import android.content.Context;

public final class SettingsHolder {

    public final Context context;
    public String label;
    public boolean enabled = false;

    public SettingsHolder(Context context) {
        this.context = context;
    }
}
