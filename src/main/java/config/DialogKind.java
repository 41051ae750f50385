package config;

/**
 * The kinds of notice dialog the session shows.
 */
public enum DialogKind {
    DEFAULT
}
