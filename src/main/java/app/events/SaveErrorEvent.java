package app.events;

/**
 * The finished recording could not be stored.
 */
public class SaveErrorEvent extends RecorderEvent {
}
