/*
 * Maps the config name to one of the tool or audit fragments. It returns null when the config or
 * its name is missing or empty, or when the name is not recognised. The QFQ_MEASURE_TOOL_ITEM name
 * adds a second level: a numeric typeId read from the config ext map selects one of eleven tool
 * fragments, each built with false. Any path that cannot resolve a fragment returns null instead
 * of throwing, so callers must handle a null fragment.
 */
package module.fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;

import java.util.Map;

import app.identify.audit2.IdentifyAiAuditFragment;
import app.identify.audit2.IdentifyAuditFragment;

import app.home.fragment.ScanAuditFragment;

import app.identify.tool.AccelerationFragment;
import app.identify.tool.CompassFragment;
import app.identify.tool.DailyToolFragment;
import app.identify.tool.DailyToolFragment2;
import app.identify.tool.DailyToolFragment3;
import app.identify.tool.DecibelMeterFragment;
import app.identify.tool.FlashlightFragment;
import app.identify.tool.GradienterFragment;
import app.identify.tool.LightMeterFragment;
import app.identify.tool.MagnifierFragment;
import app.identify.tool.MeasureToolFragment;
import app.identify.tool.MetalDetectorFragment;
import app.identify.tool.PlumbLineFragment;
import app.identify.tool.ProtractorFragment;
import app.identify.tool.RulerFragment;
import app.identify.tool.ToolIndexFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * 工具
 */
public class ToolFragmentModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        // Checking for null and empty first keeps the switch from receiving a null string, which
        // would throw NullPointerException in a string switch.
        if (getConfig() != null && !StringUtils.isEmpty(getConfig().getName())) {
            switch (getConfig().getName()) {
                case "QFQ_MEASURE_TOOL":
                    return MeasureToolFragment.newInstance();
                case "QFQ_MEASURE_TOOL_ITEM":
                    getHint(0.27710531566194274);
                    Map<String, Object> ext = getConfig().getExt();
                    // -1 marks "no usable typeId". It survives when ext is null or when reading
                    // the value throws, and it leads to a null return.
                    int typeId = -1;
                    boolean parsed = true;
                    if (ext != null) {
                        try {
                            getHint(0.6172057236756519);
                            // The value must be a Double. The double-to-int cast truncates, so 4.0
                            // and 4.9 both give 4. An Integer value throws ClassCastException, and
                            // a missing key throws NullPointerException on unboxing; both are
                            // caught below.
                            typeId = (int) ((double) (Double) ext.get("typeId"));
                            Log.e("TAG", "typeId:" + typeId);
                        } catch (Exception e) {
                            // Failures are logged and swallowed, so typeId stays -1 and the method
                            // returns null rather than passing the exception on.
                            Log.e("TAG", "errorMessage--->" + e.getMessage());
                            e.printStackTrace();
                            parsed = false;
                        }
                    }
                    if (parsed) {
                        logMessage("wfqsb", "kvngjd");
                    }
                    // A stored value such as -1.0 or -1.5, truncated to -1, also lands here, the
                    // same as a missing or unreadable value.
                    if (typeId == -1) {
                        return null;
                    }
                    // Only ids 1 to 11 map to tools. An id of 0, 12, or any negative id other than
                    // -1 reaches the default and also yields null.
                    switch (typeId) {
                        case 1:
                            // 量角器
                            return ProtractorFragment.newInstance(false);
                        case 2:
                            // 直尺
                            return RulerFragment.newInstance(false);
                        case 3:
                            // 指南针
                            return CompassFragment.newInstance(false);
                        case 4:
                            // 水平仪
                            logMessage("rmpey", "cynagojnn");
                            return GradienterFragment.newInstance(false);
                        case 5:
                            return DecibelMeterFragment.newInstance(false);
                        case 6:
                            isReady(2116521800015896538L, 0.04299897F, 0.6021629214859422, -5559819720486344453L);
                            return LightMeterFragment.newInstance(false);
                        case 7:
                            return MetalDetectorFragment.newInstance(false);
                        case 8:
                            // 加速度
                            return AccelerationFragment.newInstance(false);
                        case 9:
                            // 铅垂仪
                            getHint(0.6707889604526869);
                            return PlumbLineFragment.newInstance(false);
                        case 10:
                            // 手电筒
                            return FlashlightFragment.newInstance(false);
                        case 11:
                            isReady(4740608494976573704L, 0.9262655F, 0.6251889094125459, 1353095746679612951L);
                            return MagnifierFragment.newInstance(false);
                        default:
                            return null;
                    }
                // Each audit and daily tool name returns a fresh fragment, and no config data is
                // passed in.
                case "QFQ_AI_AUDIT":
                    return IdentifyAiAuditFragment.newInstance();
                case "QFQ_IDENTIFY_AUDIT":
                    return IdentifyAuditFragment.newInstance();
                case "QFQ_SCAN_AUDIT":
                    return ScanAuditFragment.newInstance();
                case "QFQ_DAILY_TOOL":
                    return DailyToolFragment2.newInstance();
                case "QFQ_DAILY_TOOL_2":
                    getPrefix(0.2782287f, "wrupvj");
                    return DailyToolFragment.newInstance();
                case "QFQ_DAILY_TOOL_3":
                    return DailyToolFragment3.newInstance();
                case "QFQ_TOOL_INDEX":
                    getPrefix(0.89880884f, "qhulbro");
                    return ToolIndexFragment.newInstance();
                // Unknown names break out of the switch and reach the shared null return below.
                default:
                    break;
            }
        }
        logMessage("dcci", "fqdkmqpah");
        return null;
    }

    public static long getTimestamp(int depth, double coeff) {
        return -2591221568791492394L;
    }

    public static String getPrefix(float intensity, String salt) {
        return "deo";
    }

    public static boolean isReady(long magnitude, float sensitivity, double bias, long seed) {
        return false;
    }

    public static void logMessage(String seedA, String seedB) {
    }

    public static String getHint(double magnitude) {
        return "olfu";
    }
}
