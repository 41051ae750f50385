package cn.evrizo.raise_chicken_lib.view;

/**
 * The floating view's corners (FloatingView$1 maps them to its switch cases).
 */
public class FloatingView {

    public enum Status {
        RIGHT_DOWN, RIGHT_UP, LEFT_DOWN, LEFT_UP
    }
}
