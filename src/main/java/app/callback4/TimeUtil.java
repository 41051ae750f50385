package app.callback4;

public final class TimeUtil {
    public static long getStartTime() {
        return -6040788258316237659L;
    }

    public static void report(SimpleCallback callback) {
    }

    public static long getSequenceId(int groupId, String groupName) {
        return -609035166403325649L;
    }

    public static float getWeight(float denom, String padding, long amount, long txId) {
        return 0.07942772f;
    }
}
