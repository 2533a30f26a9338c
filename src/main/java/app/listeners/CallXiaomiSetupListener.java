/*
 * Logs the finished call from this call activity in the same way. It combines the caller details
 * from CallerPrefs with the activity's duration and date into a CallEventData row, inserts it with
 * the call DAO, then reports completion.
 */
package app.listeners;

import app.calls.CallDataAccess;
import app.calls.CallEventData;
import app.emitters.SetupCallbacks;
import prefs.CallerPrefs;
import app.tasks.CallSetupCallback;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallXIAOMI_MIUI_Activity;

public final class CallXiaomiSetupListener implements CallSetupCallback {

    private final CallXIAOMI_MIUI_Activity activity;

    public CallXiaomiSetupListener(CallXIAOMI_MIUI_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute(SetupCallbacks.SetupCompleteCallback callback) {
        CallDataAccess dao = activity.database.getCallDao();
        CallEventData data = new CallEventData(CallerPrefs.getCallerName(), CallerPrefs.getCallerNumber(),
            CallerPrefs.getCallerImage(), activity.callDuration, activity.callDate);
        dao.insert(data);
        // Completion is signalled only after a successful insert, and an exception from insert
        // skips it.
        callback.complete();
    }
}
