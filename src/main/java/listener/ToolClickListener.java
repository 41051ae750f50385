package listener;

/**
 * A tap on a tool of a tool list, by the tool's type id.
 */
public interface ToolClickListener {
    void onToolClick(int type);
}
