package app.compress;

/** Says whether a picture is compressed; one it refuses is handed back unchanged. */
public interface CompressFilter {
    boolean accept(String path);
}
