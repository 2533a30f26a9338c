/*
 * Builds the recorder's object graph. The constructor creates four BackgroundThreads, and each
 * getter builds its object on the first call and returns that same instance afterwards. Getters
 * fetch their dependencies through other getters, so the repository uses the single
 * WaveformLoader. Both presenters share the preferences, repository, player and loader.
 */
package core;

import android.content.Context;

import app.audio.M4aEncoder;
import app.calls.PreferencesHolder;
import app.data.RecordRepository;
import app.recording.Recorder;

import presenters.AudioPlayer;
import presenters.AudioSettingsPresenter;
import presenters.MainPresenter;
import presenters.RecordsPresenter;

import waveform.WaveformLoader;

/**
 * Holds the recorder's shared objects. The four worker threads are created and started here, so
 * App.onTerminate always finds them; the rest is made on first use.
 */
public class AppContainer {
    public final Context context;
    public BackgroundThread loadingTasks;
    public BackgroundThread processingTasks;
    public BackgroundThread importTasks;
    public BackgroundThread recordingTasks;
    /**
     * mainPresenter and recordsPresenter are filled by their getters; audioSettingsPresenter has
     * no getter here and stays null unless it is assigned from outside.
     */
    public AudioSettingsPresenter audioSettingsPresenter;
    public MainPresenter mainPresenter;
    public RecordsPresenter recordsPresenter;
    private PreferencesHolder preferencesHolder;
    private RecordRepository recordRepository;
    private AudioPlayer audioPlayer;
    private WaveformLoader waveformLoader;
    private Recorder recorder;

    public AppContainer(Context context) {
        this.context = context;
        // Each BackgroundThread starts itself in its constructor, so all four are running as soon
        // as the container exists.
        loadingTasks = new BackgroundThread("LoadingTasks");
        processingTasks = new BackgroundThread("ProcessingTasks");
        importTasks = new BackgroundThread("ImportTasks");
        recordingTasks = new BackgroundThread("RecordingTasks");
    }

    public BackgroundThread getRecordingTasks() {
        return recordingTasks;
    }

    public PreferencesHolder getPreferencesHolder() {
        if (preferencesHolder == null) {
            preferencesHolder = new PreferencesHolder(context);
        }
        return preferencesHolder;
    }

    public WaveformLoader getWaveformLoader() {
        if (waveformLoader == null) {
            waveformLoader = new WaveformLoader();
        }
        return waveformLoader;
    }

    public RecordRepository getRecordRepository() {
        if (recordRepository == null) {
            // Opening RecordsDatabase opens both database handles right away, so the first call
            // does disk work on the calling thread.
            recordRepository = new RecordRepository(new RecordsDatabase(context), getWaveformLoader());
        }
        return recordRepository;
    }

    public AudioPlayer getAudioPlayer() {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
        }
        return audioPlayer;
    }

    /** The one Recorder (Recorder.instance): saves on recordingTasks, reports long saves on processingTasks. */
    public Recorder getRecorder() {
        if (recorder == null) {
            // Calling getRecordRepository and getPreferencesHolder here creates them first if they
            // are still missing.
            recorder = new Recorder(new M4aEncoder(), getRecordRepository(), recordingTasks, processingTasks,
                    getPreferencesHolder());
            // The static field is set only when the recorder is first created, so it always points
            // at this container's recorder.
            Recorder.instance = recorder;
        }
        return recorder;
    }

    public MainPresenter getMainPresenter() {
        if (mainPresenter == null) {
            // MainPresenter gets both loadingTasks and processingTasks, while RecordsPresenter
            // below gets only loadingTasks.
            mainPresenter = new MainPresenter(getPreferencesHolder(), getRecordRepository(), loadingTasks, processingTasks,
                    getAudioPlayer(), getWaveformLoader());
        }
        return mainPresenter;
    }

    public RecordsPresenter getRecordsPresenter() {
        if (recordsPresenter == null) {
            recordsPresenter = new RecordsPresenter(getPreferencesHolder(), getRecordRepository(), loadingTasks,
                    getAudioPlayer(), getWaveformLoader());
        }
        return recordsPresenter;
    }
}
