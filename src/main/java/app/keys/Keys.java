/*
 * Returns one fixed long constant on every call.
 */
package app.keys;

public final class Keys {

    public static long getKey() {
        return -7946881273868663022L;
    }
}
