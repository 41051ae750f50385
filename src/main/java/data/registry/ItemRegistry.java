package data.registry;

import java.util.ArrayList;
import java.util.List;

import app.api.model.bean.media.PicBean;

/**
 * The pictures of the OCR session, shared by the capture and the edit pages: one list for the
 * whole app, which the pages change in place.
 */
public class ItemRegistry {
    private static final ItemRegistry INSTANCE = new ItemRegistry();

    private final List<PicBean> items = new ArrayList<>();

    private ItemRegistry() {
    }

    public static ItemRegistry getInstance() {
        return INSTANCE;
    }

    public List<PicBean> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
    }
}
