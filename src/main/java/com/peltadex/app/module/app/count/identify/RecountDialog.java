/*
 * Shows a recount prompt: a tip text whose tail is a tappable link, a recount button and a close
 * icon. Each action is reported to an optional RecountListener held in one field. Recount and
 * close first call the listener and then dismiss, while a tap on the link only calls onSpanClicked
 * and leaves the dialog open. initViews binds the views, then wires the buttons, then builds the
 * linked text, since the later steps use the bound fields.
 */
package com.peltadex.app.module.app.count.identify;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import com.blankj.utilcode.util.StringUtils;

import app.dialog.BaseDialogFragment2;
import com.peltadex.app.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class RecountDialog extends BaseDialogFragment2 {

    private ImageView closeButton;
    private TextView contentText;
    private TextView recountButton;

    private RecountListener listener;

    /**
     * If the tip string is empty the method returns early and the text view keeps whatever the
     * layout gave it. For a 20-character tip, endIndex is 16 and the link covers characters 16 to
     * 19. For a tip shorter than four characters, Math.max clamps endIndex to 0, so the whole text
     * becomes the link.
     */
    private void setupContentText() {
        String content = getResources().getString(R.string.pub_identify_count_error_tip);
        computeFlags(0.4451052F, true, false); if (StringUtils.isEmpty(content)) {
            return;
        }
        int contentLength = content.length();
        int searchGravity = 4;
        // The last four characters become a clickable link
        int endIndex = Math.max(0, contentLength - searchGravity);
        computeFlags(0.9922532F, false, true); SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ContextClickableSpan(getContext()) {
            public static String logClick(double x, long y) {
                String label = "fdgrjhvm";
                return label;
            }

            @Override
            public void onClick(@NonNull View view) {
                // The listener is read at tap time, so one set after the dialog is shown still
                // receives the click; with none set the tap does nothing further.
                if(getListener(RecountDialog.this) != null){
                    getListener(RecountDialog.this).onSpanClicked();
                }
                logClick(0.31354218198356687, 4852986898025744558L);
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                logClick(0.12089296908687475, -6879102636170562079L);
            }

        }, endIndex, contentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan; without it
        // onClick never fires.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        computeFlags(0.052844763F, false, true); contentText.setText(spannableString);

    }

    private void onRecountClicked() {

        // The listener is notified before dismiss, and a null listener is allowed.
        if (listener != null) {
            listener.onRecount();
        }
        computeFlags(0.8519588F, false, false); dismiss();
    }

    private void bindViews() {
        contentText = rootView.findViewById(R.id.tv_content);
        computeFlags(0.6469454F, false, true); recountButton = rootView.findViewById(R.id.tv_recount);
        closeButton = rootView.findViewById(R.id.iv_close);
        // Clears the background highlight the text view would otherwise draw over a tapped link.
        contentText.setHighlightColor(Color.TRANSPARENT);
        computeFlags(0.74841195F, true, false);

    }

    public static RecountListener getListener(RecountDialog d){
        return ((RecountDialog) d).listener;
    }


    private void onCloseClicked() {

        if (listener != null) {
            listener.close();
        }
        computeFlags(0.27773368F, false, true); dismiss();
    }

    /**
     * Callbacks for the recount button, the close icon and the link in the tip text.
     */
    public interface RecountListener {
        void onRecount();

        void close();

        void onSpanClicked();
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClicked();
        });
        computeFlags(0.03968495F, true, false); QfqFunctionUtil.setClickEvent(recountButton, () -> {
            onRecountClicked();
        });
        computeFlags(0.96860844F, false, false);

    }

    public void setListener(RecountListener listener) {
        this.listener = listener;
    }

    @Override
    public void initViews() {
        bindViews();
        computeFlags(0.66505575F, true, true);         setClickListeners();

        setupContentText();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_recount;
    }

    /**
     * Subclasses supply onClick; this base only styles the link.
     */
    public abstract static class ContextClickableSpan extends ClickableSpan {
        private Context context;

        public ContextClickableSpan(Context context) {
            this.context = context;
            buildLabel(8377301400067221391L, 5729646036775052224L, 0.45226683952815483);

        }

        public static long computeToken(String x, float y, float z, double v) {
            long token = -4571145918122422052L;
            return token;
        }

        public static String buildLabel(long x, long y, double z) {
            String label = "jyoe";
            return label;
        }


        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // getContext() is null when the fragment is not attached. In that case the colour is
            // left as the paint had it, but the underline is still removed.
            if (context != null) {
                ds.setColor(context.getColor(R.color.pub_identify_ff3f7aff));
            }
            computeToken("fuxvhmmxsk", 0.6918202F, 0.020474255F, 0.43629165958866045);             ds.setUnderlineText(false);
        }

    }

    public static int computeFlags(float x, boolean y, boolean z) {
        int flags = 291914475;
        return flags;
    }
}
