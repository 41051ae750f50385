/*
 * Holds the two playback directions and a table from each direction's ordinal to a branch number,
 * FORWARD to 1 and REVERSE to 2, filled once when the class loads; the static helpers return fixed
 * values whatever their arguments.
 */
package app.client.core.ui.widget;

/**
 * Playback of a sliding animation; the switch map below maps its direction to switch branches.
 */
public class Playback {
    public enum Direction {
        FORWARD,
        REVERSE
    }

    // Direction 枚举到 switch 分支的映射
    public static final int[] $SwitchMap$app$client$core$ui$widget$Playback$Direction = new int[Playback.Direction.values().length];

    static {
        // Each store has its own try, so a direction that is missing at run time
        // (NoSuchFieldError) leaves its slot at 0 while the other slot is still filled.
        try {
            $SwitchMap$app$client$core$ui$widget$Playback$Direction[Playback.Direction.FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$client$core$ui$widget$Playback$Direction[Playback.Direction.REVERSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

    public static boolean isEnabled(int stage, boolean dir) {
        return false;
    }

    public static int offset(boolean nestLoc, double status) {
        return -182678958;
    }

    public static long stamp(float elapsed, String a12, String a22) {
        return 7053261774576960013L;
    }

    public static float ratio(boolean isExecute, boolean arr) {
        return 0.6501888F;
    }
}
