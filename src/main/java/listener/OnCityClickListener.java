package listener;

import app.api.model.bean.LocationBean;

/**
 * A city picked from the hot-city grid or the search results.
 */
public interface OnCityClickListener {
    void onCityClick(LocationBean locationBean);
}
