package event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad a web page asks its screen to show over it, or to take away (hidden): its type ("feed" or
 * "banner"), the ad code (id) and the numbers of the page's "a|b|c" position text (first, second,
 * third: x, y and style). Once shown, the ad's size is set and toString hands all of it back to
 * the page as JSON.
 */
public class AdEvent {

    public String type;
    public String id;
    public float first;
    public float second;
    public float third;
    /** Take the ad of this type away. */
    public boolean hidden;
    /** A full-screen view covers the page: the ads shown over it step back. */
    public boolean fullScreen;
    public int width;
    public int height;

    public AdEvent() {
    }

    /** Takes away the ad of the given type. */
    public AdEvent(boolean hidden, String type) {
        this.hidden = hidden;
        this.type = type;
    }

    /** Shows an ad of the given type at x, y in the given style. */
    public AdEvent(int x, int y, int style, String id, String type) {
        this.first = x;
        this.second = y;
        this.third = style;
        this.id = id;
        this.type = type;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("id", id);
            json.put("x", first);
            json.put("y", second);
            json.put("style", third);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
