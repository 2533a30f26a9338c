/*
 * play creates and prepares a single MediaPlayer on demand, and stop releases it; isPrepared marks
 * whether the current player is usable. The progress tick reposts itself on App.mainHandler every
 * 50 ms while audio plays and ends on its own when playback stops. play, pause and stop remove it
 * first, so only one tick chain runs. Listeners are notified over a copy of the list, so a
 * listener may add or remove listeners while it is being called.
 */
package presenters;

import android.media.MediaPlayer;

import com.torvaza.fakecallerid.prankcall.fakecall.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one record file through MediaPlayer and tells its listeners, on the main thread, when it
 * starts, pauses, moves on (every 50 ms) and stops.
 */
public class AudioPlayer {

    public interface PlayerListener {
        void onStartPlay();

        void onPausePlay();

        void onPlayProgress(long mills);

        void onStopPlay();

        void onError();
    }

    private static final long PROGRESS_PERIOD_MS = 50;

    public MediaPlayer mediaPlayer;
    public boolean isPrepared;
    public String dataSource;
    public final List<PlayerListener> listeners = new ArrayList<>();

    /**
     * Reads the position on each run and reschedules only while playing, so after a pause or the
     * end of the file the chain stops by itself.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                long position = mediaPlayer.getCurrentPosition();
                for (PlayerListener l : new ArrayList<>(listeners)) {
                    l.onPlayProgress(position);
                }
                App.mainHandler.postDelayed(this, PROGRESS_PERIOD_MS);
            }
        }
    };

    public void addListener(PlayerListener listener) {
        // Adding the same listener a second time is ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    /** Sets the file the next play() starts; a new file stops the one playing. */
    public void setData(String path) {
        // Setting the same path again keeps the current player, so paused playback can resume;
        // setting the first path stops nothing.
        if (dataSource != null && !dataSource.equals(path)) {
            stop();
        }
        dataSource = path;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && isPrepared && mediaPlayer.isPlaying();
    }

    public void playOrPause() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public void play() {
        if (dataSource == null) {
            return;
        }
        // Prepares synchronously on the calling thread, so a large file holds that thread until it
        // is ready.
        if (!isPrepared) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(dataSource);
                mediaPlayer.prepare();
            } catch (Exception e) {
                // Releases the half-built player so the next play starts from scratch, then
                // reports onError; dataSource stays set.
                release();
                for (PlayerListener l : new ArrayList<>(listeners)) {
                    l.onError();
                }
                return;
            }
            isPrepared = true;
            // At the end of the file the player is released and listeners get onStopPlay, so the
            // next play prepares again and starts from the beginning.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
        }
        // On an already prepared player, start resumes from the paused or sought position.
        mediaPlayer.start();
        for (PlayerListener l : new ArrayList<>(listeners)) {
            l.onStartPlay();
        }
        // Removing the tick before posting it keeps a single chain even when play is called during
        // playback.
        App.mainHandler.removeCallbacks(progressTick);
        App.mainHandler.post(progressTick);
    }

    public void pause() {
        // Does nothing unless audio is playing, so onPausePlay is sent only for a real pause.
        if (isPlaying()) {
            mediaPlayer.pause();
            App.mainHandler.removeCallbacks(progressTick);
            for (PlayerListener l : new ArrayList<>(listeners)) {
                l.onPausePlay();
            }
        }
    }

    /** Moves a started (playing or paused) record to mills. */
    public void seek(long mills) {
        if (mediaPlayer != null && isPrepared) {
            // The position is cast to int milliseconds. Listeners get the requested value at once
            // instead of waiting for the next tick.
            mediaPlayer.seekTo((int) mills);
            for (PlayerListener l : new ArrayList<>(listeners)) {
                l.onPlayProgress(mills);
            }
        }
    }

    public void stop() {
        App.mainHandler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            // onStopPlay is sent only for a player that was prepared; with no player, stop sends
            // nothing.
            boolean wasPrepared = isPrepared;
            release();
            if (wasPrepared) {
                for (PlayerListener l : new ArrayList<>(listeners)) {
                    l.onStopPlay();
                }
            }
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPrepared = false;
    }
}
