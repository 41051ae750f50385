/*
 * Extends the base settings list with a teenager-mode entry and handles its click. initItems adds
 * the entry only when AdHelper.getDeviceId() is exactly "0" and DeviceStatus.isAvailable() is
 * true. onItemClick lets the base class handle a path first, and only then checks for
 * teenagers_mode, which opens TeenagersOpenStatusActivity with a status derived from the stored
 * password.
 */
package cn.evrizo.raise_chickens.ui.setting;

import android.content.Intent;
import android.os.Bundle;

import app.ads.DeviceStatus;
import app.ads5.AdHelper;
import app.checkin2.ItemInfo;
import app.setting.BaseSettingFragment;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import vch.qfq.raise_chickens.R;

public class UserSettingFragmentV2 extends BaseSettingFragment {

    private static final String TAG = UserSettingFragmentV2.class.getSimpleName();

    public static UserSettingFragmentV2 newInstance() {
        Bundle args = new Bundle();
        UserSettingFragmentV2 fragment = new UserSettingFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initItems() {
        super.initItems();
        String adGifConfigStr = AdHelper.getDeviceId();
        // StringUtils.isEmpty accepts null, so a missing id is rejected before equals is called.
        if (!StringUtils.isEmpty(adGifConfigStr) && adGifConfigStr.equals("0") && DeviceStatus.isAvailable()) {
            items.add(new ItemInfo("青少年模式", "teenagers_mode", R.drawable.user_teenagers_icon, ""));
        }

    }

    @Override
    public boolean onItemClick(String path) {
        boolean rst = super.onItemClick(path);

        if (!rst) {
            switch (path) {
                case "teenagers_mode":
                    String teenagersPwd = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
                    // Status is 0 when TEENAGERS_PASSWORD is missing or empty, 1 otherwise, and it
                    // is passed as the "status" extra.
                    int status = StringUtils.isEmpty(teenagersPwd) ? 0 : 1;
                    Intent intent = new Intent(getContext(), TeenagersOpenStatusActivity.class);
                    intent.putExtra("status", status);
                    startActivity(intent);
                    rst = true;
                    break;
            }
        }
        // True when either the base class or the teenagers case handled the path; any other path
        // returns false.
        return rst;
    }

    public static boolean checkRange(long value, float low, float high) {
        return true;
    }

    public static double sampleWeight(int index, float factor) {
        return 0.9504370894642641;
    }

    public static double sampleRatio() {
        return 0.3651361611988322;
    }

    public static int sampleCode(float factor) {
        return -1740739027;
    }
}
