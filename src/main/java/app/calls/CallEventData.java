/*
 * Plain holder of a saved call's display strings; HistoryAdapter shows each field in a row.
 */
package app.calls;

/**
 * One row of the Calls table: a fake call as the call screens save it.
 */
public class CallEventData {
    /**
     * Not set by the constructor; it stays 0 unless assigned elsewhere.
     */
    public int id;
    public String imagePath;
    public String callerName;
    public String date;
    /**
     * The duration text; HistoryAdapter shows it in the duration view.
     */
    public String callTime;
    public String callerNumber;

    public CallEventData(String callerName, String callerNumber, String imagePath, String callTime, String date) {
        this.callerName = callerName;
        this.callerNumber = callerNumber;
        this.imagePath = imagePath;
        this.callTime = callTime;
        this.date = date;
    }
}
