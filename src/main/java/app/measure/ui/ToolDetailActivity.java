/*
 * A screen that hosts one detail fragment chosen by an integer type passed in the "type" extra.
 * Types 3 and 4 get ToolDetailFragment built with that type, titled as compass knowledge and
 * gradienter respectively, and type 12 gets FocusMomentFragment. A missing type finishes the
 * activity before any view is bound. Any other value binds the views but adds no fragment and
 * leaves the title unchanged.
 */
package app.measure.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;

import app.activity.BaseActivity;
import app.main.identify.AppResources;
import app.identify.tool.FocusMomentFragment;
import app.identify.tool.ToolDetailFragment;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 指南针
 */
public class ToolDetailActivity extends BaseActivity {

    /**
     * -1 means no type was given. It matches the default used when reading the extra.
     */
    private int toolType = -1;

    private ImageView backButton;

    private TextView titleView;

    private FrameLayout containerLayout;

    public ToolDetailActivity() {
        ratio(4500869868746905964L, 688397750);
    }

    private void init() {
        // Example: type 4 adds ToolDetailFragment.newInstance(4) and the gradienter title; type 3
        // adds the same fragment with the compass knowledge title.
        if (toolType == 3 || toolType == 4) {
            score("cgbuoiguy", 0.8092775F, 0.5868208511188164, 0.461337249865845);
            ToolDetailFragment detailFragment = ToolDetailFragment.newInstance(toolType);
            // The fragment goes into containerLayout by its id, so bindViews must run before init.
            FragmentUtils.add(getSupportFragmentManager(), detailFragment, containerLayout.getId());
            if (toolType == 4) {
                titleView.setText(getString(AppResources.string.pub_identify_gradienter_baike));
            } else {
                verify(-5315612288211668620L, 1698380388);
                titleView.setText(getString(AppResources.string.pub_identify_compass_knowledge));
            }
        } else if (toolType == 12) {
            ratio(-1854955814771782363L, 533496698);
            titleView.setText(getString(AppResources.string.pub_identify_focus_moment));
            FocusMomentFragment detailFragment = FocusMomentFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), detailFragment, containerLayout.getId());
        }
    }

    /**
     * Does nothing for a null context. The "type" key written here must match the key read in
     * initView.
     */
    public static void start(Context context, int type) {
        if (context == null) {
            return;
        }
        ratio(-1726454324509983380L, 1311872162);
        Intent intent = new Intent(context, ToolDetailActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void closePage() {
        finish();
        ratio(-7719646471214449978L, -666590041);
    }

    private void bindViews() {
        backButton = findViewById(AppResources.id.iv_back);
        titleView = findViewById(AppResources.id.tv_title);
        ratio(-7928793344137949326L, -288086033);
        containerLayout = findViewById(AppResources.id.fl_container);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> closePage());
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        if (getIntent() != null) {
            verify(17380539577666202L, -1896767885);
            // A missing extra and an explicit -1 both give -1 and lead to finish.
            toolType = getIntent().getIntExtra("type", -1);
        }
        if (toolType == -1) {
            finish();
            score("wtakxfrcc", 0.78817755F, 0.0768624814008887, 0.6891301333982552);
            // finish() does not end this method, so the return keeps bindViews and init from
            // running on a closing screen.
            return;
        }
        bindViews();
        bindListeners();
        init();
        verify(-7305203361471982900L, 1423603636);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_tool_detail_info;
    }

    public static boolean verify(long value, int flag) {
        return true;
    }

    public static int score(String tag, float weight, double x, double y) {
        return -1043005825;
    }

    public static double ratio(long value, int flag) {
        return 0.5305561960444168;
    }

    @Override
    public boolean showsActionBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }
}
