/*
 * Decodes an audio file to 16-bit PCM, reduces it to the peak of each 10 ms slice, then merges
 * those peaks into one bar per displayed dp. load checks the path cache first. On a miss it queues
 * the work on Worker, a single lazily started thread that runs loads in order, and posts the
 * result to the main thread. decode picks the reader by file extension; both readers feed the same
 * Peaks accumulator, whose slices decode turns into Waveform bars.
 */
package waveform;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.util.UiMediaUtil;

import com.torvaza.fakecallerid.prankcall.fakecall.App;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Turns an audio file into waveform bars (0..255, one per dp at App.scaleForWidth's scale): WAV is
 * read directly, other formats go through MediaExtractor and MediaCodec. load() does it on the
 * worker and keeps the result in cache by path.
 */
public class WaveformLoader {

    /** Told on the main thread; waveform is null when the file could not be decoded. */
    public interface LoadListener {
        void onWaveformLoaded(String path, Waveform waveform);
    }

    public static final class Waveform {
        public final long durationUs;
        public final int[] amps;

        public Waveform(long durationUs, int[] amps) {
            this.durationUs = durationUs;
            this.amps = amps;
        }
    }

    /** Peaks are first taken over 10 ms slices, then merged into bars. */
    private static final int SLICES_PER_SECOND = 100;

    /**
     * Shared queue: enqueue appends under its lock and Worker.run takes from the front, so loads
     * run first in, first out.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    /**
     * Guarded by its own lock, because load reads it on the caller's thread while the worker
     * writes it.
     */
    public final Map<String, Waveform> cache = new HashMap<>();
    public final Worker worker = new Worker();

    public void load(final String path, final LoadListener listener) {
        synchronized (cache) {
            // On a hit, the listener is called at once on the calling thread and is not posted.
            if (cache.containsKey(path)) {
                listener.onWaveformLoaded(path, cache.get(path));
                return;
            }
        }
        worker.enqueue(new Runnable() {
            @Override
            public void run() {
                Waveform waveform = null;
                try {
                    waveform = decode(path);
                    synchronized (cache) {
                        // Only a successful decode is stored; a failed path stays out of the cache
                        // and is decoded again on the next load.
                        cache.put(path, waveform);
                    }
                } catch (IOException | RuntimeException e) {
                    // Left null: the listener shows no waveform.
                }
                final Waveform result = waveform;
                UiMediaUtil.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onWaveformLoaded(path, result);
                    }
                });
            }
        });
    }

    public Waveform decode(String path) throws IOException {
        Peaks peaks = new Peaks();
        if (path.toLowerCase().endsWith(".wav")) {
            readWav(path, peaks);
        } else {
            readCompressed(path, peaks);
        }
        // frames counts sample frames once across all channels: 441,000 frames at 44,100 Hz give
        // 10,000,000 µs. Math.max keeps a zero rate from dividing by zero.
        long durationUs = peaks.frames * 1000000L / Math.max(1, peaks.sampleRate);
        float seconds = durationUs / 1000000f;
        // At least one bar, so a file with no frames still yields a one-element array of zeros.
        int bars = Math.max(1, (int) (seconds * App.scaleForWidth(seconds)));
        int[] amps = new int[bars];
        for (int i = 0; i < peaks.count; i++) {
            // Spreads the peaks evenly over the bars, and the long cast keeps i * bars from
            // overflowing. With 1000 peaks and 200 bars, peaks 0..4 fall in bar 0, and each bar
            // keeps its largest peak.
            int bar = (int) ((long) i * bars / peaks.count);
            // Scales a 0..32767 peak to 0..255: 32767 gives 255 and 16384 gives 127.
            amps[bar] = Math.max(amps[bar], (int) (peaks.values[i] / 32767.0 * 255.0));
        }
        return new Waveform(durationUs, amps);
    }

    private static void readWav(String path, Peaks peaks) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] header = new byte[12];
            file.readFully(header);
            // Bytes 0..3 must read RIFF and bytes 8..11 must read WAVE; anything else is rejected
            // before any chunk is read.
            if (!new String(header, 0, 4, "US-ASCII").equals("RIFF") || !new String(header, 8, 4, "US-ASCII").equals("WAVE")) {
                throw new IOException("Not a WAV file: " + path);
            }
            byte[] chunk = new byte[8];
            // Walks chunks until the data chunk; a file without one runs out of bytes, and
            // readFully throws EOFException, which load treats like any other decode failure.
            while (true) {
                file.readFully(chunk);
                String id = new String(chunk, 0, 4, "US-ASCII");
                // Chunk sizes are unsigned 32-bit little-endian values, so the int is masked into
                // a long.
                long size = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
                if (id.equals("fmt ")) {
                    byte[] fmt = new byte[(int) size];
                    file.readFully(fmt);
                    ByteBuffer b = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
                    // In the fmt chunk, the channel count sits at byte 2 and the sample rate at
                    // byte 4; if no fmt chunk comes before data, the defaults in Peaks are used.
                    peaks.channels = b.getShort(2);
                    peaks.sampleRate = b.getInt(4);
                } else if (id.equals("data")) {
                    // The declared size is capped at the bytes left in the file, so a header size
                    // larger than the file does not make readFully fail.
                    size = Math.min(size, file.length() - file.getFilePointer());
                    byte[] data = new byte[(int) size];
                    file.readFully(data);
                    peaks.add(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                    return;
                } else {
                    file.seek(file.getFilePointer() + size);
                }
            }
        }
    }

    private static void readCompressed(String path, Peaks peaks) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(path);
            MediaFormat format = null;
            // Takes the first track whose MIME type starts with audio/ and selects only that track
            // for reading.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    format = extractor.getTrackFormat(i);
                    extractor.selectTrack(i);
                    break;
                }
            }
            if (format == null) {
                throw new IOException("No audio track in " + path);
            }
            // The track's values are a first guess; INFO_OUTPUT_FORMAT_CHANGED below replaces them
            // with what the decoder actually outputs.
            peaks.channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            peaks.sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    // Input and output are polled in one loop with 10 ms timeouts, so a full input
                    // queue does not stop output from being drained.
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10000);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    peaks.channels = codec.getOutputFormat().getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    peaks.sampleRate = codec.getOutputFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE);
                } else if (out >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(out);
                    buffer.position(info.offset);
                    buffer.limit(info.offset + info.size);
                    // The buffer is narrowed to its valid bytes; slice() resets byte order to
                    // big-endian, so little-endian is set on the slice itself.
                    peaks.add(buffer.slice().order(ByteOrder.LITTLE_ENDIAN));
                    codec.releaseOutputBuffer(out, false);
                    // Returns only when the decoder marks its last output; the finally block then
                    // releases the codec and the extractor.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        return;
                    }
                }
            }
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }

    /** Peak of each 10 ms slice of 16-bit PCM, and the number of frames read. */
    private static final class Peaks {
        int channels = 1;
        int sampleRate = 44100;
        long frames;
        /**
         * Doubles from 1024 entries as slices are added; count is the number in use.
         */
        int[] values = new int[1024];
        int count;
        /**
         * Slice state survives between add calls, so one slice can span two decoder buffers.
         */
        private int slicePeak;
        private int sliceFrames;

        void add(ByteBuffer pcm) {
            // Each frame is one 16-bit sample per channel, so a stereo frame is 4 bytes; fewer
            // bytes than a frame at the end of a buffer are left unread.
            int frameSize = channels * 2;
            // At 44,100 Hz a slice is 441 frames; a rate under 100 still gives one-frame slices.
            int perSlice = Math.max(1, sampleRate / SLICES_PER_SECOND);
            while (pcm.remaining() >= frameSize) {
                for (int c = 0; c < channels; c++) {
                    // One peak covers all channels. Math.abs of -32768 is 32768, which the
                    // Math.min below clamps to 32767.
                    slicePeak = Math.max(slicePeak, Math.abs((int) pcm.getShort()));
                }
                frames++;
                // Frames in a last, incomplete slice count toward the duration but add no peak.
                if (++sliceFrames == perSlice) {
                    if (count == values.length) {
                        int[] grown = new int[count * 2];
                        System.arraycopy(values, 0, grown, 0, count);
                        values = grown;
                    }
                    values[count++] = Math.min(32767, slicePeak);
                    slicePeak = 0;
                    sliceFrames = 0;
                }
            }
        }
    }

    /** Runs the queued loads one after another on its own thread until stopped. */
    public final class Worker implements Runnable {
        private Thread thread;
        private boolean stopped;

        void enqueue(Runnable task) {
            synchronized (pendingTasks) {
                pendingTasks.add(task);
                // After stop, no thread is started, so tasks queued later never run.
                if (thread == null && !stopped) {
                    thread = new Thread(this, "WaveformLoader");
                    thread.start();
                }
                // Wakes the worker if it is waiting on an empty queue.
                pendingTasks.notifyAll();
            }
        }

        @Override
        public void run() {
            while (true) {
                Runnable task;
                synchronized (pendingTasks) {
                    while (pendingTasks.isEmpty() && !stopped) {
                        try {
                            pendingTasks.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    // Once stopped, tasks still queued are left undone.
                    if (stopped) {
                        return;
                    }
                    task = pendingTasks.removeFirst();
                }
                // Runs outside the lock, so enqueue and stop are not blocked while a file decodes.
                task.run();
            }
        }

        public void stop() {
            synchronized (pendingTasks) {
                stopped = true;
                pendingTasks.notifyAll();
            }
        }
    }
}
