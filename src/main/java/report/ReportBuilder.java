package report;

/**
 * A web page of the SDK to open (ReportHelper.reportDestroy): its path on the web host, whether it
 * may be cached and tracked, and the screen to open it in.
 */
public class ReportBuilder {

    private String path;
    private boolean cache;
    private boolean track;
    private Class targetClass;

    public ReportBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public ReportBuilder setCache(boolean cache) {
        this.cache = cache;
        return this;
    }

    public ReportBuilder setTrack(boolean track) {
        this.track = track;
        return this;
    }

    public ReportBuilder setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public String getPath() {
        return path;
    }

    public boolean isCache() {
        return cache;
    }

    public boolean isTrack() {
        return track;
    }

    public Class getTargetClass() {
        return targetClass;
    }
}
