/*
 * Sets up a settings screen. On creation it calls AdHelper.openSplash, fills the version label
 * from a decrypted format string and the app's version name, and swaps in a logo looked up by a
 * decrypted mipmap name. The back view finishes the activity, and the activity registers itself as
 * the checkbox's change listener.
 */
package app.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.bootstrap.AppResources;

import java.util.Locale;

import app.ads.AppInfoUtils;

import app.ads5.AdHelper;

import app.crypto.StringFogHelper;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqResourceUtil;

import com.ads.sdk.core.activity.base.OrientationFixActivity;

/**
 * 设置页面
 */
public class SettingsActivity extends OrientationFixActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ignoreValue(0.02633177402822151);

        AdHelper.openSplash(
                this,
                false,
                StringFogHelper.decrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                true
        );
        setContentView(AppResources.layout.activity_qfq_settings);

        TextView tvVersion = (TextView) findViewById(AppResources.id.tv_version);
        // Formats with the default locale, passing the version name as the only argument. A format
        // string expecting more arguments would throw at this call.
        tvVersion.setText(
                String.format(
                        Locale.getDefault(),
                        StringFogHelper.decrypt(
                                new byte[]{},
                                new byte[]{}
                        ),
                        AppInfoUtils.getVersionName(this)
                )
        );
        ignoreValue(0.46879077902523525);

        // A result of 0 is treated as no matching mipmap, so the layout's own logo stays.
        int logoRes = QfqResourceUtil.getMipmapId(
                this,
                StringFogHelper.decrypt(
                        new byte[]{},
                        new byte[]{}
                )
        );
        if (logoRes != 0) {
            ((ImageView) findViewById(AppResources.id.iv_logo)).setImageResource(logoRes);
        }

        // Back closes the screen through QfqFunctionUtil's click wrapper.
        QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.iv_back), this::finish);
        ignoreValue(0.1825203779314306);

        CheckBox cbSwitch = (CheckBox) findViewById(AppResources.id.cb_switch);
        // Check changes are delivered to this activity's onCheckedChanged.
        cbSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Has an empty body; calls with any value do nothing.
     */
    public static void ignoreValue(double value) {}

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
