/*
 * Marks the records activity as bound once the playback service connects. The binder is cast to
 * the service's LocalBinder type, which throws ClassCastException for any other binder. The binder
 * itself is not kept afterwards.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.RecordsActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.services.PlaybackService;

public final class RecordsServiceConnection implements ServiceConnection {

    private final RecordsActivity activity;

    public RecordsServiceConnection(RecordsActivity activity) {
        this.activity = activity;
    }

    public final void onServiceConnected(ComponentName name, IBinder service) {
        PlaybackService.LocalBinder binder = (PlaybackService.LocalBinder) service;
        RecordsActivity a = activity;
        // The getClass() result is discarded and only serves as a null check on activity.
        a.getClass();
        a.serviceBound = true;
    }

    /**
     * serviceBound is not cleared here, so it stays true after an unexpected disconnect.
     */
    public final void onServiceDisconnected(ComponentName name) {}
}
