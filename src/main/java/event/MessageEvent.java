package event;

/**
 * The one event posted on the bus: a name that subscribers compare with their constants, and an
 * optional payload.
 */
public class MessageEvent {

    public String action;
    public Object payload;

    public MessageEvent(String action, Object payload) {
        this.action = action;
        this.payload = payload;
    }
}
