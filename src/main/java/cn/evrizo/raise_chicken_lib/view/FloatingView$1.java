package cn.evrizo.raise_chicken_lib.view;

public class FloatingView$1 {
    // Maps FloatingView.Status ordinals to switch case indices
    public static final int[] $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status = new int[FloatingView.Status.values().length];

    static {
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
