/*
 * Declares a single no-argument completion callback that returns nothing.
 */
package common.util;

public interface Callback2 {
    void onComplete();
}
