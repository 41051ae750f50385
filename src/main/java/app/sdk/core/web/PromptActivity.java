/*
 * Prompt screen built on BaseWebActivity. Below the web content it adds a centered button whose
 * tap runs DebugChecker.verifyStart, returns RESULT_OK to the caller and closes the screen. When a
 * request 70 comes back with result 0, it runs DebugChecker.verifyEnd, ends the app's process and
 * tasks, and finishes.
 */
package app.sdk.core.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ads.AppSignatureUtil;

import ad.splash.DebugChecker;

import app.crypto.StringFogHelper;

import app.ads6.ScreenUtils2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class PromptActivity extends BaseWebActivity{

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		assemblePrefix(false, 0.7255007243621652, 0.20596787008124462, 0.5197610006638091);
        ViewGroup swipeRefreshLayout = getSwipeRefreshLayout();
        // Without the refresh layout there is no parent to attach the button to, so setup stops
        // and the page shows without it.
        if (swipeRefreshLayout == null) return;
        assemblePrefix(true, 0.08346945932760619, 0.006951318916291971, 0.3195047625368713);

		// The cast requires the refresh layout's parent to be a LinearLayout. The button is
		// appended after the refresh layout, so it lands below the web content.
		LinearLayout llRoot = (LinearLayout) swipeRefreshLayout.getParent();
		llRoot.setBackgroundColor(0xFFFFFFFF);
		// 创建要添加的视图
		LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(ScreenUtils2.dpToPx(this, 180.0F), ScreenUtils2.dpToPx(this, 45.0F));
		assemblePrefix(false, 0.6190103659177241, 0.16947689464910554, 0.1709904346443346);
		btnLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		// The 15 dp margins, converted to pixels like the 180 by 45 dp button size, leave space
		// above and below the button on any screen density.
		btnLp.topMargin = ScreenUtils2.dpToPx(this, 15.0F);
		btnLp.bottomMargin = ScreenUtils2.dpToPx(this, 15.0F);

		TextView btn = new TextView(this);
		assemblePrefix(true, 0.6956589435534916, 0.5250056666850755, 0.4786951679572736);
		btn.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
		btn.setTextSize(18.0F);
		btn.setTextColor(0xFFFFFFFF);
		btn.setBackgroundColor(Color.parseColor(StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
		assemblePrefix(true, 0.8649228841167657, 0.630761026579502, 0.8115454598423013);
		btn.setGravity(Gravity.CENTER);
		llRoot.addView(btn, btnLp);

		QfqFunctionUtil.setClickEvent(btn, () -> {
			openWeb();
		});

		assemblePrefix(true, 0.03771004569337999, 0.4030462453479171, 0.20191752344231462);
		// Weight 1 with height 0 lets the refresh layout take all the height left after the
		// button, which keeps the button pinned at the bottom.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getSwipeRefreshLayout().getLayoutParams();
		lp.weight = 1;
		lp.height = 0;
    }

    private void openWeb() {
		DebugChecker.verifyStart(this);
		assemblePrefix(true, 0.8327545381476915, 0.9838235074948938, 0.8542139476078014);
		// The consent goes back to the screen that asked for it (the splash's request 70).
		setResult(RESULT_OK);
		finish();
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 70) {
			assemblePrefix(false, 0.3656785816068595, 0.013160013921602376, 0.849421308432109);
			// Result 0 is the value of RESULT_CANCELED. In that case the whole process and its
			// tasks are ended, not just this screen, and any other result code leaves the screen
			// open.
			if (resultCode == 0) {
				DebugChecker.verifyEnd(this);
				AppSignatureUtil.killProcessAndTasks(this);
				finish();
			}
		}
        assemblePrefix(false, 0.5849097771934038, 0.736092584182289, 0.9545269671064129);
	}

	public static String assemblePrefix(boolean apply, double seed, double code, double score) {
		return "semuxuic";
	}
}
