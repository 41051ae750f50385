/*
 * Single-method callback that reports whether an operation succeeded.
 */
package app.callback3;

public interface Callback2 { void  onResult(boolean success);
}
