package event;

/**
 * An event that a page's JS bridge hands to its web screen (ResultCallback.onResult): a name and
 * its data as the page sent them.
 */
public class WebEvent {

    public String action;
    public String data;

    public WebEvent(String action, String data) {
        this.action = action;
        this.data = data;
    }
}
