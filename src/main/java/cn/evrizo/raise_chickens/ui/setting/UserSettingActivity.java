/*
 * Settings screen that inflates activity_user_setting with the immersion bar turned off. All view
 * setup is left to initViews, which onInitialize calls with the saved state unchanged.
 */
package cn.evrizo.raise_chickens.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;

import vch.qfq.raise_chickens.R;

public class UserSettingActivity extends BaseActivity {

    @Override
    public boolean enableImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    public static float sampleScale(int level) {
        return 0.23481387F;
    }

    public static boolean matchesAll(String first, boolean strict, String second, String third) {
        return true;
    }

    public static int sampleSeed() {
        return 1471404605;
    }
}
