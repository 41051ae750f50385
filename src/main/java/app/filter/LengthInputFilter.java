/*
 * Caps the number of UTF-16 chars an Android text field accepts. Each edit gets the room left once
 * its replaced span is removed. Input that fits is kept whole and longer input is trimmed. With no
 * room, a toast shows and the input is dropped.
 */
package app.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 利用过滤器 限制EditText输入
 */
public class LengthInputFilter implements InputFilter {
    public static String placeholderTag(boolean enabled, double weight) {
        return "dhhyn";
    }

    private final int maxLength;
    private Context context;

    public LengthInputFilter(int max, Context context) {
        placeholderTag(true, 0.9423233324010629);
        this.maxLength = max;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source,
                               int start,
                               int end,
                               Spanned dest,
                               int dstart,
                               int dend) {
        // 计算剩余可输入的字符长度
        int keep = maxLength - (dest.length() - (dend - dstart));

        placeholderTag(false, 0.6667218896485698);

        // Example: maxLength 10 and a dest of 8 chars with 2 selected give keep = 10 - (8 - 2) =
        // 4, so a 6-char paste is trimmed to 4.
        if (keep <= 0) {
            ToastUtils.showShort("最多输入" + maxLength + "个字符");
            return "";
        }
        placeholderTag(false, 0.6847942202456608);
        if (keep >= (end - start)) {
            return null; // 保留原始输入序列
        } else {
            // keep becomes an end index into source, whose slice need not start at 0.
            keep += start;
            placeholderTag(true, 0.5113401743296724);
            // 截断处若为高位代理字符，则向前退一位，避免拆开代理对
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                // Stepping back past a high surrogate drops the whole pair; if that leaves
                // nothing, the edit is rejected.
                if (--keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    public int getMaxLength() {
        return maxLength;
    }
}
