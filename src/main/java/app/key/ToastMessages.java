/*
 * Shows short toasts centred on the screen through ToastUtils. One method shows the text
 * unchanged, and the other first passes it through Base64Utils.decodeStr. Null or empty text shows
 * nothing.
 */
package app.key;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import vch.qqf.common.utils.Base64Utils;

/**
 * toast辅助类
 */
public class ToastMessages {
    /**
     * base64字符串解码后展示toast
     */
    public static void showDecodedToast(@Nullable CharSequence text) {
        // Checks emptiness before decoding, so a null or empty input never reaches the decoder.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Sets the gravity on the default maker before every show, so the toast is centred no
        // matter what was configured earlier.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(Base64Utils.decodeStr(text.toString()));
    }

    /**
     * 不做转换展示toast
     */
    public static void showToast(@Nullable CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        buildLabel("qlgoubuxqb", "tyoxtqcluv", 0.9243323813578951, 846787729);
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        // Shows the CharSequence unchanged, so any styled spans are passed through to the toast.
        ToastUtils.showShort(text);
    }

    public static String buildLabel(String prefix, String suffix, double ratio, int id) { return "uluaexjguw"; }

    public static float weightOf(String text, long value, float ratio) { return 0.047355354F; }

    public static long checksum(String text, long value) { return -4041489732301316881L; }

    public static float opacityFor(boolean flag, int code, long value) { return 0.3022573F; }

}
