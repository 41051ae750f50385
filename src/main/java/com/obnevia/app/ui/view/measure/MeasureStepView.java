/*
 * Displays a row of measurement steps, with an arrow and a text line under the current step.
 * setSteps() builds either three or four step texts, colouring a keyword in each, and resets the
 * step to the first one. setFinishStep() marks a step done and moves on. Each change of step
 * updates the text and then, on posted callbacks, moves the arrow under the step's cell and shifts
 * the text so that it stays inside the view's width. When the step index passes the last step, the
 * arrow and text are hidden.
 */
package com.obnevia.app.ui.view.measure;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import com.obnevia.app.R;
import app.ui.status.ContentStatus;
import app.ui.measure.MeasureStepAdapter;

/**
 * 测量步骤引导步骤显示View
 */
public class MeasureStepView extends RelativeLayout {


    private static final String TAG = MeasureStepView.class.getSimpleName();
    private RecyclerView recyclerView;

    /**
     * Index into steps of the step being pointed at; a value equal to or above the list size means
     * every step is finished.
     */
    private int currentStep;
    private MeasureStepAdapter adapter;
    private List<ContentStatus> steps;
    private Context context;
    private LinearLayout parentLayout;
    private ImageView arrowView;
    private TextView contentText;

    //两组步骤对应的文字及高亮关键字
    private int[] groundStepTextIds;
    private int[] groundHighlightKeyIds;
    private int[] stepTextIds;
    private int[] stepHighlightKeyIds;

    public MeasureStepView(Context context) {
        this(context, null);
    }


    public MeasureStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Standing layout: chest, bottom, top. Each text array lines up by index with its keyword
        // array.
        stepTextIds = new int[]{
                R.string.pub_identify_measure_step_chest,
                R.string.pub_identify_measure_step_bottom,
                R.string.pub_identify_measure_step_top
        };
        stepHighlightKeyIds = new int[]{
                R.string.pub_identify_measure_step_chest_highlight_key,
                R.string.pub_identify_measure_step_bottom_highlight_key,
                R.string.pub_identify_measure_step_top_highlight_key
        };
        // Ground layout adds the ground step in second place, giving four entries.
        groundStepTextIds = new int[]{
                R.string.pub_identify_measure_step_chest,
                R.string.pub_identify_measure_step_the_ground,
                R.string.pub_identify_measure_step_bottom,
                R.string.pub_identify_measure_step_top
        };
        groundHighlightKeyIds = new int[]{
                R.string.pub_identify_measure_step_chest_highlight_key,
                R.string.pub_identify_measure_step_the_ground_highlight_key,
                R.string.pub_identify_measure_step_bottom_highlight_key,
                R.string.pub_identify_measure_step_top_highlight_key
        };
        currentStep = 0;
        initView(context);
    }


    /**
     * 获取不同样式的步骤显示
     *
     * @param isStand true时使用三个步骤，否则使用包含地面步骤的四个步骤
     */
    public void setSteps(boolean isStand) {
        if (steps == null) {
            steps = new ArrayList<>();
        }
        // The list is cleared in place, and the adapter is notified before refilling, so it never
        // shows the old entries while the new ones are built.
        steps.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        int[] textIds;
        if (isStand) {
            textIds = stepTextIds;
        } else {
            textIds = groundStepTextIds;
        }
        //对内容做高亮处理
        if (textIds != null) {
            setVisibility(VISIBLE);
            for (int i = 0; i < textIds.length; i++) {
                CharSequence charSequence;
                if (isStand) {
                    // The arrays used here are the same pair chosen above, so index i stays within
                    // both the text and keyword arrays.
                    charSequence = buildHighlightText(stepTextIds[i], stepHighlightKeyIds[i]);
                } else {
                    charSequence = buildHighlightText(groundStepTextIds[i], groundHighlightKeyIds[i]);
                }
                ContentStatus status = new ContentStatus(charSequence);
                steps.add(status);
            }
            setData(steps);
        } else {
            setVisibility(INVISIBLE);
        }
        currentStep = 0;
        setCurrentStep();
    }

    /**
     * 给定高亮显示的内容
     *
     * @param sourceId       原文字的资源id
     * @param highlightKeyId 需要高亮的关键字的资源id
     */
    private CharSequence buildHighlightText(int sourceId, int highlightKeyId) {
        String originText = null;
        String hightlight = null;
        if (getContext() != null) {
            originText = getContext().getResources().getString(sourceId);
            hightlight = getContext().getResources().getString(highlightKeyId);
        }
        if (!StringUtils.isEmpty(originText) && !StringUtils.isEmpty(hightlight)) {
            // indexOf finds only the first occurrence, so a keyword repeated in the text is
            // coloured once.
            int fromIndex = originText.indexOf(hightlight);
            // A missing key gives the plain text. An empty text or key gives null, so the step
            // shows no text.
            if (fromIndex == -1) {
                //不变色
                return originText;
            }
            SpannableString spannableString = new SpannableString(originText);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ff4387ff)),
                    fromIndex, fromIndex + hightlight.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return null;
    }

    private void setData(List<ContentStatus> steps) {
        if (recyclerView == null || context == null) {
            return;
        }
        //设置指定个数的布局
        GridLayoutManager layoutManager = new GridLayoutManager(context, steps.size());
        recyclerView.setLayoutManager(layoutManager);
        if (adapter != null) {
            adapter.setItems(steps);
        }
    }


    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.pub_identify_4_layout_measure_step_view, this, true);
        recyclerView = findViewById(R.id.rv_step);
        parentLayout = findViewById(R.id.cl_parent);
        arrowView = findViewById(R.id.iv_arrow);
        contentText = findViewById(R.id.tv_step_content);
        adapter = new MeasureStepAdapter(this.context);
        recyclerView.setAdapter(adapter);

    }


    /**
     * 对齐箭头到指定位置，并且文字内容根据箭头外形的不同做内容的调整
     */
    private final void alignArrowToStep() {
        try {
            // The cell is looked up by child position, which matches the step index while every
            // cell is on screen in the single row.
            View childView = recyclerView.getChildAt(currentStep);
            if (childView == null) {
                return;
            }
            int childLeft = childView.getLeft();
            int childRight = childView.getRight();

            int arrowW = arrowView.getMeasuredWidth();
            //箭头应该在的位置的坐标
            int arrowCenterX = (int) (childLeft + (childRight - childLeft) / 2f);

            //移动箭头到指定位置
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
            layoutParams.leftMargin = (int) (arrowCenterX - arrowW / 2f);
            arrowView.setLayoutParams(layoutParams);

            // Posted so the text is offset after it has been measured with the new content set by
            // setCurrentStep().
            contentText.post(() -> {
                //移动文字显示的区域到指定位置
                adjustContentOffset(arrowCenterX);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentStep() {
        if (steps == null) {
            return;
        }
        if (currentStep >= steps.size()) {
            arrowView.setVisibility(INVISIBLE);
            contentText.setVisibility(INVISIBLE);
            return;
        } else {
            arrowView.setVisibility(VISIBLE);
            contentText.setVisibility(VISIBLE);
        }
        //更新文字，移动箭头
        contentText.setText(steps.get(currentStep).getContent());
        // Posted so the RecyclerView has laid out its cells before their positions are read.
        recyclerView.post(this::alignArrowToStep);
    }


    /**
     * 调整文字显示区域位置
     */
    private void adjustContentOffset(int arrowX) {
        //文字内容的布局宽度
        int tvContentWidth = contentText.getMeasuredWidth();
        //父布局宽度
        int parentMeasureWidth = getMeasuredWidth();
        //文字宽度的一半
        int halfTvWidth = tvContentWidth / 2;
        //左边距
        int leftSpace = arrowX;
        //右边距
        int rightSpace = parentMeasureWidth - arrowX;
        int tvContentLeftMargin = 0;
        // With a view width of 1000 and a text width of 400 (half 200), an arrow at 500 leaves
        // room on both sides, so the margin is 300 and the text is centred. An arrow at 100 keeps
        // the margin at 0, so the text is left-aligned.
        if (leftSpace <= halfTvWidth || rightSpace <= halfTvWidth) {
            //左边或右边位置不够
            if (leftSpace <= halfTvWidth) {
                //左对齐，不需要对marginLeft进行赋值
            } else {
                //右对齐
                int spaceToRight = tvContentWidth - rightSpace;
                // An arrow at 900 leaves 100 on the right, so spaceToRight is 300 and the margin
                // is 600, which ends the text at 1000. If the text is 1200 wide, spaceToRight
                // reaches 1100, which is at least the left space, so the margin becomes max(-200,
                // 0) = 0.
                if (leftSpace <= spaceToRight) {
                    //超过父布局左对齐
                    tvContentLeftMargin = Math.max(parentMeasureWidth - tvContentWidth, 0);
                } else {
                    tvContentLeftMargin = leftSpace - spaceToRight;
                }
            }
        } else {
            //剩下的区域左右两边都足够，直接居中显示即可
            tvContentLeftMargin = leftSpace - halfTvWidth;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentText.getLayoutParams();

        params.leftMargin = tvContentLeftMargin;
        contentText.setLayoutParams(params);

    }

    public void setFinishStep(int index) {
        if (steps != null) {
            if (index < steps.size()) {
                ContentStatus contentStatus = steps.get(index);
                contentStatus.setFinish(true);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Advances even when the index is out of range. Finishing index 2 of three steps sets the
        // current step to 3, which hides the arrow and text.
        currentStep = index + 1;
        setCurrentStep();
    }


}
