/*
 * Carries one snapshot of playback state and writes it to RecordsActivity's waveform, progress
 * text and progress bar when run. The elapsed millis are formatted by DateFormats.formatMillis. It
 * touches views, so it must run on their UI thread.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import app.util.DateFormats;

public final class WaveformProgressUpdater implements Runnable {
    public final RecordsActivity activity;
    public final int playback;
    public final long progressMillis;
    public final int progress;

    public WaveformProgressUpdater(RecordsActivity activity, int playback, long progressMillis, int progress) {
        this.activity = activity;
        this.playback = playback;
        this.progressMillis = progressMillis;
        this.progress = progress;
    }

    @Override
    public void run() {
        activity.waveformView.setPlayback(playback);
        activity.txtProgress.setText(DateFormats.formatMillis(progressMillis));
        activity.playProgress.setProgress(progress);
    }
}
