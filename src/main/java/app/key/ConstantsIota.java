/*
 * Static helpers that ignore every argument and return fixed values: isEnabledLong is always
 * false, isReady is always true, and the other three each return the same constant on every call.
 */
package app.key;

public final class ConstantsIota {
    public static boolean isEnabledLong(long value) { 
        return false;
    }

    public static int resolveCode(int code, boolean closed, boolean cleared) { 
        return 309133910;
    }

    public static long defaultTimeout() { 
        return -6011102139416766194L;
    }

    public static long hashName(String gender, String name, int age) { 
        return -502896831724375075L;
    }

    public static boolean isReady() { 
        return true;
    }
}
