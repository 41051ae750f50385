/*
 * Share board opened with the title, text, link and image of a share passed as intent extras.
 * Picking WeChat friend or Moments hands all four to ShareHelper and closes only if the share
 * started. Copy puts the link on the clipboard and closes the board.
 */
package com.evrizo.lucky_group.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;
import share.ShareHelper;
import vch.qfq.raise_chickens.R;

/**
 * The share board a web page opens for a share it leaves to the user: the title and text of the
 * share, sent to a WeChat friend or to Moments, or its link copied.
 */
public class ShareBoardActivity extends BaseActivity {

    /**
     * Keys the opener must use for the extras; SHARE_COIN_URL carries the share's image address.
     */
    public static final String SHARE_MSG = "SHARE_MSG";
    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_URL = "SHARE_URL";
    public static final String SHARE_COIN_URL = "SHARE_CoinUrl";

    private String title;
    private String message;
    private String url;
    private String imageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_board;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        title = getIntent().getStringExtra(SHARE_TITLE);
        message = getIntent().getStringExtra(SHARE_MSG);
        url = getIntent().getStringExtra(SHARE_URL);
        // Any extra may be absent and stay null; the text views then show nothing and the null
        // goes on to ShareHelper as is.
        imageUrl = getIntent().getStringExtra(SHARE_COIN_URL);
        ((TextView) findViewById(R.id.share_title_tv)).setText(title);
        ((TextView) findViewById(R.id.share_msg_tv)).setText(message);
        findViewById(R.id.share_wechat_tv).setOnClickListener(v -> share(ShareHelper.TARGET_SESSION));
        findViewById(R.id.share_moment_tv).setOnClickListener(v -> share(ShareHelper.TARGET_TIMELINE));
        findViewById(R.id.share_copy_tv).setOnClickListener(v -> copyLink());
        findViewById(R.id.share_cancel_tv).setOnClickListener(v -> finish());
    }

    private void share(int target) {
        // When shareToWechat returns false, a toast is shown and the board stays open, so the user
        // can pick another option.
        if (!ShareHelper.getInstance().shareToWechat(this, null, target, title, message, url, imageUrl)) {
            Toast.makeText(this, R.string.share_no_wechat, Toast.LENGTH_SHORT).show();
            return;
        }
        finish();
    }

    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The title becomes the clip's label and the link its content; copying always closes the
        // board.
        clipboard.setPrimaryClip(ClipData.newPlainText(title, url));
        Toast.makeText(this, R.string.share_link_copied, Toast.LENGTH_SHORT).show();
        finish();
    }
}
