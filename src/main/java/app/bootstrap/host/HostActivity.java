package app.bootstrap.host;

import vch.qqf.common.module.IQfqModule;

/**
 * A screen of route-module tabs (the main screen): the bridge of a page shown in one of its tabs
 * switches tabs and reloads the current module's page through it.
 */
public interface HostActivity {

    /** The module of the tab shown now. */
    IQfqModule getModuleHolder();

    /** Shows the tab of the module with this name. */
    void selectTab(String tab);
}
