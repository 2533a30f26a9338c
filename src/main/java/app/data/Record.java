/*
 * Immutable snapshot of one row, built by RecordRepository.read; amps is the array it was given.
 */
package app.data;

/**
 * One row of the records table. duration is in microseconds; amps are the waveform bars (0..255).
 */
public class Record {
    public final long id;
    public final String name;
    /**
     * RecordsAdapter divides it by 1000 for milliseconds.
     */
    public final long duration;
    /**
     * created is the file's last-modified time and added the insert time, both epoch milliseconds
     * from RecordRepository.insert.
     */
    public final long created;
    public final long added;
    public final String path;
    public final boolean bookmark;
    /**
     * false until processRecord has stored a computed waveform.
     */
    public final boolean processed;
    public final int[] amps;

    public Record(long id, String name, long duration, long created, long added, String path, boolean bookmark,
                  boolean processed, int[] amps) {
        this.id = id;
        this.name = name;
        this.duration = duration;
        this.created = created;
        this.added = added;
        this.path = path;
        this.bookmark = bookmark;
        this.processed = processed;
        this.amps = amps;
    }
}
