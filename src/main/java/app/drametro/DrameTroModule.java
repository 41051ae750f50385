/*
 * Registered for the single id QFQ_FEEDCHICK. createFragment ignores the config and always returns
 * a new QuaraNexFragment. The static helpers return constants or do nothing, regardless of their
 * arguments.
 */
package app.drametro;

import androidx.fragment.app.Fragment;

import app.module.ModuleInfo;

import cn.evrizo.raise_chicken_lib.fragment.QuaraNexFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Modules: [QFQ_FEEDCHICK]
 */

@ModuleInfo(ids = {"QFQ_FEEDCHICK"})
public class DrameTroModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return QuaraNexFragment.newInstance();
    }

    public static int flagCode(boolean first, boolean second, String label, float weight) {
        return -1449461188;
    }

    public static void touch(long value) {}

    public static boolean matches(double value, boolean first, boolean second, String label) {
        return false;
    }
}
