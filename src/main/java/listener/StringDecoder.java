package listener;

import app.item.model.CountTypeItem;

/**
 * Listener of the count type list: gets the count type the user picked.
 */
public interface StringDecoder {
    void onItemSelected(CountTypeItem item);
}
