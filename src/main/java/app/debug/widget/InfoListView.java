package app.debug.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.debug.widget.item.InfoItem;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * The debug page's list of a config: one row per key with its value; a tap on a row hands the row
 * to the value listener.
 */
public class InfoListView extends LinearLayout {

    public interface OnValueClickListener {
        void onValueClick(InfoItem item);
    }

    private final List<InfoItem> items = new ArrayList<>();
    private float textSize = 14;
    private OnValueClickListener listener;

    public InfoListView(Context context) {
        this(context, null);
    }

    public InfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTextSize(float size) {
        textSize = size;
        render();
    }

    public void setOnValueClickListener(OnValueClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the keys of a JSON object (text that is no object shows as one row).
     */
    public void setJson(String json) {
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            items.clear();
            items.add(new InfoItem("", json));
            render();
            return;
        }
        setData(object);
    }

    /**
     * Shows a config: a JSON object's keys, or the fields of any other object.
     */
    public void setData(Object data) {
        if (data != null && !(data instanceof JSONObject)) {
            setJson(QfqStringUtil.toJson(data));
            return;
        }
        items.clear();
        if (data != null) {
            JSONObject object = (JSONObject) data;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                items.add(new InfoItem(key, String.valueOf(object.opt(key))));
            }
        }
        render();
    }

    public List<InfoItem> getItems() {
        return items;
    }

    private void render() {
        removeAllViews();
        for (InfoItem item : items) {
            TextView row = new TextView(getContext());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            row.setText(item.getLeftText() + ": " + item.getRightText());
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onValueClick(item);
                }
            });
            addView(row);
        }
    }
}
