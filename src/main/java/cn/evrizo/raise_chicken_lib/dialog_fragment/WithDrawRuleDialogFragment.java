/*
 * Rules dialog with a close icon. The rule text comes from the notice_of_withdraw string resource
 * and the content text from an embedded literal, both decoded by Base64Utils.decodeStr before
 * display. onStart narrows the window to the screen width minus 60dp and lets its height wrap.
 * shouldInterceptKey returns false, so the back key's release is consumed.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithDrawRuleDialogFragment extends BaseDialogFragment {
    private TextView tvContent;
    private TextView tvRule;

    /**
     * Uses the base dismiss, which closes the Dialog object directly.
     */
    private void onCloseClick() {
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        getWidthRatio();
        if(this.dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                int margin = 60;
                getMarginRatio(1281104173, false, true);
                // For example, a 1080 px wide screen at density 3 gives 60dp = 180 px, so the
                // width is 900 px, leaving 90 px on each side under the base's centred gravity.
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(((float)margin));
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }

        computeFlags(0.54247713F, -5509903989757758064L, 7601388603171260377L, 1148610063);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        computeOffset(0.3348164163059164, false, 0.2740795890005523);
        tvContent = view.findViewById(R.id.tv_content);
        tvRule = view.findViewById(R.id.tv_rule);

        computeFlags(0.7612671F, -5665562607408235350L, 257305189495216799L, 273851081);
        // The resource holds Base64 text, which is decoded before being shown.
        tvRule.setText(Base64Utils.decodeStr(this.getString(R.string.notice_of_withdraw)));
        tvContent.setText(Base64Utils.decodeStr("MS7lkIzkuIDorr7lpIflj6rog73nu5Hlrpox5Liq5b6u5L+h6LSm5Y+377yM57uR5a6a5ZCO5LiN6IO96YeN5aSN57uR5a6a5YW25LuW6LSm5Y+377ybCgoyLuaPkOeOsOeUs+ivt+WwhuS6jjEtN+S4quW3peS9nOaXpeWuoeaguO+8jOWuoeaguOmAmui/h+WQjuWNs+WPr+WIsOi0pu+8jOivt+iAkOW/g+etieW+he+8mwoKMy7moLnmja7lvq7kv6HlubPlj7DnmoTop4TlrprvvIzmgqjnmoTlvq7kv6HotKblj7flv4Xpobvlrp7lkI3orqTnn6Xov4flkI7mlrnlj6/mj5DnjrDvvJsKCjQu5aaC5Y+R546w5L2c5byK44CB5aSW5oyC562J6L+d6KeE5omL5q616I635Y+W5aWW5Yqx77yM5oiR5Lus5pyJ5p2D5Yik5a6a6I635b6X5aWW5Yqx5peg5pWI77ybCgo1Lui0puaIt+mHkeW4geacieaViOacnzHkuKrmnIjvvIzov4fmnJ/mnKrmj5DmrL7ph5HluIHlsIbooqvmuIXpm7bjgII="));
        ImageView imageClose = view.findViewById(R.id.iv_close);

        computeOffset(0.5367775496150929, true, 0.49721345177515075);
        // The close icon's click runs onCloseClick.
        QfqFunctionUtil.setClickEvent(imageClose, this::onCloseClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_rule;
    }

    public static double getWidthRatio() {
        return 0.04792748382121648;
    }

    public static float computeOffset(double start, boolean flag, double end) {
        return 0.3626588F;
    }

    public static double getMarginRatio(int code, boolean first, boolean second) {
        return 0.7816074616851959;
    }

    public static int computeFlags(float factor, long first, long second, int code) {
        return 61476575;
    }

    @Override
    public boolean shouldInterceptKey() {
        return false;
    }
}
