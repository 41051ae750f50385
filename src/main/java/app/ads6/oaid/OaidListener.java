package app.ads6.oaid;

/**
 * The answer of an OAID request.
 */
public interface OaidListener {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
