/*
 * Callbacks that RecordsPresenter makes on the records screen; the list, the player panel, the
 * waveform and the playback state each have their own calls.
 */
package presenters;

import app.data.Record;

import views.ToastMessenger;

import java.util.List;

/**
 * The records screen (RecordsActivity) as RecordsPresenter drives it.
 */
public interface RecordsView extends ToastMessenger {
    /** activeId marks the active record (the caller's voice); -1 when none. */
    void showRecords(List<Record> records, long activeId);

    void clearRecords();

    void showEmptyList();

    /** Shows the record in the player panel; null empties the panel. */
    void showActiveRecord(Record record);

    void showWaveformProgress();

    /** null when the file could not be read. */
    void showWaveform(int[] amps);

    /**
     * mills is the playback position, px the playhead's offset in pixels along the waveform, and
     * percent 0..100 of the record's length.
     */
    void onPlayProgress(long mills, int px, int percent);

    void showPlayStart();

    void showPlayPause();

    void showPlayStop();

    void showBookmarksSelected(boolean bookmarksOnly);
}
