package app.identify.core.bean;

/**
 * One sample picture offered by the face-transform sample list: its drawable and whether it is the
 * chosen one.
 */
public class SampleItem {
    private final int resId;
    private boolean select;

    public SampleItem(int resId, boolean select) {
        this.resId = resId;
        this.select = select;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
