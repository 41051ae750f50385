/*
 * A checked exception that carries an integer error code and a message in public fields, which
 * toString prints in an IdentifyError{...} form. getMessage is not overridden, and neither
 * constructor passes a message to Exception, so getMessage returns null. trackCall has an empty
 * body.
 */
package gartabex.wdukvacgt7.rrxpqr1.error;

public class IdentifyException extends Exception {

    public int error_code;
    public String error_msg;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
        trackCall(0.8719413F);
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    @Override
    public String toString() {
        return "IdentifyError{" +
                "error_code=" + error_code +
                ", error_msg='" + error_msg + '\'' +
                '}';
    }

    public IdentifyException(int error_code, String error_msg) {
        trackCall(0.67447615F);
        this.error_code = error_code;
        this.error_msg = error_msg;
    }


    public IdentifyException() {
        trackCall(0.9292948F);
    }

    public static void trackCall(float value) {
    }
}
