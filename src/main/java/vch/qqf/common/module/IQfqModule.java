package vch.qqf.common.module;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import vch.qqf.common.dto.QfqModuleConfig;

/**
 * 模块（底部 Tab 页）
 */
public interface IQfqModule {

    /** Class names of screens over which no splash is launched. */
    Set<String> splashWhiteList = new CopyOnWriteArraySet<>();

    QfqModuleConfig getConfig();

    /**
     * @return true while this module is the selected tab
     */
    boolean isShowing();

    /**
     * @param selected whether the module is now the selected tab
     * @param report   whether the selection is a user's tap to be counted
     */
    void onModuleSelected(Context context, boolean selected, boolean report);

    /**
     * Sends the module's show statistic.
     *
     * @param click true when a tap selected it, false when it was shown on start
     */
    void statistics(boolean click);
}
