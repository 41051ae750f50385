package app.compress;

/** Names the compressed file (a name inside the target folder) for a source path. */
public interface FileNameCallback {
    String rename(String filePath);
}
