/*
 * Stores and reads records in the records table of RecordsDatabase, using its writable handle for
 * changes and its readable one for queries. addRecord inserts a row with an empty waveform and
 * waveform_processed 0, which processRecord later fills by decoding the file with WaveformLoader;
 * addRecordWithWaveform stores a known waveform at once. Bars are packed one byte each by toBytes
 * and unpacked by read.
 */
package app.data;

import android.content.ContentValues;
import android.database.Cursor;

import app.util.FileUtil;
import app.util.UiMediaUtil;

import core.RecordsDatabase;

import waveform.WaveformLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The records table of app.calls.RecordsDbHelper. A record's waveform (data) holds one byte per
 * bar; waveform_processed says whether it has been computed.
 */
public class RecordRepository {
    public final RecordsDatabase storage;
    public final WaveformLoader waveformLoader;

    public RecordRepository(RecordsDatabase storage, WaveformLoader waveformLoader) {
        this.storage = storage;
        this.waveformLoader = waveformLoader;
    }

    /** Adds a record without its waveform; processRecord computes it later. */
    public long addRecord(String path) throws IOException {
        File file = new File(path);
        // Duration comes from the file through UiMediaUtil; processRecord later replaces it with
        // the decoded one.
        return insert(file, UiMediaUtil.getAudioDurationUs(file), new int[0], false);
    }

    public long addRecordWithWaveform(String path, long durationUs, int[] amps) throws IOException {
        return insert(new File(path), durationUs, amps, true);
    }

    private long insert(File file, long durationUs, int[] amps, boolean processed) throws IOException {
        // Throws before writing anything, so a row is added only for a file that exists at that
        // moment.
        if (!file.exists()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        ContentValues values = new ContentValues();
        // The name is the file name without its extension: take.m4a becomes take.
        values.put("name", FileUtil.stripExtension(file.getName()));
        values.put("duration", durationUs);
        values.put("created", file.lastModified());
        values.put("added", System.currentTimeMillis());
        values.put("path", file.getAbsolutePath());
        values.put("data", toBytes(amps));
        values.put("waveform_processed", processed ? 1 : 0);
        values.put("data_str", new byte[0]);
        long id = storage.writable.insert("records", null, values);
        // SQLiteDatabase.insert returns -1 on failure instead of throwing, so that is turned into
        // an IOException here.
        if (id < 0) {
            throw new IOException("Record not added: " + file.getAbsolutePath());
        }
        return id;
    }

    public Record getRecord(long id) {
        try (Cursor c = storage.readable.query("records", null, "_id = ?", new String[]{String.valueOf(id)},
                null, null, null)) {
            // null when no row has the id.
            return c.moveToFirst() ? read(c) : null;
        }
    }

    /** order: 1 = date (newest first), 2 = name, 3 = duration (longest first). */
    public List<Record> getRecords(int order, boolean bookmarksOnly) {
        // Order 2 sorts names ignoring case and 3 longest first; any other value, including the
        // default 1, sorts by added time, newest first.
        String orderBy = order == 2 ? "name COLLATE NOCASE ASC" : order == 3 ? "duration DESC" : "added DESC";
        List<Record> records = new ArrayList<>();
        try (Cursor c = storage.readable.query("records", null, bookmarksOnly ? "bookmark = 1" : null, null,
                null, null, orderBy)) {
            while (c.moveToNext()) {
                records.add(read(c));
            }
        }
        return records;
    }

    /** Deletes the row and the file. */
    public boolean deleteRecord(long id) {
        Record record = getRecord(id);
        if (record == null) {
            return false;
        }
        // The row is deleted before the file; the result of deleting the file does not change the
        // returned value.
        storage.writable.delete("records", "_id = ?", new String[]{String.valueOf(id)});
        new File(record.path).delete();
        return true;
    }

    /** Renames the file (keeping its extension and folder) and the row; false when it can't. */
    public boolean renameRecord(long id, String name) {
        Record record = getRecord(id);
        if (record == null) {
            return false;
        }
        File file = new File(record.path);
        String fileName = file.getName();
        // The extension starts at the last dot, so renaming take.m4a to voice gives voice.m4a; a
        // file name with no dot gets none.
        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "";
        File renamed = new File(file.getParentFile(), name + extension);
        // An existing target is refused rather than overwritten, and the row is updated only after
        // the file has moved.
        if (renamed.exists() || !file.renameTo(renamed)) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("path", renamed.getAbsolutePath());
        storage.writable.update("records", values, "_id = ?", new String[]{String.valueOf(id)});
        return true;
    }

    public void setBookmark(long id, boolean bookmark) {
        ContentValues values = new ContentValues();
        values.put("bookmark", bookmark ? 1 : 0);
        storage.writable.update("records", values, "_id = ?", new String[]{String.valueOf(id)});
    }

    /** Decodes the record's file into its waveform and stores it with the decoded duration. */
    public void processRecord(long id) throws IOException {
        Record record = getRecord(id);
        if (record == null) {
            throw new FileNotFoundException("No record " + id);
        }
        // Decoding runs on the calling thread; if it throws, the row is left as it was.
        WaveformLoader.Waveform waveform = waveformLoader.decode(record.path);
        ContentValues values = new ContentValues();
        values.put("duration", waveform.durationUs);
        values.put("data", toBytes(waveform.amps));
        values.put("waveform_processed", 1);
        // Duration, waveform and the processed flag change in one update.
        storage.writable.update("records", values, "_id = ?", new String[]{String.valueOf(id)});
    }

    private static Record read(Cursor c) {
        byte[] data = c.getBlob(c.getColumnIndexOrThrow("data"));
        int[] amps = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            // & 0xFF reads each byte unsigned: a stored -1 comes back as 255, so bars span 0..255.
            amps[i] = data[i] & 0xFF;
        }
        return new Record(c.getLong(c.getColumnIndexOrThrow("_id")), c.getString(c.getColumnIndexOrThrow("name")),
                c.getLong(c.getColumnIndexOrThrow("duration")), c.getLong(c.getColumnIndexOrThrow("created")),
                c.getLong(c.getColumnIndexOrThrow("added")), c.getString(c.getColumnIndexOrThrow("path")),
                c.getInt(c.getColumnIndexOrThrow("bookmark")) == 1,
                c.getInt(c.getColumnIndexOrThrow("waveform_processed")) == 1, amps);
    }

    private static byte[] toBytes(int[] amps) {
        byte[] data = new byte[amps.length];
        for (int i = 0; i < amps.length; i++) {
            // Keeps the low 8 bits, so values must stay within 0..255: 255 is stored as -1 and
            // read back as 255, but 256 would come back as 0.
            data[i] = (byte) amps[i];
        }
        return data;
    }
}
