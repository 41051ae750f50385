package bean;

/**
 * One tool button of the OCR pages: its type (what a click does), label and icon.
 */
public class OCRToolItem {
    private int type;
    private String name;
    private int iconRes;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
