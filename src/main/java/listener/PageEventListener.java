package listener;

/**
 * The share and reward video results of PageHost, under the names its screen uses.
 */
public interface PageEventListener {

    void onReportResult(boolean isSuccess, String method);

    void onReportPair(String taskId, String startTime);

    void onReportStart();

    void onReportCancel();
}
