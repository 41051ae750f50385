/*
 * Supplies the fragment for the two module ids registered through @ModuleInfo, picking one by the
 * name held in the inherited config. Only createFragment decides anything; the static helpers
 * return fixed values or do nothing, whatever their arguments, so they have no effect on which
 * fragment comes back.
 */
package app.drametro;

import androidx.fragment.app.Fragment;

import app.module.ModuleInfo;

import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.ProductionRecordsIndexFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.VerifyLocalHtmlFragment;

import com.blankj.utilcode.util.StringUtils;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Modules: [QFQ_FEEDCHICK_FARM, QFQ_FEEDCHICK_GUIDE]
 */

@ModuleInfo(ids = {"QFQ_FEEDCHICK_FARM", "QFQ_FEEDCHICK_GUIDE"})
public class DrameTroGuideModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        // 按配置中的模块名返回对应页面，未知模块返回 null
        if (config != null && !StringUtils.isEmpty(config.getName())) {
            // Example: a config named "QFQ_FEEDCHICK_FARM" calls farmTag, discards its result and
            // returns a new ProductionRecordsIndexFragment. A name outside the two registered ids
            // goes through traceUnmatched, which does nothing, and then yields null.
            switch (config.getName()) {
                case "QFQ_FEEDCHICK_GUIDE":
                    return VerifyLocalHtmlFragment.newInstance();
                case "QFQ_FEEDCHICK_FARM":
                    farmTag(-6342307304153660699L, 0.31141925f, 0.8219589719426552);
                    return ProductionRecordsIndexFragment.newInstance();
                default:
                    traceUnmatched(0.925857884069465, false);
                    return null;
            }
        }
        // A null config or an empty name also gives null, so callers must cope with having no
        // fragment.
        return null;
    }

    public static int mixCode(long first, float weight, long second, int count) {
        return -986881672;
    }

    public static long mapValue(long value) {
        return 5358756231548063101L;
    }

    public static boolean accepts(float weight, String label) {
        return true;
    }

    public static void traceUnmatched(double value, boolean flag) {}

    public static String farmTag(long value, float weight, double ratio) {
        return "mayggm";
    }
}
