/*
 * Holds only the nested callback; a save task calls complete after its row has been inserted.
 */
package app.emitters;

/**
 * What a save task (app.tasks.CallSetupCallback) reports to: the Rx emitter of its Completable.
 */
public interface SetupCallbacks {
    interface SetupCompleteCallback {
        void complete();
    }
}
