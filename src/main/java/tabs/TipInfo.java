package tabs;

/**
 * A tab's red dot and tip bubble (ModuleTabBar): whether the dot shows and its text, background and
 * animation (resource names), the bubble's text and page, and whether it is kept for later starts
 * (under tag, else name).
 */
public class TipInfo {
    public String name;
    public String tag;
    public String url;
    public boolean showDot;
    public String dotText;
    public String tipText;
    public String bgName;
    public String animName;
    public boolean ratioFlag;
    public boolean persist;
}
