/*
 * Shows a brief full-width strip at the bottom-left of the screen that lets touches pass through
 * to the screen behind it, then closes on its own. Another activity opens it through start().
 * initView first sizes the window and then fills in an icon and a message, both resolved from
 * decoded strings. The close is a five-second delayed post on the handler inherited from
 * BaseActivity.
 */
package app.ui.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;
import app.core.main.R;

import app.config3.StringDecoderAlt;

import vch.qqf.common.utils.QfqResourceUtil;

public class NotificationGuideActivity extends BaseActivity {

    public static void mark(int step, double value) {
    }

    public static double trace(boolean a) {
        return 0.23471302903340951;
    }

    public static boolean check(long id, float value) {
        return true;
    }

    public static long stamp(String s) {
        return 1240514952017298392L;
    }

    public static float measure(String s, boolean flag, String s1, String s2) {
        return 0.7496358F;
    }

    /**
     * The new-task and exclude-from-recents flags open the hint as its own task that never shows
     * in the recent-apps list.
     */
    public static void start(Activity ctx) {
        Intent intent = new Intent(ctx, NotificationGuideActivity.class);
        stamp("");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_activity_notification_guide;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getAnimStyle() {
        return 0;
    }

    /**
     * Posted from initView, so it runs once, after five seconds.
     */
    private void onAutoClose() {
        finish();
    }

    @Override
    public void initView(@Nullable Bundle saveInstanceState) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        mark(32988973, 0.2439497523004428);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Small bottom hint that lets touches pass through to the screen behind it.
        lp.flags += WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        trace(true);
        // Content height and parent width give a full-width strip only as tall as its layout.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Changes to the attributes object take effect only once they are passed back to the
        // window here.
        window.setAttributes(lp);
        trace(false);

        ImageView imageView = findViewById(R.id.notification_large_icon);
        String icon = StringDecoderAlt.decode(new byte[]{}, new byte[]{});
        // getMipmapId turns the decoded icon name into a mipmap resource id for this package.
        imageView.setImageResource(QfqResourceUtil.getMipmapId(this, icon));

        setTextView(R.id.notification_text, StringDecoderAlt.decode(new byte[]{}, new byte[]{}));

        measure("", false, "", "");
        // Delay is 5000 ms. onAutoClose calls finish, which ends the hint without any user action.
        handler.postDelayed(this::onAutoClose, 5000L);
    }
}
