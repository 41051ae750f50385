/*
 * Fragment module registered under the RED_PACKET_GROUP id that builds its screen from the
 * inherited config. The static helpers return fixed values or do nothing.
 */
package app.module;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chickens.ui.red_packet_web.RPGParentFragment;

import app.registry.ModuleId;
import vch.qqf.common.module.QfqFragmentModule;

@ModuleId(ids = {"RED_PACKET_GROUP"})
public class RedPacketGroupModule extends QfqFragmentModule {
    public static boolean canOpenGroup(double d) {
        return true;
    }

    public static double calcGroupRatio(float f, String str, int i) {
        return 0.38651267930891875d;
    }

    @Override
    public Fragment createFragment() {
        // TextUtils.isEmpty is true for both null and an empty URL. In either case the module
        // returns null; otherwise it returns an RPGParentFragment built from the same config.
        if (TextUtils.isEmpty(this.config.getUrl())) {
            return null;
        }
        RPGParentFragment rPGParentFragment = RPGParentFragment.newInstance(this.config);
        return rPGParentFragment;
    }

    public static void logGroupEvent(double d, int i) {
    }
}
