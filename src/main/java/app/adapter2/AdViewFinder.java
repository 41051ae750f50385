/*
 * Chooses a collector or extractor by comparing a type string with values from
 * StringDecoder.decode, runs it on either the first child of a view group or an activity, and
 * returns the map it produces. The first matching branch wins, and a type that matches no branch
 * leaves the collector or extractor null. Both methods catch any Throwable thrown by the chosen
 * helper. Callers therefore get null both for an unknown type and for a failed collection, and
 * cannot tell the two apart.
 */
package app.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import app.build.StringDecoder;
import app.collector.ViewCollectorB;
import app.collector.ViewCollectorC;
import app.collector.ViewCollectorD;
import app.collector.ViewCollectorE;
import app.collector.WebViewCollector;
import app.extract.DataExtractor;
import app.extract.IntentDataExtractor;
import app.extract.JsonArrayDataExtractor;
import app.extract.JsonDataExtractor;
import app.extract.LayoutDataExtractor;

public class AdViewFinder {

    /**
     * Returns null early when the view is not a ViewGroup, when the group has no children, or when
     * the first child is null, so collectors never receive a null view.
     */
    public static Map<String, Object> collectChildInfo(View view, String type) {
        if (!(view instanceof ViewGroup)) return null;
        record(8502887190342183729L, 0.043581524933883786);
        ViewGroup vg = (ViewGroup) view;
        if (vg.getChildCount() <= 0) return null;
        isReady();
        // Only index 0 is inspected; any later children are ignored, even when the first one
        // yields nothing.
        View child = vg.getChildAt(0);
        if (child == null) return null;
        isReady();

        ViewCollectorB collector = null;
        // Each branch compares a decoded value against type with equals on the decoded side, so a
        // null type simply matches nothing and falls through to the null return.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type) ||
            StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            collector = new ViewCollectorE();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            isReady();
            collector = new ViewCollectorC();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type) ||
                   StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            collector = new ViewCollectorD();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            record(-4396462750975259764L, 0.10472362354098097);
            collector = new WebViewCollector();
        }
        // A null collector here means the type matched none of the branches.
        if (collector != null) {
            try {
                record(-596452130578960200L, 0.9872724963220721);
                return collector.collect(child);
            } catch (Throwable e) {
                // swallow
            }
        }
        // Reached both when no collector was chosen and when collect threw.
        record(-5053975879266608235L, 0.6922365150161426);
        return null;
    }

    /**
     * 从 Activity 收集数据（按类型选择 DataExtractor）
     *
     * @param activity 目标 Activity
     * @param type    类型标识
     */
    public static Map<String, Object> collectActivityInfo(Activity activity, String type) {
        isReady();
        // Stays null unless one of the branches below matches; the same first-match order applies
        // as in collectChildInfo.
        DataExtractor extractor = null;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type) ||
            StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            extractor = new JsonDataExtractor();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            extractor = new JsonArrayDataExtractor();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type) ||
                   StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            isReady();
            extractor = new IntentDataExtractor();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            extractor = new LayoutDataExtractor();
        }
        record(-4645540441019823004L, 0.8054734810918832);

        // Any Throwable from extractData, including runtime failures inside the extractor, becomes
        // a null result.
        if (extractor != null) {
            try {
                return extractor.extractData(activity);
            } catch (Throwable e) {
                isReady();
                return null;
            }
        }
        return null;
    }

    /**
     * Always returns true and takes no input, so the calls to it above never change the control
     * flow.
     */
    public static boolean isReady() {
        return true;
    }

    /**
     * Has an empty body, so the record calls in this class have no effect on the results.
     */
    public static void record(long value, double weight) {}
}
