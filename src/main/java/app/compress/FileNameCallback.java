package app.compress;

/**
 * Names the compressed output: gets the source path, returns the file name written in the target
 * directory (empty: a name made from the current time).
 */
public interface FileNameCallback {
    String getFileName(String filePath);
}
