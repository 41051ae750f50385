/*
 * Turns ad lifecycle events for one ad slot and ad source into reports, tied to an activity.
 * reportAction does the main work: it stamps a clone of the caller's ActionReportBuilder with the
 * slot's action and task ids, the class name, the event name, the seconds elapsed since the begin
 * time of the builder held in the event field, and the source, then calls report. Two event names
 * also send a JSON summary through EventReporter, and one name is dropped without a report. The
 * activity is held weakly, the session id is built lazily once per instance, and scheduleTimeout
 * closes the optional controller ten seconds after preparing it.
 */
package ad.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONObject;

import app.build.StringDecoder;
import app.ads5.EventReporter;
import app.ads6.ScanFeatureManager;
import app.ads6.DeviceUtils;

import status.ViewFactoryRegistry;

import com.adsdk.lib.core.bean.AdInfo;
import com.adsdk.lib.core.bean.ActionReportBuilder;
import com.adsdk.lib.core.bean.AdConfig3;

public class AdReporter {
    /**
     * Held weakly so this reporter does not keep a finished activity alive, which is why
     * getActivity can return null.
     */
    private WeakReference<Activity> activityRef;
    /**
     * getDurationSeconds reads this builder's begin time on every reporting branch, so it must be
     * assigned before reportAction reports anything.
     */
    public ActionReportBuilder event;
    public AdConfig3 adSlot;
    /**
     * Created in the constructor only when the flag is set; while it stays null, scheduleTimeout
     * does nothing.
     */
    public ViewFactoryRegistry.ItemHolder adController;
    private AdInfo source;
    private String sessionId;
    /**
     * Static, so one main-looper handler is shared by every instance and created on the first
     * scheduleTimeout that has a controller.
     */
    private static Handler mainHandler;

    public AdReporter(AdConfig3 adConfig3, AdInfo adInfo, Activity activity, boolean z) {
        traceStep(0.14395350f, 1551385459, 7579752774457149846L);
        this.adSlot = adConfig3;
        this.activityRef = new WeakReference<Activity>(activity);
        this.source = adInfo;
        traceStep(0.966390380f, 1862974632, 1716361832059403884L);
        // The controller is built from the activity just wrapped, which may already be null if the
        // caller passed null.
        if (z && this.adController == null) {
            this.adController = ViewFactoryRegistry.getInstance().createHolder(this.activityRef.get());
        }
    }

    private int getDurationSeconds() {
        traceStep(0.921796860f, -1695111866, 6799542659160993216L);
        // The millisecond difference is cast to int before the division, so begin 1000 and uptime
        // 4500 give 3500 / 1000 = 3 seconds. A begin time of zero or less gives 0. The begin time
        // must come from the same uptime clock.
        int n = this.event.getBeginTime() > 0L ? (int)(SystemClock.uptimeMillis() - this.event.getBeginTime()) / 1000 : 0;
        traceLabel("", 0.577283003f);
        return n;
    }

    public Activity getActivity() {
        if (this.activityRef != null) {
            traceStep(0.4337627252f, 123086231, -567382178405491036L);
            return this.activityRef.get();
        }
        traceStep(0.5649393201f, 546660487, 5382726557096991281L);
        return null;
    }

    public void reportEvent(ActionReportBuilder action, String className, String events, String params) {
        reportAction(action, className, events, params, null);
    }

    /**
     * A non-empty id is returned as given. Otherwise the id is prefix, a decoded separator and a
     * random UUID, built once and cached, so later calls return it even if they pass a different
     * prefix.
     */
    public String resolveSessionId(String prefix, String id) {
        if (!TextUtils.isEmpty(id)) {
            traceStep(0.6236278415f, -1578046122, 8824442530017549858L);
            return id;
        }
        if (TextUtils.isEmpty(this.sessionId)) {
            this.sessionId = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + UUID.randomUUID().toString();
        }
        return this.sessionId;
    }

    public void notifyStatus(String sourceId, int count) {
        // Only the count is forwarded to increaseAdCount.
        ScanFeatureManager.increaseAdCount(count);
    }

    public AdInfo getSource() {
        return this.source;
    }

    public void scheduleTimeout() {
        if (this.adController != null) {
            // prepare runs at once and close runs 10000 ms later. Each call posts another runnable
            // and none are removed, so repeated calls close the controller once per call.
            this.adController.prepare();
            traceStep(0.166596654f, -649960315, -7731556708866818157L);
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again when the runnable runs, because the field is public and may
                    // have been cleared during the delay.
                    if (AdReporter.this.adController != null) {
                        stepValue(0.725484967f, 3586405390287486892L, 1238753858);
                        AdReporter.this.adController.close();
                    }
                }

                public static float labelValue(int n, String s) {
                    return 0.540343940f;
                }

                public static int stepValue(float n, long l, int n2) {
                    return 1015243986;
                }
            }, 10000L);
        }
        traceLabel("", 0.052884582f);
    }

    public void reportAction(ActionReportBuilder action, String className, String events, String params, String requestId) {
        // A null action produces no report at all.
        if (action != null) {
            traceStep(0.200336635f, 1936442093, -693647451618494781L);
            if (!DeviceUtils.isNullOrEmpty(events)) {
                // For either of these two names, a decoded constant replaces the caller's params,
                // and a JSON summary follows the report.
                if (events.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || events.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    traceLabel("", 0.718069315f);
                    // Chains onto action.clone() rather than action itself; the JSON below still
                    // reads its request id, platform, code id, type, ecpm and replay flag from the
                    // original action.
                    ActionReportBuilder tagged = action.clone().actionId(this.adSlot.getActionId()).taskId(this.adSlot.getTaskId()).className(className);
                    traceLabel("", 0.859335899f);
                    ActionReportBuilder timed = tagged.methodName(events).paramValue(StringDecoder.decode(new byte[]{}, new byte[]{})).loadSecond(this.getDurationSeconds()).source(this.source.getSource());
                    traceLabel("", 0.030085623f);
                    timed.report();
                    // Any exception while building or sending the summary is swallowed, so the
                    // report already sent stands and the method still returns.
                    try {
                        JSONObject jSONObject = new JSONObject();
                        traceStep(0.153075281f, 1163637346, -2114153042288346144L);
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action.getRequestId());
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action.getPlatform());
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action.getCodeId());
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getStringForIndex(action.getType()));
                        traceStep(0.127757549f, -145538089, 3667442962538016423L);
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adSlot.getAdCode());
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action.getEcpm());
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.source.getSource());
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action.isPlayAgain());
                        traceLabel("", 0.183159652f);
                        EventReporter.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
                    }
                    catch (Exception ex) {}
                    return;
                }
                traceStep(0.62406886f, 1581223228, 8556691290738285994L);
                // For this name the requestId argument is set on the builder, and params is
                // ignored.
                if (events.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ActionReportBuilder tagged = action.clone().actionId(this.adSlot.getActionId()).taskId(this.adSlot.getTaskId()).className(className);
                    traceStep(0.29706156f, 681974049, -7114973358375669662L);
                    ActionReportBuilder timed = tagged.methodName(events).requestId(requestId).loadSecond(this.getDurationSeconds()).source(this.source.getSource());
                    traceStep(0.7604143f, 1401858064, -7380880277152238477L);
                    timed.report();
                    return;
                }
            }
            // Events with this name, and empty events that match it, end here without a report.
            if (events.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                traceStep(0.560061038f, 340712617, -8696594790456030476L);
                return;
            }
            // Every other name is reported with the caller's params as the parameter value.
            ActionReportBuilder copy = action.clone();
            AdConfig3 slot = this.adSlot;
            traceStep(0.7178107f, -1844151397, -2350225743105215575L);
            ActionReportBuilder named = copy.actionId(slot.getActionId()).taskId(this.adSlot.getTaskId()).className(className).methodName(events);
            traceLabel("", 0.500146806f);
            named.paramValue(params).loadSecond(this.getDurationSeconds()).source(this.source.getSource()).report();
        }
    }

    // No-op trace hook.
    public static String traceLabel(final String s, final float n) {
        return "";
    }

    // No-op trace hook.
    public static void traceStep(final float n, final int n2, final long n3) {
    }
}
