package app.events;

/**
 * The microphone could not be opened or recorded from.
 */
public class RecordingErrorEvent extends RecorderEvent {
}
