/*
 * Fragment module registered under the QFQ_SETTING id. createFragment returns
 * UserSettingFragmentV2.newInstance() without consulting the config, so no URL is needed.
 * buildSettingTag and settingVersion ignore their arguments and return fixed values.
 */
package app.module;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chickens.ui.setting.UserSettingFragmentV2;

import app.registry.ModuleId;
import vch.qqf.common.module.QfqFragmentModule;

@ModuleId(ids = {"QFQ_SETTING"})
public class SettingModule extends QfqFragmentModule {
    public static String buildSettingTag(boolean z, String str, int i) {
        return "flofw";
    }

    public static long settingVersion(float f, double d, double d2) {
        return 5775229421826441450L;
    }

    @Override
    public Fragment createFragment() {
        return UserSettingFragmentV2.newInstance();
    }
}
