package app.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioRecorderMainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.services.PlaybackService;

/**
 * Service connection callback for PlaybackService.
 * Receives the service binder and marks the service as bound.
 */
public final class PlaybackServiceConnection implements ServiceConnection {

    public final AudioRecorderMainActivity activity;

    /**
     * @param activity the owning AudioRecorderMainActivity
     */
    public PlaybackServiceConnection(AudioRecorderMainActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast throws ClassCastException if the service returns another binder type. The binder is
     * not kept.
     */
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        ((PlaybackService.LocalBinder) service).getClass();
        AudioRecorderMainActivity act = activity;
        act.getClass();
        act.serviceBound = true;
    }

    /**
     * Does nothing, so serviceBound keeps its value after a disconnect.
     */
    @Override
    public void onServiceDisconnected(ComponentName arg0) {
    }
}
