package app.core.data.remote.model.report;

/** Hears each report the SDK service sent: the server's answer, or null when the send failed. */
public interface ReportListener {
    void onReport(String answer);
}
