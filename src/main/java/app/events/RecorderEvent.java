package app.events;

/**
 * Something that went wrong in recording or saving, sent to every RecorderObserver.
 */
public class RecorderEvent {
}
