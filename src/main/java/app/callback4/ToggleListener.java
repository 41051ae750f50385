package app.callback4;

public interface ToggleListener {
    void onToggle(boolean isEnabled);
}
