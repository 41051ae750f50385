package app.pay;

/**
 * Where a pay provider reports the end of a payment (paid or not, the channel's status and memo);
 * the page that started the payment listens.
 */
public final class ByteSource {

    public interface Listener {
        void onPayResult(boolean success, String status, String memo);
    }

    private static final ByteSource INSTANCE = new ByteSource();

    private Listener listener;

    public static ByteSource getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void report(boolean success, String status, String memo) {
        Listener current = listener;
        if (current != null) {
            current.onPayResult(success, status, memo);
        }
    }
}
