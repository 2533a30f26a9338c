/*
 * Runnable whose data must be an AudioSettingsPresenter; it calls load on that presenter's prefs,
 * and any other data type throws ClassCastException.
 */
package presenters;

/**
 * A task for an AudioSettingsPresenter's thread: loads the recording settings there.
 */
public final class LoadAudioSettingsTask implements Runnable {
    public final int kind;
    public final Object data;

    public LoadAudioSettingsTask(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        ((AudioSettingsPresenter) data).prefs.load();
    }
}
