/*
 * Builds one CallEventData from the caller settings in CallerPrefs and the activity's timing
 * fields, inserts it through the activity database's call DAO, then signals completion.
 */
package app.listeners;

import app.calls.CallDataAccess;
import app.calls.CallEventData;
import app.emitters.SetupCallbacks;
import prefs.CallerPrefs;
import app.tasks.CallSetupCallback;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallActivitySAMSUNG;

/**
 * The Samsung screen's save task: saves a call row with the activity's duration (callDuration) and
 * date (callDate), then reports setup as complete.
 */
public final class CallSamsungSetupListener implements CallSetupCallback {

    private final CallActivitySAMSUNG activity;

    public CallSamsungSetupListener(CallActivitySAMSUNG activity) {
        this.activity = activity;
    }

    @Override
    public final void execute(SetupCallbacks.SetupCompleteCallback callback) {
        CallDataAccess dao = activity.database.getCallDao();
        // Arguments go name, number, image, then duration and date, so callDuration lands in
        // callTime, which History shows as the duration.
        CallEventData data = new CallEventData(CallerPrefs.getCallerName(), CallerPrefs.getCallerNumber(),
            CallerPrefs.getCallerImage(), activity.callDuration, activity.callDate);
        // The insert runs on whatever thread calls execute; if it throws, complete is not reached.
        dao.insert(data);
        callback.complete();
    }
}
