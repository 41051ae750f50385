package app.compress;

/**
 * Decides per source path whether it is compressed; a rejected file is handed back unchanged.
 */
public interface CompressFilter {
    boolean accept(String path);
}
