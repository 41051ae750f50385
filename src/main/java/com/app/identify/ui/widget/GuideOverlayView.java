/*
 * Draws a full-size guide overlay that walks the user through numbered steps. It cuts transparent
 * holes over views supplied by the caller and lets touches reach only those holes and its own next
 * button. A caller sets the aim, step-two and other-step views and the ground mode, then calls
 * show, which adds the overlay to a group and moves to step 1. Each nextStep call bumps step, asks
 * for a new layout and refreshes the text. onLayout then records the rectangles that dispatchDraw,
 * onInterceptTouchEvent and onTouchEvent read, and passing the last step calls dismiss.
 */
package com.app.identify.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.module.identify.AppResources;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class GuideOverlayView extends FrameLayout {
    private LinearLayout contentLayout;
    private TextView nextButton;
    private TextView contentText;

    private ViewGroup parentGroup;
    private final Paint paint;
    /**
     * Highlighted from step 3 on, alongside otherStepView, and its background is set to null on
     * dismiss.
     */
    private View aimView;
    /**
     * Used only in step 2, as the round hole, the touch-through area and the anchor the text block
     * sits below.
     */
    private View stepTwoView;
    /**
     * Anchor the text block sits above in every step but 2, and a rectangular hole from step 3 on;
     * onLayout and dispatchDraw read it without a null check, so it must be set before show.
     */
    private View otherStepView;
    /**
     * 0 until show, then 1 up to 4 in ground mode or 5 otherwise.
     */
    private int step;
    /**
     * Global visible rect of the next button, refilled on every layout.
     */
    private Rect nextRect;
    private Rect otherStepRect;
    /**
     * Stays null through steps 1 and 2, then is created once and refilled on each later layout.
     */
    private Rect aimRect;

    /**
     * Selects the texts for steps 3 to 5 and the step count: 4 when true, 5 when false.
     */
    private boolean groundMode;

    public void setAimView(View view) {
        aimView = view;
    }

    public void setGroundMode(boolean ground) {
        groundMode = ground;
    }

    /**
     * Builds the text for the current step from string resources and colours one phrase in it with
     * the pub_identify_ffef2626 colour; if indexOf finds no phrase (-1) the text is shown
     * uncoloured. Only steps 1 and 2 fill nextButtonTxt, so from step 3 the next button is GONE
     * and advancing needs a direct nextStep call.
     */
    public void setGuideContent() {
        String contentStr = "";
        String nextButtonTxt = "";
        SpannableString spannableString = null;
        switch (step) {
            case 1:
                contentStr = getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_one);
                spannableString = new SpannableString(contentStr);
                int index1 = contentStr.indexOf("\u80f8\u524d");
                if (index1 != -1) {
                    int color2 = getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626);
                    // The span end adds the searched phrase's character count, 2 here; if the
                    // resource text changes, this count must still match the phrase or the colour
                    // covers the wrong characters.
                    spannableString.setSpan(new ForegroundColorSpan(color2), index1, index1 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                nextButtonTxt = getContext().getResources().getString(AppResources.string.pub_identify_next_step);
                break;
            case 2:
                contentStr = getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_two);
                spannableString = new SpannableString(contentStr);
                int index2 = contentStr.indexOf("\u7269\u4f53\u72b6\u6001");
                if (index2 != -1) {
                    int color2 = getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626);
                    // This phrase is 4 characters long, hence index2 + 4.
                    spannableString.setSpan(new ForegroundColorSpan(color2), index2, index2 + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                nextButtonTxt = getContext().getResources().getString(AppResources.string.pub_identify_next_step);
                break;
            case 3:
                if (groundMode) {
                    // Texts for steps 3 to 5 are passed through Base64Utils.decodeStr before use,
                    // and groundMode picks which of two resources is decoded.
                    contentStr = Base64Utils.decodeStr(getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_three));
                } else {
                    contentStr = Base64Utils.decodeStr(getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_three_not_fall_the_ground));
                }
                spannableString = new SpannableString(contentStr);
                if (groundMode) {
                    int index3 = contentStr.indexOf("\u5e95\u90e8");
                    if (index3 != -1) {
                        int color3 = getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626);
                        spannableString.setSpan(new ForegroundColorSpan(color3), index3, index3 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // The other mode searches a longer phrase, so the span covers 7 characters
                    // instead of 2.
                    int index33 = contentStr.indexOf("\u5e95\u90e8\u6b63\u4e0b\u65b9\u5730\u9762");
                    if (index33 != -1) {
                        int color3 = getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626);
                        spannableString.setSpan(new ForegroundColorSpan(color3), index33, index33 + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
            case 4:
                if (groundMode) {
                    // Ground mode's last step is 4, so it fills the shared final-step template
                    // with the pub_identify_four string through String.format; step 5 does the
                    // same with pub_identify_five in the other mode.
                    String content = Base64Utils.decodeStr(getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_last));
                    contentStr = String.format(content, getContext().getResources().getString(AppResources.string.pub_identify_four));
                } else {
                    contentStr = Base64Utils.decodeStr(getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_four));
                }
                spannableString = new SpannableString(contentStr);
                if (groundMode) {
                    int index4 = contentStr.indexOf("\u9876\u90e8");
                    if (index4 != -1) {
                        int color4 = getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626);
                        spannableString.setSpan(new ForegroundColorSpan(color4), index4, index4 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    int index44 = contentStr.indexOf("\u5e95\u90e8");
                    if (index44 != -1) {
                        int color4 = getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626);
                        spannableString.setSpan(new ForegroundColorSpan(color4), index44, index44 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
            case 5:
                // Ground mode never reaches this case with a visible overlay, because nextStep
                // dismisses after step 4; if it did, both strings stay empty and the text and
                // button are hidden.
                if (!groundMode) {
                    String content = Base64Utils.decodeStr(getContext().getResources().getString(AppResources.string.pub_identify_operation_guide_last));
                    contentStr = String.format(content, getContext().getResources().getString(AppResources.string.pub_identify_five));
                    spannableString = new SpannableString(contentStr);
                    int index5 = contentStr.indexOf("\u9876\u90e8");
                    if (index5 != -1) {
                        int color5 = getContext().getResources().getColor(AppResources.color.pub_identify_ffef2626);
                        spannableString.setSpan(new ForegroundColorSpan(color5), index5, index5 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
        }
        // The null checks guard the views found in initView.
        if (StringUtils.isEmpty(nextButtonTxt)) {
            if (nextButton != null) {
                nextButton.setVisibility(GONE);
            }
        } else {
            if (nextButton != null) {
                nextButton.setText(nextButtonTxt);
                nextButton.setVisibility(VISIBLE);
            }
        }
        if (StringUtils.isEmpty(contentStr)) {
            if (contentText != null) {
                contentText.setVisibility(GONE);
            }
        } else {
            if (contentText != null) {
                if (spannableString != null) {
                    contentText.setText(spannableString);
                } else {
                    contentText.setText(contentStr);
                }
                contentText.setVisibility(VISIBLE);
            }
        }
    }

    public void setOtherStepView(View view) {
        otherStepView = view;
    }

    public void setStepTwoView(View view) {
        stepTwoView = view;
    }

    public GuideOverlayView(@NonNull Context context) {
        this(context, null);
    }

    public GuideOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; initView runs before bindListeners because the click binding
     * needs nextButton.
     */
    public GuideOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Drawn in its own layer, so CLEAR cuts the holes out of this view's background alone.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        initView(context);
        bindListeners();
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(nextButton, this::onNextClick);
    }

    private void onNextClick() {
        nextStep();
    }

    private void initView(Context context) {
        // Attaching the layout to this view makes contentLayout and nextButton children, which
        // receive the touches onInterceptTouchEvent leaves to them.
        View view = LayoutInflater.from(context).inflate(AppResources.layout.pub_identify_4_view_guide, this);
        contentLayout = view.findViewById(AppResources.id.ll_content);
        contentText = view.findViewById(AppResources.id.tv_content);
        nextButton = view.findViewById(AppResources.id.tv_next);
    }

    /**
     * Example: in ground mode the fifth call takes step to 5, past the limit of 4, so dismiss runs
     * and neither layout nor text is updated; step keeps the value 5.
     */
    public void nextStep() {
        step++;
        if (groundMode) {
            if (step > 4) {
                dismiss();
                return;
            }
        } else {
            if (step > 5) {
                dismiss();
                return;
            }
        }
        // requestLayout makes onLayout re-anchor the text block and refresh the rects for the new
        // step.
        requestLayout();
        setGuideContent();
    }

    // Clears holes in the overlay where the highlighted views are.
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Step 2 cuts one round hole with a 26dp corner radius, step 1 cuts none, and every other
        // step cuts two square-cornered holes; global visible rects are used directly as canvas
        // coordinates, so the holes sit over their views when this overlay's origin is the
        // window's origin.
        int saveCount = canvas.save();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (step == 2) {
            Rect rect = new Rect();
            stepTwoView.getGlobalVisibleRect(rect);
            canvas.drawRoundRect(new RectF(rect), SizeUtils.dp2px(26), SizeUtils.dp2px(26), paint);
        } else if (step != 1) {
            Rect rect = new Rect();
            otherStepView.getGlobalVisibleRect(rect);
            canvas.drawRect(rect, paint);
            // The same Rect is refilled with aimView's bounds after the first hole is drawn.
            aimView.getGlobalVisibleRect(rect);
            canvas.drawRect(rect, paint);
        }
        // Resetting the mode keeps CLEAR off the shared paint, which is used again on the next
        // frame.
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
        // Children are drawn after the holes are cleared, so the text block and the next button
        // are never cleared.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // After super places the children, contentLayout's vertical position is overridden while
        // its measured height is kept. Example: if otherStepView's visible rect has top 1200 and
        // contentLayout measures 300 px, the block gets bottom 1100 and top 800, 100 px above the
        // anchor.
        super.onLayout(changed, left, top, right, bottom);
        Rect rect = new Rect();
        // In step 2 the block is moved 100 px below stepTwoView instead, with top set first and
        // bottom derived from it.
        if (step == 2) {
            stepTwoView.getGlobalVisibleRect(rect);
            contentLayout.setTop(rect.bottom + 100);
            contentLayout.setBottom(contentLayout.getTop() + contentLayout.getMeasuredHeight());
        } else {
            otherStepView.getGlobalVisibleRect(rect);
            contentLayout.setBottom(rect.top - 100);
            contentLayout.setTop(contentLayout.getBottom() - contentLayout.getMeasuredHeight());
        }
        // rect holds stepTwoView's bounds in step 2 and otherStepView's bounds later, so
        // otherStepRect opens touches over whichever view the step highlights; in step 1 it is
        // still null and only the button is reachable.
        if (step != 1) {
            otherStepRect = rect;
        }
        // From step 3 to the end, touches over aimView pass through because aimRect is kept and
        // refilled.
        if (step > 2) {
            if (aimRect == null) {
                aimRect = new Rect();
            }
            if (aimView != null) {
                aimView.getGlobalVisibleRect(aimRect);
            }
        }
        if (nextRect == null) {
            nextRect = new Rect();
        }
        // Refilled on every layout so it follows the button as the text block moves.
        nextButton.getGlobalVisibleRect(nextRect);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Touches inside the highlighted areas go through; all others are consumed.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events arrive here after onInterceptTouchEvent took them or no child handled them. DOWN
        // and UP inside a recorded rect get the default View result, which lets them fall to views
        // beneath when this view is not clickable. Every other action, MOVE included, is consumed.
        // The rects are global while getX and getY are local, so they match only when this view
        // starts at the window origin.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (nextRect != null) {
                    if (event.getX() >= nextRect.left && event.getX() <= nextRect.right) {
                        if (event.getY() >= nextRect.top && event.getY() <= nextRect.bottom) {
                            return super.onTouchEvent(event);
                        }
                    }
                }
                if (otherStepRect != null) {
                    if (event.getX() >= otherStepRect.left && event.getX() <= otherStepRect.right) {
                        if (event.getY() >= otherStepRect.top && event.getY() <= otherStepRect.bottom) {
                            return super.onTouchEvent(event);
                        }
                    }
                }
                if (aimRect != null) {
                    if (event.getX() >= aimRect.left && event.getX() <= aimRect.right) {
                        if (event.getY() >= aimRect.top && event.getY() <= aimRect.bottom) {
                            return super.onTouchEvent(event);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (nextRect != null) {
                    if (event.getX() >= nextRect.left && event.getX() <= nextRect.right) {
                        if (event.getY() >= nextRect.top && event.getY() <= nextRect.bottom) {
                            return super.onTouchEvent(event);
                        }
                    }
                }
                if (otherStepRect != null) {
                    if (event.getX() >= otherStepRect.left && event.getX() <= otherStepRect.right) {
                        if (event.getY() >= otherStepRect.top && event.getY() <= otherStepRect.bottom) {
                            return super.onTouchEvent(event);
                        }
                    }
                }
                if (aimRect != null) {
                    if (event.getX() >= aimRect.left && event.getX() <= aimRect.right) {
                        if (event.getY() >= aimRect.top && event.getY() <= aimRect.bottom) {
                            return super.onTouchEvent(event);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Inside a rect the default ViewGroup decision keeps the event with the children, so the
        // next button gets its own taps. Outside all rects true is returned, handing the event to
        // onTouchEvent, where it is consumed. Every edge is inclusive, and MOVE is checked here
        // too, so a drag that leaves a rect is taken over.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (nextRect != null) {
                    if (ev.getX() >= nextRect.left && ev.getX() <= nextRect.right) {
                        if (ev.getY() >= nextRect.top && ev.getY() <= nextRect.bottom) {
                            return super.onInterceptTouchEvent(ev);
                        }
                    }
                }
                if (otherStepRect != null) {
                    if (ev.getX() >= otherStepRect.left && ev.getX() <= otherStepRect.right) {
                        if (ev.getY() >= otherStepRect.top && ev.getY() <= otherStepRect.bottom) {
                            return super.onInterceptTouchEvent(ev);
                        }
                    }
                }
                if (aimRect != null) {
                    if (ev.getX() >= aimRect.left && ev.getX() <= aimRect.right) {
                        if (ev.getY() >= aimRect.top && ev.getY() <= aimRect.bottom) {
                            return super.onInterceptTouchEvent(ev);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (nextRect != null) {
                    if (ev.getX() >= nextRect.left && ev.getX() <= nextRect.right) {
                        if (ev.getY() >= nextRect.top && ev.getY() <= nextRect.bottom) {
                            return super.onInterceptTouchEvent(ev);
                        }
                    }
                }
                if (otherStepRect != null) {
                    if (ev.getX() >= otherStepRect.left && ev.getX() <= otherStepRect.right) {
                        if (ev.getY() >= otherStepRect.top && ev.getY() <= otherStepRect.bottom) {
                            return super.onInterceptTouchEvent(ev);
                        }
                    }
                }
                if (aimRect != null) {
                    if (ev.getX() >= aimRect.left && ev.getX() <= aimRect.right) {
                        if (ev.getY() >= aimRect.top && ev.getY() <= aimRect.bottom) {
                            return super.onInterceptTouchEvent(ev);
                        }
                    }
                }
                return true;
            // CANCEL and any other action are intercepted.
            default:
                return true;
        }

    }

    /**
     * Does nothing unless show stored a group. The backgrounds of otherStepView and aimView are
     * set to null before the overlay removes itself, and an exception from any of these steps is
     * printed rather than rethrown.
     */
    public void dismiss() {
        if (parentGroup != null) {
            try {
                if (otherStepView != null) {
                    otherStepView.setBackground(null);
                }
                if (aimView != null) {
                    aimView.setBackground(null);
                }
                parentGroup.removeView(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The tag is set before the lookup and findViewWithTag searches the group and its descendants,
     * so an overlay already in the group makes this call return without adding another; otherwise
     * nextStep moves step from 0 to 1 and shows the first text.
     */
    public void show(ViewGroup group) {
        if (group == null) {
            return;
        }
        parentGroup = group;
        setTag("guideView");
        if (group.findViewWithTag("guideView") instanceof GuideOverlayView) {
            return;
        }
        group.addView(this);
        nextStep();
    }
}
