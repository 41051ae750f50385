package app.debug.widget.item;

/**
 * A row of the debug page's lists: a name and its value.
 */
public class InfoItem {

    private final String leftText;
    private final String rightText;

    public InfoItem(String leftText, String rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }
}
