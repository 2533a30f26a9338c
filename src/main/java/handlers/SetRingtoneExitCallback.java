/*
 * Holds the activity so that a VoidCallback's onConfirm finishes it; nothing else happens.
 */
package handlers;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetRingtoneActivity;

import callbacks.VoidCallback;

/**
 * The ad continuation of the ringtone screen's "up": closes the screen.
 */
public final class SetRingtoneExitCallback implements VoidCallback {
    public final SetRingtoneActivity activity;

    public SetRingtoneExitCallback(SetRingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
