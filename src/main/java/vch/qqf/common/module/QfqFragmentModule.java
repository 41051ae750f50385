/*
 * Base for a tab module whose page is a Fragment. It keeps the module's config and a showing flag
 * that follows each selection. It also sends a module_show statistic. Subclasses supply the page
 * through createFragment.
 */
package vch.qqf.common.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.dto.QfqModuleConfig;

/**
 * A module whose page is a Fragment.
 */
public abstract class QfqFragmentModule implements IQfqModule {

    protected QfqModuleConfig config;
    private boolean showing;

    /**
     * @return the module's page
     */
    public abstract Fragment createFragment();

    @Override
    public QfqModuleConfig getConfig() {
        return config;
    }

    /**
     * Set by whoever builds the module from its route.
     */
    public void setConfig(QfqModuleConfig config) {
        this.config = config;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onModuleSelected(Context context, boolean selected, boolean report) {
        // context and report are not used here. A subclass that overrides this method without
        // calling super leaves isShowing unchanged.
        showing = selected;
    }

    @Override
    public void statistics(boolean click) {
        // A missing config sends a null module_name instead of throwing, so this works even before
        // setConfig.
        QfqStatistics.create("module_show")
                .params("module_name", config == null ? null : config.getName())
                .params("module_click", click)
                .send();
    }
}
