package androidx.activity;

import presenters.AudioSettingsPresenter;

/**
 * The app's own task for an AudioSettingsPresenter's thread (kind 1): loads the recording settings
 * there.
 */
public final class i_2 implements Runnable {
    public final int kind;
    public final Object data;

    public i_2(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        ((AudioSettingsPresenter) data).prefs.load();
    }
}
