/*
 * Shows a dimmed full-size overlay with a rounded transparent hole over a given on-screen
 * rectangle, and removes itself when its label is tapped or after a three-second countdown. show()
 * converts the rectangle to parent coordinates, adds the view once per parent and starts the
 * timer. dispatchDraw() paints the dim layer and cuts the hole, and onLayout() sizes the empty
 * child to the same rectangle. Both exit paths call the callback and then dismiss(), which
 * detaches the view and stops the timer.
 */
package com.obnevia.app.ui.view.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.SizeUtils;

import com.obnevia.app.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 测量入口功能介绍引导页面
 */
public class MeasureEnterGuideView extends FrameLayout {

    private ConstraintLayout guideLayout;
    private TextView experienceText;
    private View emptyGuideView;

    /**
     * Non-null only while a countdown runs; startCountdown() checks it to avoid starting a second
     * timer, and cancelCountdown() resets it.
     */
    private CountDownTimer countDownTimer;

    //圆角矩形的绘制范围
    private Rect highlightRect;
    private Paint paint;

    //主要用于动态修改显示
    private ConstraintSet constraintSet;

    public MeasureEnterGuideView(@NonNull Context context) {
        this(context, null);
    }


    //需要显示的父布局Group
    private ViewGroup parentGroup;

    public MeasureEnterGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns early on a null parent or rectangle. Otherwise it stores the parent, the rectangle
     * and the callback before the duplicate check, so they are kept even when another overlay with
     * the tag is already in the parent and nothing is added.
     */
    public void show(ViewGroup parent, Rect actionRect, GuideCallback callback) {
        if (parent == null) {
            return;
        }
        if (actionRect == null) {
            return;
        }
        this.parentGroup = parent;
        // The rect comes in window coordinates; it is drawn relative to the parent.
        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        // Offsets the caller's Rect in place, so the caller's object holds parent-relative values
        // afterwards; with the parent at window (0, 200), a rect top of 500 becomes 300.
        actionRect.offset(-parentLocation[0], -parentLocation[1]);
        highlightRect = actionRect;
        this.callback = callback;
        this.setTag("measureEnterGuideView");
        //判断是否已经添加到父布局中
        View view = parentGroup.findViewWithTag("measureEnterGuideView");
        if (view instanceof MeasureEnterGuideView) {
            return;
        }
        parentGroup.addView(this);
        startCountdown();
    }

    public void dismiss() {
        if (parentGroup == null) {
            return;
        }
        try {
            parentGroup.removeView(this);
            cancelCountdown();
            // Clearing the parent makes any later dismiss() a no-op until show() is called again.
            parentGroup = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MeasureEnterGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setClickListeners();
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(experienceText, () -> {
            onGuideClicked();
        });
        QfqFunctionUtil.setClickEvent(guideLayout, () -> {
            //防止事件穿透
        });

        QfqFunctionUtil.setClickEvent(emptyGuideView, () -> {
            //防止事件穿透
        });
    }

    private void initView(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        View view = LayoutInflater.from(context).inflate(R.layout.pub_identify_4_view_measure_enter_guide, this);
        guideLayout = (ConstraintLayout) view.findViewById(R.id.cl_parent);
        emptyGuideView = view.findViewById(R.id.guide_empty_view);
        experienceText = (TextView) view.findViewById(R.id.tv_experience);
        constraintSet = new ConstraintSet();
        // Snapshots the inflated constraints so onLayout() can change only the empty view's
        // margins and size and then reapply the rest unchanged.
        constraintSet.clone(this.guideLayout);
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        //实现一个圆角矩形的掏空Canvas效果
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        //绘制带透明度的背景
        canvas.drawColor(getContext().getResources().getColor(R.color.pub_identify_alpha_80_000000));

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(new RectF(highlightRect), SizeUtils.dp2px(15), SizeUtils.dp2px(15), paint);
        paint.setXfermode(null);
        // Children are drawn after the layer is restored, so the label and panel appear above the
        // dim background.
        canvas.restoreToCount(saveCount);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (highlightRect != null) {
            //通过动态修改constraintSet的方式来设置空布局的显示
            constraintSet.setMargin(emptyGuideView.getId(), ConstraintSet.LEFT, highlightRect.left);
            constraintSet.setMargin(emptyGuideView.getId(), ConstraintSet.TOP, highlightRect.top);
            constraintSet.constrainWidth(emptyGuideView.getId(), highlightRect.width());
            constraintSet.constrainHeight(emptyGuideView.getId(), highlightRect.height());
            // Runs on every layout pass, so the empty view follows the rectangle stored by show().
            constraintSet.applyTo(guideLayout);
        }
    }

    private void startCountdown() {
        if (countDownTimer != null) {
            return;
        }
        //设置3秒倒计时消失
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 2999 ms shows "2s" and 1500 ms
                // shows "1s".
                experienceText.setText(String.format(getResources().getString(R.string.pub_identify_experience),
                        (millisUntilFinished / 1000) + "s"));
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onDismiss();
                }
                // Both this path and onGuideClicked() call the callback before dismiss().
                dismiss();
            }
        };
        countDownTimer.start();
    }


    private void onGuideClicked() {
        if (callback != null) {
            callback.onDismiss();
        }
        dismiss();
    }

    private GuideCallback callback;

    public interface GuideCallback {
        void onDismiss();
    }

    /**
     * Static accessors that read the instance's private callback and label fields directly.
     */
    public static GuideCallback getCallback(MeasureEnterGuideView guideView) {
        return guideView.callback;
    }

    public static TextView getExperienceText(MeasureEnterGuideView guideView) {
        return guideView.experienceText;
    }
}
