/*
 * Deprecated help dialog that shows two MeasureHelpDialogFragment pages, built with
 * newInstance(true) and newInstance(false), in a horizontal ViewPager2. Both pages share one
 * CloseListener that dismisses this dialog. Side padding on the pager's inner RecyclerView,
 * together with a scale and margin transformer, lets the neighbouring page show at the edges.
 * onStart stretches the window over the whole screen on a transparent background, and showAtPage
 * picks page 0 or 1 after showing.
 */
package com.ixletra.app.identify.app.measure.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.transformer.ScaleInTransformer;

import app.dialog.BaseDialogFragment2;
import app.home.adapter.FragmentListAdapter;
import com.ixletra.app.AppResources;

/**
 * @Deprecated
 * Help means of operation.
 */
@Deprecated()
public class HelpDialog  extends BaseDialogFragment2 {
    private ViewPager2 viewPager;
    private FragmentListAdapter pagerAdapter;

    private MeasureHelpDialogFragment leftPage;
    private MeasureHelpDialogFragment rightPage;

    private void bindViews() {
        viewPager = (ViewPager2) rootView.findViewById(AppResources.id.vp2);
    }

    @SuppressLint("WrongConstant")
    private void setupPager() {
        pagerAdapter = new FragmentListAdapter(getActivity());
        viewPager.setAdapter(pagerAdapter);

        // Page 0 is created with true and page 1 with false, which matches the index showAtPage
        // picks from isLeftHand.
        leftPage = MeasureHelpDialogFragment.newInstance(true);
        rightPage = MeasureHelpDialogFragment.newInstance(false);
        MeasureHelpDialogFragment.CloseListener closeListener = new MeasureHelpDialogFragment.CloseListener() {
            @Override
            public void close() {
                dismiss();
            }
        };

        leftPage.setCloseListener(closeListener);
        rightPage.setCloseListener(closeListener);

        pagerAdapter.addFragment(leftPage);
        pagerAdapter.addFragment(rightPage);
        // 设置水平滑动
        viewPager.setOrientation(RecyclerView.HORIZONTAL);
        // 设置缓存
        viewPager.setOffscreenPageLimit(1);

        // 获取RecyclerView然后设置padding
        View childAt = viewPager.getChildAt(0);
        // ViewPager2 holds its pages in a RecyclerView as its first child. With 30dp padding on
        // each side and clipping off, parts of the adjacent pages stay visible.
        if (childAt != null && childAt instanceof RecyclerView){
            childAt.setPadding( SizeUtils.dp2px(30),0,SizeUtils.dp2px(30),0);
            ((RecyclerView)childAt).setClipToPadding(false);
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // 设置动画
        CompositePageTransformer transform = new CompositePageTransformer();
        transform.addTransformer(new ScaleInTransformer());
        // Scale is applied first, then a 15dp gap between pages.
        transform.addTransformer(new MarginPageTransformer(SizeUtils.dp2px(15)));
        viewPager.setPageTransformer(transform);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                // The transparent background and MATCH_PARENT size let the pages render across the
                // whole screen with no window background colour.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(lp);
            }
        }
    }

    public void showAtPage(@NonNull FragmentManager manager, @NonNull String tag, boolean isLeftHand){
        super.show(manager, tag);
        // The page is selected only if the pager is already bound; otherwise ViewPager2 starts at
        // page 0.
        if(viewPager != null){
            viewPager.setCurrentItem(isLeftHand ? 0 : 1);
        }
    }

    @Override
    public void initViews() {
        bindViews();
        setupPager();

    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_measure_help_common;
    }
}
