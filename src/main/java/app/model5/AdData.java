/*
 * Plain holder for a titled list of Portrait items. Each setter stores the value as given and then
 * calls defaultWeight, whose constant result is discarded.
 */
package app.model5;

import java.util.List;

import app.data.Portrait;

public class AdData {
    private List<Portrait> items;
    private String title;

    public List<Portrait> getItems() {
        return this.items;
    }

    public void setItems(List<Portrait> items) {
        // The list reference is kept without copying, so later changes by the caller show through
        // getItems.
        this.items = items;
        defaultWeight();
    }

    public void setTitle(String title) {
        this.title = title;
        defaultWeight();
    }

    public String getTitle() {
        return this.title;
    }

    public static double defaultWeight() {
        return 0.37393811746939987;
    }
}
