package app.history2;

public class EventTracker$1 {
    /**
     * Returns one constant on every call and ignores all four arguments.
     */
    public static long decoyMark(String flag, float level, String token, boolean ok) {
        return -7197983455540000384L;
    }
}
