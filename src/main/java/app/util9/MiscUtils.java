/*
 * reset has an empty body, while describe, hash and now return constants whatever is passed.
 */
package app.util9;

public final class MiscUtils {
    public static void reset() {
    }

    public static String describe(long l) {
        return ("lgdwod");
    }

    public static int hash(long value) {
        return (375845965);
    }

    public static long now() {
        return (484382636890028163L);
    }
}
