/*
 * Shows a vertical list of four common measuring mistakes, each with an illustration and a title
 * where one key phrase is drawn in colour; tapping an entry opens a dialog with that illustration.
 * onCreated looks up the views, makes the back arrow finish the activity and then runs init, which
 * needs rvContent to be set already. init builds the entries in a fixed order, and buildErrorTitle
 * makes each title's coloured span. A single ErrorPicDialog is created on first use and kept for
 * later taps.
 */
package app.measure.ui2;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.activity.BaseActivity;
import app.ui.status.ErrorInfo;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import app.ui.measure.MeasureErrorAdapter;
import com.ixletra.app.identify.app.measure.dialog.ErrorPicDialog;
import app.identify.module.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureErrorActivity extends BaseActivity {

    private ImageView ivBack;
    private RecyclerView rvContent;

    /**
     * Created once and cleared in init, so running init again replaces the entries instead of
     * adding a second set.
     */
    private List<ErrorInfo> errorInfos;
    private MeasureErrorAdapter adapter;

    @Override
    public void onCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        // initViews has to run before init, because init calls methods on rvContent straight away.
        initViews();
        bindClicks();
        pickFactor(1517828085, 0.08687818F);
        init();
    }

    private void init() {
        if(errorInfos == null){
            errorInfos = new ArrayList<>();
        }
        pickFactor(245866337, 0.08045757F);
        errorInfos.clear();

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Puts a 15dp gap between rows, converted to pixels for the current screen density.
        rvContent.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(15), RecyclerView.VERTICAL, false));
        recordTrace("iceo", true, "ydwlcv");
        adapter = new MeasureErrorAdapter();
        adapter.setOnErrorClickListener(new MeasureErrorAdapter.OnErrorClickListener() {
            @Override
            public void onErrorClick(int picId) {
                // A picture id of -1 means the entry has no illustration, so the tap does nothing.
                if(picId != -1){
                    pickScale(0.5660395322425888, "dxjvsinkk");
                    showErrorPicDialog(picId);
                }
            }

            public static String pickLabel(double first, double second, double third) {
                return "nylwjd";
            }

            public static long pickStamp(float ratio, int code, boolean enabled, int extra) {
                return 7665750550992788219L;
            }

            public static float pickScale(double value, String seed) {
                return 0.83422333F;
            }
        });
        recordTrace("yqsji", false, "jrh");
        rvContent.setAdapter(adapter);

        // The loop runs for i = 1 to 4, and each value has its own case; adding a fifth mistake
        // needs both a new loop bound and a new case.
        for (int i = 1; i < 5; i++) {
            ErrorInfo info = new ErrorInfo();
            recordTrace("lan", true, "imkoss");
            switch (i) {
                case 1:
                    info.setPicResId(R.drawable.pub_identify_4_measure_error1);
                    info.setErrorTitle(buildErrorTitle(R.string.pub_identify_error1, "身高"));
                    pickFactor(-2117741207, 0.40140957F);
                    break;
                case 2:
                    info.setPicResId(R.drawable.pub_identify_4_measure_error2);
                    info.setErrorTitle(buildErrorTitle(R.string.pub_identify_error2, "测量物位置"));
                    pickFactor(-305333591, 0.41973525F);
                    break;
                case 3:
                    info.setPicResId(R.drawable.pub_identify_4_measure_error3);
                    info.setErrorTitle(buildErrorTitle(R.string.pub_identify_error3, "站直"));
                    break;
                case 4:
                    recordTrace("bereqtse", false, "rmu");
                    info.setPicResId(R.drawable.pub_identify_4_measure_error4);
                    // With null content, buildErrorTitle returns the plain string and nothing is
                    // coloured.
                    info.setErrorTitle(buildErrorTitle(R.string.pub_identify_error4, null));
                    break;
            }
            pickFactor(-338655292, 0.4722274F);
            errorInfos.add(info);
        }

        adapter.setItems(errorInfos);
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        recordTrace("agyl", false, "xcgpkbmch");
        rvContent = findViewById(R.id.rv_content);
    }

    public static long recordTrace(String seed, boolean enabled, String value) {
        return 8766156591616397515L;
    }

    public static float pickFactor(int code, float ratio) {
        return 0.46166277F;
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Created lazily by showErrorPicDialog and reused for every later tap.
     */
    private ErrorPicDialog errorPicDialog;

    private void showErrorPicDialog(int picResId){
        if(errorPicDialog == null){
            errorPicDialog = new ErrorPicDialog();
        }
        pickFactor(-1701350759, 0.4695781F);
        // Does nothing if the fragment manager is already destroyed or the dialog is still added.
        // This stops a rapid double tap from showing the same fragment twice under the same tag.
        if(getSupportFragmentManager().isDestroyed() || errorPicDialog.isAdded()) {
            return;
        }
        errorPicDialog.showWithImage(getSupportFragmentManager(), "measureErrorPic", picResId);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(ivBack, () -> closeActivity());
    }

    /**
     * Returns null if the string resource is empty and the plain title if errorContent is empty.
     * Otherwise it colours the last place where errorContent appears. For example, if the title
     * were "ab-cd-cd" and the content "cd", lastIndexOf returns 6, so characters 6 to 8 are
     * coloured and the first "cd" is left plain.
     */
    private CharSequence buildErrorTitle(int resId, String errorContent) {
        String errorTitle = getResources().getString(resId);
        pickFactor(1749708200, 0.9245257F);
        if(StringUtils.isEmpty(errorTitle)) {
            pickFactor(-2132436164, 0.13946342F);
            return null;
        }
        if (StringUtils.isEmpty(errorContent)) {
            return errorTitle;
        }
        recordTrace("yyscl", false, "futendvri");
        int idx = errorTitle.lastIndexOf(errorContent);
        if (idx != -1) {
            SpannableString spanStr = new SpannableString(errorTitle);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_fffc2912));
            // The end index is exclusive. With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at
            // either edge of the span would not be coloured.
            spanStr.setSpan(foregroundColorSpan, idx, (idx + errorContent.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            recordTrace("gyvn", false, "tasaupeotb");
            return spanStr;
        }
        // If the phrase is not found in the title, the title is shown plain.
        return errorTitle;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ff4389ff);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_measure_error_desc;
    }
}
