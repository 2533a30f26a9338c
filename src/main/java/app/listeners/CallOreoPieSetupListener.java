/*
 * Records the call the activity has just shown. It builds a CallEventData from the caller name,
 * number and image kept in CallerPrefs, plus the activity's callDuration and callDate. It inserts
 * that through the call DAO of the activity's database and then signals the setup callback.
 */
package app.listeners;

import app.calls.CallDataAccess;
import app.calls.CallEventData;
import app.emitters.SetupCallbacks;
import prefs.CallerPrefs;
import app.tasks.CallSetupCallback;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallActivityOreoAndPie;

public final class CallOreoPieSetupListener implements CallSetupCallback {

    private final CallActivityOreoAndPie activity;

    public CallOreoPieSetupListener(CallActivityOreoAndPie activity) {
        this.activity = activity;
    }

    @Override
    public final void execute(SetupCallbacks.SetupCompleteCallback callback) {
        CallDataAccess dao = activity.database.getCallDao();
        CallEventData data = new CallEventData(CallerPrefs.getCallerName(), CallerPrefs.getCallerNumber(),
            CallerPrefs.getCallerImage(), activity.callDuration, activity.callDate);
        dao.insert(data);
        // complete() runs only after insert returns, so if insert throws, the callback is never
        // signalled.
        callback.complete();
    }
}
