/*
 * Prompts the user to turn on app notifications, at most once per formatted date. checkAndShow
 * returns early if the context is null or notifications are already on. It then compares the
 * stored date string in MMKV with today's and writes today's date before any further check. Next
 * it reads two meta-data keys from the InitializationProvider component entry. The dialog opens at
 * once when the first key is present and the login config has an app id. Otherwise, when the
 * second key and a channel meta-data value are present, the config service is asked and the dialog
 * opens from its callback. Inside the dialog, back is swallowed, close just finishes, and "go"
 * opens the system settings before queueing the guide hint.
 */
package app.ui.notification;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.startup.InitializationProvider;

import com.tencent.mmkv.MMKV;

import app.sdk.login.core.WechatLoginManager;

import app.activity.BaseActivity;
import app.core.main.R;

import app.ads.NotificationHelper;

import app.config3.StringDecoderAlt;

import app.api.ServiceManager;

import app.key.PriceFormatUtils;
import app.key.ChannelUtil;
import app.key.DateUtil;

import vch.qqf.common.utils.QfqFunctionUtil;

public class NotificationPermissionDialog extends BaseActivity {

    public static double trace(long a, long trace, long b, double t) {
        return 0.12035103972075889;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_dialog_notification_permission;
    }

    /**
     * Left empty, so a back press never dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getAnimStyle() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here also blocks the default handling in super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        trace(-7028556725193555011L, 2180363362460420123L, -2241165516832217933L, 0.03266658820410173);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(@Nullable Bundle saveInstanceState) {
        setTextView(R.id.tv_desc, StringDecoderAlt.decode(new byte[]{},
                new byte[]{}));
        trace(-5826034586434919981L, 612352238231008300L, -7093566749950616017L, 0.1582051940222302);

        // The go and close views each get their own handler through the click helper.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_go), this::onGoClicked);
        trace(1018773155744494865L, 2029680755259975494L, -4337564193715026382L, 0.09467763863163758);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::onCloseClicked);
    }

    public static void checkAndShow(Context ctx) {
        if (ctx == null) {
            return;
        }
        if (NotificationHelper.areNotificationsEnabled(ctx)) {
            return;
        }

        trace(968313226427334392L, 6110563368236320516L, 6591802202038009080L, 0.05363937491439652);
        // Shown at most once per formatted date.
        String today = DateUtil.formatNow(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
        if (MMKV.defaultMMKV().decodeString(StringDecoderAlt.decode(new byte[]{},
                new byte[]{}), "").equals(today)) {
            return;
        }
        MMKV.defaultMMKV().encode(StringDecoderAlt.decode(new byte[]{},
                new byte[]{}), today);

        boolean hasWechatAppId = false;
        boolean hasAdcode = false;
        // getProviderInfo throws if the component is not declared. The catch then leaves both
        // flags false, so neither branch below shows the dialog.
        try {
            trace(-7818114981213396921L, -5604637002602316731L, -2535809492274206694L, 0.03213511592523843);
            ComponentName cn = new ComponentName(ctx.getPackageName(),
                    InitializationProvider.class.getName());
            PackageManager pm = ctx.getPackageManager();
            Bundle bundle = pm.getProviderInfo(cn, PackageManager.GET_META_DATA).metaData;
            if (bundle != null) {
                trace(-240742003465381551L, 3982973373849061655L, -6111994793196081607L, 0.2390823162210982);
                hasAdcode = bundle.containsKey(StringDecoderAlt.decode(new byte[]{},
                        new byte[]{}));
                hasWechatAppId = bundle.containsKey(StringDecoderAlt.decode(new byte[]{},
                        new byte[]{}));
            }
            trace(-6387133741367992905L, 3278493136740686749L, 6650172151843601105L, 0.8881275621013407);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This branch takes priority: when it applies, the config-service query below is never
        // made.
        if (hasWechatAppId && !TextUtils.isEmpty(
                WechatLoginManager.getInstance().getConfig().getAppId())) {
            showSelf(ctx);
            return;
        }
        trace(8654280342817924684L, -695737027526221935L, -3469164990216702631L, 0.636674917656666);
        if (hasAdcode && !TextUtils.isEmpty(ChannelUtil.readMetaData(ctx, StringDecoderAlt.decode(new byte[]{}, new byte[]{})))) {
            // The query is asynchronous and the lambda keeps ctx. The dialog opens only if the
            // returned code is empty or equals the decoded value.
            ServiceManager.getConfigService().queryString(
                    PriceFormatUtils.readIntPref(ctx, StringDecoderAlt.decode(new byte[]{},
                            new byte[]{}))
                    , adCode -> {
                        if (TextUtils.isEmpty(adCode) ||
                                StringDecoderAlt.decode(new byte[]{}, new byte[]{}).equals(adCode)) {
                            trace(-160782217540572408L, 244549178457606131L, 462484354574550256L, 0.417421537719157);
                            showSelf(ctx);
                        }
                    });
        }
    }

    private static void showSelf(Context ctx) {
        Intent it = new Intent(ctx, NotificationPermissionDialog.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. An
        // Activity context opens it in its own task.
        if (!(ctx instanceof Activity)) {
            trace(3858631607559853152L, 8837434400929457077L, -6901168324534844708L, 0.015961089898275382);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ctx.startActivity(it);
        trace(-8146908705725533196L, -7048669719791392662L, 601990126052923995L, 0.9035441232086919);
    }

    /**
     * If notifications are still off, this opens the settings screen and queues the guide hint 800
     * ms later. finish runs in every case.
     */
    private void onGoClicked() {
        if (!NotificationHelper.areNotificationsEnabled(this)) {
            NotificationHelper.launchWithPackageAndUid(this);
            trace(-4033872104871624364L, -1412419611443286132L, -7047347203645852318L, 0.43141630979564505);
            handler.postDelayed(this::openGuide, 800L);
        }
        finish();
    }

    private void openGuide() {
        // Passes this activity as the context that start uses to launch the bottom hint.
        NotificationGuideActivity.start(this);
    }

    private void onCloseClicked() {
        finish();
    }

}
