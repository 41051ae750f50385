/*
 * Lists the four corners of the floating view and keeps a table that turns each corner's ordinal
 * into a case number from 1 to 4.
 */
package cn.evrizo.raise_chicken_lib.view;

/**
 * The floating view's corners (the switch map below maps them to switch cases).
 */
public class FloatingView {

    public enum Status {
        RIGHT_DOWN, RIGHT_UP, LEFT_DOWN, LEFT_UP
    }

    // Maps FloatingView.Status ordinals to switch case indices
    public static final int[] $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status = new int[FloatingView.Status.values().length];

    static {
        // Each entry is filled separately. If a constant is missing at runtime, NoSuchFieldError
        // is swallowed and that slot keeps 0, which matches none of the cases.
        try {
            $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status[FloatingView.Status.RIGHT_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status[FloatingView.Status.RIGHT_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status[FloatingView.Status.LEFT_DOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status[FloatingView.Status.LEFT_UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
