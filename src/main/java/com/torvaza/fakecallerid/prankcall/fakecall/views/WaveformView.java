/*
 * Keeps bar heights in amps, and only the first count entries are valid. Every change redraws the
 * view. Two modes share that buffer. setWaveform shows a finished record, and setPlayback moves
 * its playhead. addRecordAmp grows the buffer one bar at a time and switches to recording mode,
 * which wipes what was shown before. onDraw turns either the playhead or the newest bar into a
 * scroll offset and skips bars that fall outside the view.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.UiMediaUtil;

/**
 * Draws a record's waveform, one bar (0..255) per dp, with the played part and the playhead in
 * another colour; it scrolls so the playhead (or, while recording, the newest bar) stays in view.
 */
public class WaveformView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each bar is one dp wide, so a bar index times barWidth gives its x in px, the same unit
     * setPlayback takes.
     */
    private final float barWidth = UiMediaUtil.dpToPx(1);
    private int[] amps = new int[0];
    private int count;
    private int playback = -1;
    private boolean recording;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.GRAY);
        playedPaint.setColor(Color.rgb(0x00, 0x96, 0x88));
        headPaint.setColor(Color.RED);
        headPaint.setStrokeWidth(UiMediaUtil.dpToPx(2));
    }

    /**
     * Takes the caller's array without copying it and leaves recording mode; the playhead stays
     * hidden until the next setPlayback.
     */
    public void setWaveform(int[] amps) {
        this.amps = amps;
        this.count = amps.length;
        this.recording = false;
        this.playback = -1;
        invalidate();
    }

    /** px from the start of the waveform; -1 hides the playhead. */
    public void setPlayback(int px) {
        this.playback = px;
        invalidate();
    }

    /** Appends one bar while recording; amp is the encoder's peak (0..32767). */
    public void addRecordAmp(int amp) {
        // Only the first bar of a recording clears the shown waveform, because recording stays
        // true until clearRecordingData or setWaveform.
        if (!recording) {
            clearWaveform();
            recording = true;
        }
        if (count == amps.length) {
            // Doubling, with a floor of 64 slots, keeps appends cheap: starting from an empty
            // array the capacity goes 64, 128, 256.
            int[] grown = new int[Math.max(64, count * 2)];
            System.arraycopy(amps, 0, grown, 0, count);
            amps = grown;
        }
        // Scales the peak into 0..255: 16384 gives 127 and 32767 gives 255.
        amps[count++] = (int) (amp / 32767.0 * 255.0);
        invalidate();
    }

    public void clearRecordingData() {
        recording = false;
        clearWaveform();
    }

    public void clearWaveform() {
        amps = new int[0];
        count = 0;
        playback = -1;
        invalidate();
    }

    public int getBarCount() {
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float middle = getHeight() / 2f;
        // While recording, the view follows the end of the data and keeps it at its right edge;
        // otherwise it keeps the playhead in the middle. Example: width 400 and playback 300 give
        // offset 100, so the head is drawn at x 200. With playback 150 the offset is 0.
        float end = recording ? count * barWidth : Math.max(playback, 0);
        float offset = Math.max(0, end - (recording ? width : width / 2));
        for (int i = 0; i < count; i++) {
            float x = i * barWidth - offset;
            // Skips bars lying wholly left or right of the view.
            if (x < -barWidth || x > width) {
                continue;
            }
            float half = amps[i] / 255f * middle;
            // Bars are 0.8 dp wide, which leaves a gap between them. A bar counts as played when
            // its unshifted x is at or before the playhead, and no bar counts as played in
            // recording mode.
            canvas.drawRect(x, middle - half, x + barWidth * 0.8f, middle + half,
                    !recording && x + offset <= playback ? playedPaint : wavePaint);
        }
        if (playback >= 0) {
            canvas.drawLine(playback - offset, 0, playback - offset, getHeight(), headPaint);
        }
    }
}
