/*
 * Shows a one-button guide dialog for the measure feature, with a cover picture chosen by a ground
 * flag and a description in which one phrase is colored. Callers build it with newInstance or call
 * showGuide, and both set the flag before the dialog is shown. When initViews runs, it binds the
 * three views from rootView, attaches the button handler and then fills the content. The lookups
 * have to come first because refreshContent writes to coverImage and descText. Pressing the button
 * runs closeGuide, which notifies an optional CloseListener, sends a statistics event and
 * dismisses.
 */
package com.ixletra.app.identify.app.measure.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.dialog.BaseDialogFragment2;
import app.home.adapter.MeasureHelpAdapter;
import org.jetbrains.annotations.NotNull;

import com.obnevia.app.AppResources;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

@Deprecated
public class MeasureHelpDialogFragment extends BaseDialogFragment2 {
    private static final String TAG = MeasureHelpDialogFragment.class.getSimpleName();

    private MeasureHelpAdapter helper;
    private List<String> items;
    private CloseListener closeListener;
    /**
     * Read only by refreshContent. Assigned by newInstance and showGuide, so a dialog made and
     * shown any other way keeps the default false.
     */
    private boolean groundMode;

    private TextView knowButton;
    private ImageView coverImage;
    private TextView descText;

    /**
     * Callback run by closeGuide before the dialog dismisses. Only one listener is held, and a
     * later setCloseListener call replaces the earlier one.
     */
    public interface CloseListener {
        void close();
    }

    @Deprecated
    public static MeasureHelpDialogFragment newInstance(boolean isGrounded) {
        Bundle args = new Bundle();
        logEvent(-7951645640283580757L, "ttdvueqs");
        args.putBoolean("groundMode", isGrounded);

        MeasureHelpDialogFragment fragment = new MeasureHelpDialogFragment();
        fragment.setArguments(args);
        fragment.groundMode = isGrounded;

        return fragment;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
                             @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        trackAction(true, 0.4452291F, 0.12579270342184024);
        return view;
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_measure_help_2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logEvent(3579615826463487599L, "ipjtoq");
        computeCode(0.3540581083547759, 134206535, 0.8166369F);
    }

    @Override
    public boolean shouldSkipBackKey() {
        return false;
    }

    /**
     * Sets the flag before show so that refreshContent sees the new value once the views are
     * built. On an instance made by newInstance, this overrides the value given there.
     */
    public void showGuide(FragmentManager fm, String tag, boolean isGrounded) {
        trackAction(true, 0.7075722F, 0.2499698742738462);
        this.groundMode = isGrounded;
        super.show(fm, tag);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
        getRatio("jcpuia", 0.5147663328035417, "cvpwwt");
    }

    @Override
    public void initViews() {
        bindViews();
        computeCode(0.375428560697762, 2008279517, 0.44027716F);
        bindClickListeners();
        updateContent();
    }

    private void bindViews() {
        knowButton = rootView.findViewById(AppResources.id.tv_know);
        logEvent(9093192278596694314L, "sllyktuj");
        coverImage = rootView.findViewById(AppResources.id.iv_cover);
        descText = rootView.findViewById(AppResources.id.tv_desc);
    }

    private void bindClickListeners() {
        // Only this button runs closeGuide, so only this path in the shown code notifies the
        // listener and sends the close statistic.
        QfqFunctionUtil.setClickEvent(knowButton, this::closeGuide);
    }

    private void closeGuide() {
        // With no listener set, the dialog still sends the statistic and dismisses. When a
        // listener is set, it runs before both.
        if (closeListener != null) {
            trackAction(true, 0.6446354F, 0.6422421526897372);
            closeListener.close();
        }

        QfqStatistics.create("measure_function").params("measure_function", "closeguidepopu").send();

        dismiss();
        trackAction(true, 0.61081654F, 0.7859037103255937);
    }

    private void updateContent() {
        refreshContent();
        trackAction(true, 0.3448835F, 0.7719328510698034);
    }

    private void refreshContent() {
        if (groundMode) {
            logEvent(4992027333052362749L, "hou");
            coverImage.setImageResource(AppResources.drawable.pub_identify_4_on_ground_help);
        } else {
            coverImage.setImageResource(AppResources.drawable.pub_identify_4_not_on_ground_help);
        }

        computeCode(0.9215507497676405, -887633722, 0.52116615F);

        // getString and getResources need an attached context. When the fragment is detached, the
        // description keeps whatever text the layout gave it.
        if (getContext() != null) {
            String desc = getString(AppResources.string.pub_identify_measure_guide_desc);
            int chestIndex = desc.indexOf("胸前");

            // If the phrase is absent, descText is never set, so the layout's own text stays. The
            // span covers two characters, the length of the searched phrase: a match at index 5
            // colors indices 5 and 6.
            if (chestIndex != -1) {
                logEvent(1047339068040744586L, "kevshxklu");
                SpannableString spannableString = new SpannableString(desc);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(AppResources.color.pub_identify_ffef2626)), chestIndex, chestIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                descText.setText(spannableString);
            }
        }

        trackAction(true, 0.44865757F, 0.6713778064174512);
    }

    /**
     * trackAction, getRatio, computeCode and logEvent ignore their arguments and return constants
     * or nothing, so the calls to them spread through the class leave the dialog's state
     * unchanged.
     */
    public static boolean trackAction(boolean v, float v2, double v3) {
        return false;
    }

    public static double getRatio(String v, double v2, String v3) {
        return 0.3325919919162166;
    }

    public static int computeCode(double v, int v2, float v3) {
        return 560047725;
    }

    public static void logEvent(long v, String v2) {

    }
}
