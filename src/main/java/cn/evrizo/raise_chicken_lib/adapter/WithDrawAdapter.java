/*
 * Binds a list of withdrawal options into a RecyclerView, one card per WithDrawItemBean, and picks
 * from the item's type which badge, countdown, progress bar and amount text to show. A full bind
 * rebuilds every view of a card. A payload bind refreshes only the progress, the selection styling
 * or the countdown. Visibility and horizontal bias go through a ConstraintSet that each holder
 * clones from its own layout and keeps across rebinds, so those changes show only after applyTo
 * runs. Clicks on unselected cards are passed to OnItemSelectListener with the bound position, and
 * rows appear only after setItems supplies a list.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import app.common.TimeFormatter;

import cn.evrizo.raise_chicken_lib.bean.withdraw.WithDrawItemBean;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;

public class WithDrawAdapter extends RecyclerView.Adapter<WithDrawAdapter.WithDrawViewHolder> {

    /**
     * Stored by reference in setItems and not copied, so later edits to the caller's list reach
     * the rows only when a notify call triggers a rebind.
     */
    private List<WithDrawItemBean> items;
    private Context context;
    private OnItemSelectListener listener;

    /**
     * The context resolves strings, drawables and colors during binding. The listener may be null,
     * and then clicks are dropped in onItemClick.
     */
    public WithDrawAdapter(Context context, OnItemSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so neither bind method runs and indexes items before
        // setItems has been called.
        return (items == null) ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public WithDrawViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_with_draw_layout, parent, false);
        return new WithDrawViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull WithDrawViewHolder holder, int position) {
        // Type 1 shows the badge and countdown, type 2 shows the badge and progress bar, and type
        // 3 shows only the badge. Any other type changes none of these, so the card keeps whatever
        // its recycled holder showed last.
        WithDrawItemBean bean = items.get(position);
        //显示与隐藏什么控件，需要根据bean中的type进行设置
        if (bean.getType() == 1) {
            // Visibility is written into the holder's ConstraintSet, not the view, and reaches the
            // layout only at the applyTo call at the end of this method. Each branch sets all four
            // views because the set keeps the state left by earlier binds of this recycled holder.
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getProgressBar(holder).getId(), View.INVISIBLE);
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getCurrentProgressText(holder).getId(), View.INVISIBLE);
            //显示还有多少时间失效
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getTimeText(holder).getId(), View.VISIBLE);
            //显示Flag
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getFlagText(holder).getId(), View.VISIBLE);
            // The badge text is the string resource passed through Base64Utils.decodeStr. The
            // other badges and the currency unit below are built the same way.
            WithDrawViewHolder.getFlagText(holder).setText(Base64Utils.decodeStr(context.getString(R.string.newcomer_withdrawal)));
            WithDrawViewHolder.getFlagText(holder).setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_eea501_to_fd7730_bg));
            // When no time remains, the text is cleared here.
            if (bean.getRemainTimeSeconds() > 0) {
                // Runs only for positive remaining seconds. Zero or negative seconds leave the
                // time text empty.
                String humanizedRemainTime = TimeFormatter.formatDuration(bean.getRemainTimeSeconds());
                WithDrawViewHolder.getTimeText(holder).setText(humanizedRemainTime + "后失效");
            } else {
                WithDrawViewHolder.getTimeText(holder).setText("");
            }
        } else if (bean.getType() == 2) {
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getProgressBar(holder).getId(), View.VISIBLE);
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getCurrentProgressText(holder).getId(), View.VISIBLE);
            //隐藏掉时间的显示
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getTimeText(holder).getId(), View.INVISIBLE);
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getFlagText(holder).getId(), View.VISIBLE);
            WithDrawViewHolder.getFlagText(holder).setText(Base64Utils.decodeStr(context.getString(R.string.red_envelope_withdrawal)));
            WithDrawViewHolder.getFlagText(holder).setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_fc8f32_to_fa3e35_bg));
            if (bean.getMinCoin() != 0) {
                // Float ratio of current coins to minimum coins. The minCoin != 0 guard avoids a
                // division by zero. Example: currentCoin 300 and minCoin 1000 give 0.3.
                float coinProgress = (float) bean.getCurrentCoin() / (float) bean.getMinCoin();
                if (coinProgress >= 1.0f) {
                    // At or above the target, the bar is pinned to its max and the label moves to
                    // the right edge with bias 1.0, so an overshoot such as 1500/1000 still shows
                    // 100%.
                    WithDrawViewHolder.getProgressBar(holder).setProgress(WithDrawViewHolder.getProgressBar(holder).getMax());
                    //此时进度文字需要将对齐方式设置成右对齐
                    WithDrawViewHolder.getConstraintSet(holder).setHorizontalBias(WithDrawViewHolder.getCurrentProgressText(holder).getId(), 1.0f);
                    WithDrawViewHolder.getCurrentProgressText(holder).setText("100%");
                } else {
                    // Example 0.3: progress 30, bias 0.3 - 0.2 = 0.1, label "30%". At 0.15 the
                    // bias would be -0.05, so the else branch clamps it to 0, which is
                    // left-aligned.
                    WithDrawViewHolder.getProgressBar(holder).setProgress((int) (coinProgress * 100));
                    //计算出文字的百分比显示应该往左多少
                    //0.2是偏移量
                    float progressTextTranslationX = coinProgress - 0.2f;
                    if (progressTextTranslationX > 0) {
                        WithDrawViewHolder.getConstraintSet(holder).setHorizontalBias(WithDrawViewHolder.getCurrentProgressText(holder).getId(), progressTextTranslationX);
                    } else {
                        //将对齐方式调整为左对齐
                        WithDrawViewHolder.getConstraintSet(holder).setHorizontalBias(WithDrawViewHolder.getCurrentProgressText(holder).getId(), 0.0f);
                    }
                    // The int cast truncates, so a ratio of 0.999 shows "99%", not 100%.
                    WithDrawViewHolder.getCurrentProgressText(holder).setText((int) (coinProgress * 100) + "%");
                }
            } else {
                // With no target amount the bar and label read zero. Bias is not set here, so it
                // keeps the value from the holder's previous bind.
                WithDrawViewHolder.getProgressBar(holder).setProgress(0);
                WithDrawViewHolder.getCurrentProgressText(holder).setText("0%");
            }
        } else if (bean.getType() == 3) {
            //隐藏掉进度条
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getProgressBar(holder).getId(), View.INVISIBLE);
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getCurrentProgressText(holder).getId(), View.INVISIBLE);
            //隐藏掉时间的显示
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getTimeText(holder).getId(), View.INVISIBLE);
            //显示提现提示Flag
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getFlagText(holder).getId(), View.VISIBLE);
            // Type 3 uses the same badge background as type 2 but shows no progress and no
            // countdown.
            WithDrawViewHolder.getFlagText(holder).setText(Base64Utils.decodeStr(context.getString(R.string.coin_withdraw)));
            WithDrawViewHolder.getFlagText(holder).setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_fc8f32_to_fa3e35_bg));
        }
        //根据type设置金额的显示
        if (bean.getType() == 1 || bean.getType() == 2) {
            //将金币数除以10000转换成金额，金额单位为元
            BigDecimal money = new BigDecimal(bean.getMinCoin()).divide(new BigDecimal(10000)).setScale(2, RoundingMode.HALF_UP);
            // The amount in yuan is minCoin / 10000 rounded half-up to two decimals. Dividing by a
            // power of ten always terminates, so divide without a MathContext cannot throw.
            // Example: 5000 gives "0.50".
            String mSrcMoney = money.toPlainString();
            if (!StringUtils.isEmpty(mSrcMoney)) {
                if (mSrcMoney.endsWith("0")) {
                    // Removes only one trailing zero: "0.50" becomes "0.5", "1.00" becomes "1.0",
                    // and "0.25" stays as it is.
                    mSrcMoney = mSrcMoney.substring(0, mSrcMoney.length() - 1);
                }
                SpannableString differentTextSizeString = new SpannableString(mSrcMoney + Base64Utils.decodeStr(context.getString(R.string.yuan)));
                // Only the final character of the combined string gets the absolute 17sp size. The
                // rest keeps the TextView's own size.
                differentTextSizeString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(17)), differentTextSizeString.length() - 1, differentTextSizeString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                WithDrawViewHolder.getMoneyText(holder).setText(differentTextSizeString);
            } else {
                WithDrawViewHolder.getMoneyText(holder).setText("");
            }
        } else if (bean.getType() == 3) {
            // For type 3 the amount comes from awardWeight by integer division by ten, so 55 gives
            // 5 and 9 gives 0. minCoin is not used here.
            int coinRate = bean.getAwardWeight();
            coinRate = coinRate / 10;
            SpannableString differentTextSizeString = new SpannableString(coinRate + Base64Utils.decodeStr(context.getString(R.string.yuan)));
            differentTextSizeString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(17)), differentTextSizeString.length() - 1, differentTextSizeString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            WithDrawViewHolder.getMoneyText(holder).setText(differentTextSizeString);
        }
        // A selected card gets the thicker colored stroke, colored text and a visible check flag.
        // Otherwise it gets the thin grey stroke, dark text and a hidden flag. The payload bind
        // repeats this styling, so keep both copies the same.
        if (bean.isSelect()) {
            WithDrawViewHolder.getMoneyText(holder).setBackground(context.getDrawable(R.drawable.radius_8dp_stroke_2point5dp_fa372e_bg));
            WithDrawViewHolder.getMoneyText(holder).setTextColor(context.getResources().getColor(R.color.fffa372e));
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getSelectFlag(holder).getId(), View.VISIBLE);
        } else {
            WithDrawViewHolder.getMoneyText(holder).setBackground(context.getDrawable(R.drawable.radius_8dp_storke_1dp_ffdbdbdb_bg));
            WithDrawViewHolder.getMoneyText(holder).setTextColor(context.getResources().getColor(R.color.ff2c2c2c));
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getSelectFlag(holder).getId(), View.INVISIBLE);
        }
        // Commits every visibility and bias change queued above. Without it only text, progress,
        // color and background changes would show.
        WithDrawViewHolder.getConstraintSet(holder).applyTo(WithDrawViewHolder.getParentLayout(holder));
        // The lambda captures the bean and position of this bind. A later bind of the same holder
        // replaces the listener.
        holder.itemView.setOnClickListener(v -> onItemClick(bean, position, v));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull WithDrawViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // Empty payloads fall back to super, and RecyclerView's default then calls the
        // two-argument full bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            WithDrawItemBean bean = items.get(position);
            // Payloads that are not Strings are ignored. Each String payload is handled by the
            // first block it matches, and do-while(false) lets break skip the remaining checks.
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    do {
                        // Recomputes progress from the bean with the same math and 0.2 offset as
                        // the full bind. It then applies the ConstraintSet so the new bias takes
                        // effect.
                        if (payload.equals("更新数据")) {
                            if (bean.getMinCoin() != 0) {
                                float coinProgress = (float) bean.getCurrentCoin() / (float) bean.getMinCoin();
                                if (coinProgress >= 1.0f) {
                                    WithDrawViewHolder.getProgressBar(holder).setProgress(WithDrawViewHolder.getProgressBar(holder).getMax());
                                    //此时进度文字需要将对齐方式设置成右对齐
                                    WithDrawViewHolder.getConstraintSet(holder).setHorizontalBias(WithDrawViewHolder.getCurrentProgressText(holder).getId(), 1.0f);
                                    WithDrawViewHolder.getCurrentProgressText(holder).setText("100%");
                                } else {
                                    WithDrawViewHolder.getProgressBar(holder).setProgress((int) (coinProgress * 100));
                                    float progressTextTranslationX = coinProgress - 0.2f;
                                    if (progressTextTranslationX > 0) {
                                        //计算出文字的百分比显示应该往左多少
                                        //0.2是偏移量
                                        WithDrawViewHolder.getConstraintSet(holder).setHorizontalBias(WithDrawViewHolder.getCurrentProgressText(holder).getId(), progressTextTranslationX);
                                    } else {
                                        //将对齐方式调整为左对齐
                                        WithDrawViewHolder.getConstraintSet(holder).setHorizontalBias(WithDrawViewHolder.getCurrentProgressText(holder).getId(), 0.0f);
                                    }
                                    WithDrawViewHolder.getCurrentProgressText(holder).setText((int) (coinProgress * 100) + "%");
                                }
                            } else {
                                WithDrawViewHolder.getProgressBar(holder).setProgress(0);
                                WithDrawViewHolder.getCurrentProgressText(holder).setText("0%");
                            }
                            WithDrawViewHolder.getConstraintSet(holder).applyTo(WithDrawViewHolder.getParentLayout(holder));
                            break;
                        }
                        // Both selection payloads restyle from bean.isSelect(), so the bean must
                        // already hold the new selection state when the notify with this payload
                        // is sent.
                        if (payload.equals("取消选中") || payload.equals("选中")) {
                            if (bean.isSelect()) {
                                WithDrawViewHolder.getMoneyText(holder).setBackground(context.getDrawable(R.drawable.radius_8dp_stroke_2point5dp_fa372e_bg));
                                WithDrawViewHolder.getMoneyText(holder).setTextColor(context.getResources().getColor(R.color.fffa372e));
                                WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getSelectFlag(holder).getId(), View.VISIBLE);
                            } else {
                                WithDrawViewHolder.getMoneyText(holder).setBackground(context.getDrawable(R.drawable.radius_8dp_storke_1dp_ffdbdbdb_bg));
                                WithDrawViewHolder.getMoneyText(holder).setTextColor(context.getResources().getColor(R.color.ff2c2c2c));
                                WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getSelectFlag(holder).getId(), View.INVISIBLE);
                            }
                            WithDrawViewHolder.getConstraintSet(holder).applyTo(WithDrawViewHolder.getParentLayout(holder));
                            break;
                        }
                        // Touches only text, so no applyTo is needed. With zero or negative
                        // seconds the old text stays, whereas the full bind clears it.
                        if (payload.equals("更新时间") && bean.getRemainTimeSeconds() > 0) {
                            String humanizedRemainTime = TimeFormatter.formatDuration(bean.getRemainTimeSeconds());
                            WithDrawViewHolder.getTimeText(holder).setText(humanizedRemainTime + "后失效");
                        }
                    } while (false);
                }
            }
        }
    }

    /**
     * A null list is ignored and the current list stays. Otherwise the reference is replaced and
     * every row goes through a full bind.
     */
    public void setItems(List<WithDrawItemBean> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * A selected card ignores clicks, so tapping it again does not reach the listener. position is
     * the value captured when the row was bound.
     */
    private void onItemClick(WithDrawItemBean bean, int position, View v) {
        //如果已经被选中了则不响应点击事件
        if (bean.isSelect()) {
            return;
        }
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    /**
     * Looks up the child views once per inflated row. The adapter reads them through the static
     * accessors below.
     */
    public class WithDrawViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout parentLayout;
        private TextView moneyText;
        private TextView flagText;
        private TextView timeText;
        private ProgressBar progressBar;
        private TextView currentProgressText;
        private ImageView selectFlag;
        private ConstraintSet constraintSet;

        public WithDrawViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            moneyText = itemView.findViewById(R.id.tv_money);
            flagText = itemView.findViewById(R.id.tv_flag);
            timeText = itemView.findViewById(R.id.tv_time);
            progressBar = itemView.findViewById(R.id.pb);
            currentProgressText = itemView.findViewById(R.id.tv_current_progress);
            selectFlag = itemView.findViewById(R.id.iv_select_flag);
            // Cloned once from the inflated layout. From then on this copy collects every
            // visibility and bias change for the holder's whole life, including after recycling.
            constraintSet = new ConstraintSet();
            constraintSet.clone(parentLayout);
        }

        public static TextView getMoneyText(WithDrawViewHolder holder) {
            return holder.moneyText;
        }

        public static ConstraintSet getConstraintSet(WithDrawViewHolder holder) {
            return holder.constraintSet;
        }

        public static TextView getTimeText(WithDrawViewHolder holder) {
            return holder.timeText;
        }

        public static TextView getCurrentProgressText(WithDrawViewHolder holder) {
            return holder.currentProgressText;
        }

        public static TextView getFlagText(WithDrawViewHolder holder) {
            return holder.flagText;
        }

        public static ProgressBar getProgressBar(WithDrawViewHolder holder) {
            return holder.progressBar;
        }

        public static ConstraintLayout getParentLayout(WithDrawViewHolder holder) {
            return holder.parentLayout;
        }

        public static ImageView getSelectFlag(WithDrawViewHolder holder) {
            return holder.selectFlag;
        }

    }

    /**
     * Receives the adapter position of a tapped card that was not yet selected.
     */
    public interface OnItemSelectListener {

        void onItemSelected(int position);

    }
}
