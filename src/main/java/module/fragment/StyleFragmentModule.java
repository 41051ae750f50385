/*
 * Picks the fragment for an identify screen from the module config. The config name chooses
 * between the AI fragment and the history fragment, and the ext map supplies a style number and a
 * raw typeIds string that either fragment is built with. For the names QFQ_IDENTIFY and QFQ_AI,
 * the typeIds string is also parsed by ScanFeatureManager and stored in one of its static fields
 * before the fragment is built.
 */
package module.fragment;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;

import app.history2.ScanFeatureManager;

import app.client.identify.ui.identify.home.IdentifyAiFragment;
import app.home.fragment.IdentifyHistoryFragment;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;

/**
 * 开放给接口传输style 参数
 */
public class StyleFragmentModule extends QfqFragmentModule {

    /**
     * Only the name QFQ_AI gives IdentifyAiFragment. Any other name, or a null config, gives
     * IdentifyHistoryFragment. style starts at 2.
     */
    @Override
    public Fragment createFragment() {
        resolveIndex(-256935667, "gxisgx", false, "lmsouuer");
        // Reading the config once into a local means every later check sees the same object.
        QfqModuleConfig cfg = config;
        int style = 2;
        // Stays null unless ext holds typeIds as a String. A number or list under that key is
        // dropped, and null is then passed to whichever fragment factory runs.
        String typeIdText = null;
        if (cfg != null) {
            int targetStyle;
            if (cfg.getExt() != null) {
                Object targetStyleObj = cfg.getExt().get("style");
                Object typeIdObj = cfg.getExt().get("typeIds");
                String val;
                // Only a non-empty String is parsed, and a non-numeric one such as "abc" falls
                // back to 2. A value of any other type falls
                // back to 2.
                if (targetStyleObj instanceof String && !StringUtils.isEmpty(val = (String) targetStyleObj)) {
                    try {
                        targetStyle = Integer.parseInt(val);
                    } catch (NumberFormatException e) {
                        targetStyle = 2;
                    }
                } else {
                    targetStyle = 2;
                }
                applyStyle(0.7859322f, 0.26918862120364695, -3784423348146812698L, 0.036948442f);
                if (typeIdObj instanceof String) {
                    typeIdText = (String) typeIdObj;
                }
            } else {
                targetStyle = 2;
            }
            applyStyle(0.71217287f, 0.10018420967986996, 4750259170854769413L, 0.016871512f);
            // 只接受 2~6 的 style，否则保持默认值 2
            if (targetStyle != 2 && targetStyle != 3 && targetStyle != 4 && targetStyle != 5 && targetStyle != 6) {
                getAlpha(false);
            } else {
                style = targetStyle;
            }
            resolveIndex(1241808219, "iiufjj", false, "kyyf");

            // QFQ_IDENTIFY only updates the shared type ids. Since it is not QFQ_AI, it then falls
            // through to the history fragment below.
            if ("QFQ_IDENTIFY".equals(cfg.getName())) {
                int[] types = ScanFeatureManager.getInstance().parseTypeIds(typeIdText);
                // A null parse result leaves the array already stored in the static field in
                // place, so ids from an earlier config can remain.
                if (types != null) {
                    ScanFeatureManager.plantAndAnimalTypeIds = types;
                }
            }

            if ("QFQ_AI".equals(cfg.getName())) {
                applyStyle(0.1658498f, 0.7415301615229376, 1690401767485660714L, 0.88500494f);
                int[] ids = ScanFeatureManager.getInstance().parseTypeIds(typeIdText);
                if (ids != null) {
                    ScanFeatureManager.pendingTypeIds = ids;
                }
                return IdentifyAiFragment.newInstance(style, typeIdText);
            }
        }
        // Reached when cfg is null or the name is anything but QFQ_AI. Every such call passes
        // false as the last argument.
        applyStyle(0.5672626f, 0.8553425993782076, 59809023537830067L, 0.2229479f);
        return IdentifyHistoryFragment.newInstance(style, typeIdText, false);
    }

    public static void applyStyle(float in1, double in2, long in3, float in4) {
    }

    public static float getScale(long seedA, String seedB, boolean useTail, String prefix) {
        return 0.5378162F;
    }

    public static int resolveIndex(int raw, String template, boolean invert, String prefix) {
        return 941299471;
    }

    public static float getAlpha(boolean shade) {
        return 0.15547788F;
    }
}
