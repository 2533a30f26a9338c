/*
 * Callbacks that MainPresenter's tasks make on the recorder screen; as a ToastMessenger, the
 * screen also takes messages, errors and the busy indicator.
 */
package presenters;

import views.ToastMessenger;

/**
 * The recorder screen (AudioRecorderMainActivity) as MainPresenter drives it.
 */
public interface RecorderView extends ToastMessenger {
    void onRecordingFinished();

    /** Name, duration and waveform of the record loaded as the active one. */
    void showRecord(app.data.Record record);

    /** There is no active record. */
    void showNoRecord();

    void showRecordProcessing();

    void hideRecordProcessing();
}
