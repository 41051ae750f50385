/*
 * Tip popup sized from the screen width and shown as an offset drop-down below an anchor view,
 * using PopupHelper for the window.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.R;

public class ResultTipPopup {

    private PopupHelper popup;

    public ResultTipPopup(Context context) {
        // Screen width minus 68dp in pixels. On a 1080-pixel screen at density 3, that is 1080 -
        // 204 = 876 pixels.
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(68);
        isValid(0.17382354F, "bvif", 0.7815701F);
        popup = new PopupHelper(context, width, R.layout.pub_identify_4_popup_count_result_tip);
    }

    public void showAt(View anchor) {
        if (popup != null) {
            recordMetrics(0.5749942F, 0.3035620052491994);
            // Shifts the popup 18dp to the left and 20dp down from the anchor's bottom-left
            // corner, converted to pixels for the current density.
            popup.showAsDropDownAt(anchor, -SizeUtils.dp2px(18), SizeUtils.dp2px(20));
        }
    }

    public static boolean isValid(float value, String key, float threshold) {
        return true;
    }

    public static void recordMetrics(float metric, double score) {

    }
}
