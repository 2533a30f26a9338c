/*
 * Captures 16-bit PCM with AudioRecord and writes a WAV file on its own thread. startRecording
 * opens the microphone on the caller's thread and starts writeFile; stop() only clears the
 * volatile recording flag, which ends the writer's loop. writeFile reserves the header, streams
 * little-endian samples and posts peaks every PROGRESS_PERIOD_MS, then on exit writes the real
 * header and posts onFinished or an error.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.events.RecordingErrorEvent;
import app.util.UiMediaUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Format 1: 16-bit PCM from AudioRecord into a WAV file (no bitrate). A worker thread writes the
 * samples and reports the peak of every PROGRESS_PERIOD_MS of audio on the main thread; the
 * RIFF header gets its sizes when the recording stops.
 */
public final class WavEncoder implements AudioEncoder {
    public AudioRecord audioRecord;
    public File file;
    private RecorderCallback callback;
    /**
     * volatile because stop() writes it on one thread while the writer loop reads it on another.
     */
    private volatile boolean recording;

    @Override
    public void setCallback(RecorderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void startRecording(String path, final int channelCount, final int sampleRate, int bitrate) {
        file = new File(path);
        int channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        // The minimum buffer in bytes; writeFile gets half of it as a count of 16-bit values.
        final int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            // Releases whatever was created; recording stays false, so stop() and isRecording see
            // no session.
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            callback.onEvent(new RecordingErrorEvent());
            return;
        }
        recording = true;
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                writeFile(bufferSize / 2, channelCount, sampleRate);
            }
        }, "WavEncoder").start();
    }

    private void writeFile(int bufferShorts, int channelCount, int sampleRate) {
        short[] buffer = new short[bufferShorts];
        byte[] bytes = new byte[bufferShorts * 2];
        long samples = 0;
        long reportedMs = 0;
        int peak = 0;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            // 44 zero bytes hold the header's place; the real one is written over them once the
            // data size is known.
            out.write(new byte[44]);
            while (recording) {
                // Blocks until samples arrive; a negative count is an AudioRecord error code and
                // ends the recording through the error path.
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IOException("AudioRecord.read: " + read);
                }
                for (int i = 0; i < read; i++) {
                    // Little-endian as WAV requires: sample 0x1234 is written as 0x34 then 0x12.
                    bytes[2 * i] = (byte) buffer[i];
                    bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                    peak = Math.max(peak, Math.abs((int) buffer[i]));
                }
                out.write(bytes, 0, read * 2);
                samples += read;
                // samples counts values across all channels, so it is divided by rate times
                // channels: 88200 values of stereo at 44100 Hz make 1000 ms.
                final long ms = samples * 1000 / ((long) sampleRate * channelCount);
                if (ms - reportedMs >= PROGRESS_PERIOD_MS) {
                    // Math.abs(-32768) is 32768, so the peak is capped to stay in 0..32767.
                    final int amp = Math.min(peak, 32767);
                    // The callback runs on the main thread; amp and ms are final copies, so the
                    // posted runnable sees this slice's values.
                    UiMediaUtil.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(amp, ms);
                        }
                    });
                    reportedMs = ms;
                    // Reset so the next report holds only the newer slice's peak.
                    peak = 0;
                }
            }
            audioRecord.stop();
            out.seek(0);
            // The header now gets the data size: two bytes per sample value.
            out.write(header(samples * 2, channelCount, sampleRate));
        } catch (IOException | RuntimeException e) {
            // Cleared so isRecording stops reporting a session once the writer has failed.
            recording = false;
            audioRecord.release();
            UiMediaUtil.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onEvent(new RecordingErrorEvent());
                }
            });
            return;
        }
        audioRecord.release();
        UiMediaUtil.postToMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onFinished(file);
            }
        });
    }

    /** The 44-byte RIFF/WAVE header of 16-bit PCM data of dataSize bytes. */
    static byte[] header(long dataSize, int channelCount, int sampleRate) {
        int byteRate = sampleRate * channelCount * 2;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putInt(h, 4, (int) (36 + dataSize));
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        // Two-byte fields get one byte here; their high byte stays 0 from the new array.
        h[22] = (byte) channelCount;
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        h[32] = (byte) (channelCount * 2);
        h[34] = 16;
        put(h, 36, "data");
        putInt(h, 40, (int) dataSize);
        return h;
    }

    private static void put(byte[] h, int at, String tag) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) tag.charAt(i);
        }
    }

    private static void putInt(byte[] h, int at, int value) {
        for (int i = 0; i < 4; i++) {
            // Lowest byte first: 16 is written as 16, 0, 0, 0.
            h[at + i] = (byte) (value >> (8 * i));
        }
    }

    @Override
    public void stop() {
        // Only ends the loop; the writer finishes its current read, writes the header and posts
        // onFinished to the main thread.
        recording = false;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }
}
