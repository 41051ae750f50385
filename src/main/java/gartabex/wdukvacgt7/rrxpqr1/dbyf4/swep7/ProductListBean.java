/*
 * Serializable wrapper for a product list, holding the PayOption entries in order and storing and
 * returning the list reference as is, while its two static helpers read no field and return fixed
 * values.
 */
package gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7;

import java.io.Serializable;
import java.util.List;

public class ProductListBean implements Serializable {
    private List<PayOption> options ;

    public List<PayOption> getOptions() {
        return options;
    }

    public void setOptions(List<PayOption> options) {
        this.options = options;
    }

    public static String buildSummary(double amount, long count, double rate, float bias) {
        return "ttpmanga";
    }

    public static double calcTotal(String key, float weight) {
        return 0.4133348131861462D;
    }
}
