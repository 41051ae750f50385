/*
 * A checked exception that carries a string code and message in public fields, set through the
 * two-argument constructor or the setters. getMessage returns the Message field instead of the
 * superclass detail message, so it is null after the no-argument constructor. trace and
 * recordMetrics have empty bodies.
 */
package gartabex.wdukvacgt7.rrxpqr1.error;

import androidx.annotation.Nullable;

public class ApiException extends Exception {

    public String Code;
    public String Message;

    public String getCode() {
        return Code;
    }


    @Nullable
    @Override
    public String getMessage() {
        return Message;
    }

    public void setCode(String code) {
        Code = code;
        trace("pyjtjstq");
    }

    public void setMessage(String message) {
        Message = message;
    }

    public ApiException() {

    }

    public ApiException(String code, String message) {
        trace("wbm");
        Code = code;
        Message = message;
    }

    public static void trace(String tag) {
    }

    public static void recordMetrics(double value, float scale, boolean first, boolean second) {
    }
}
