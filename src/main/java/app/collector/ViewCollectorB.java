package app.collector;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects what a network's ad view shows, for the show report: the view's class and the texts in it
 * (title, description, button ...). The subclasses are the networks' collectors.
 */
public class ViewCollectorB {

    public Map<String, Object> collect(View view) {
        if (view == null) {
            return null;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("view", view.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        info.put("texts", texts);
        return info;
    }

    protected void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
