/*
 * Supplies one fixed long identifier through a static getter.
 */
package app.history2;

public class WidgetTipBase {
    public static long getBaseId() {
        long id = 900394139671444160L;
        return id;
    }
}
