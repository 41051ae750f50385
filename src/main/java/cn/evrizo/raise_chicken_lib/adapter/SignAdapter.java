/*
 * Renders a horizontal row of daily check-in cells and lets the user claim the current day's feed.
 * setCheckinData supplies the 1-based current day and the day list, and onBindViewHolder picks one
 * of four looks per cell: today or another day, each either claimed or unclaimed. Only today's
 * unclaimed cell shows the feed label, which pulses with a scale animation started on attach and
 * cleared on detach or after a claim. Tapping that label calls QuaraNexApi checkIn. On success the
 * bean is marked, the cell is rebound through a string payload, a tip dialog is shown, the feed is
 * added to IndexViewModel, a statistics event is sent and the listener's onRefresh is called.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import app.chicken.IndexViewModel;

import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import quaranex.AwardCallback;
import quaranex.QuaraNexApi;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Shows the daily check-in row; tapping today's feed label claims that day's feed through
 * QuaraNexApi.
 */
public class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignViewHolder> {
    /**
     * Current day as a 1-based number, so the cell at index checkinDay - 1 is today; with 0 no
     * cell counts as today.
     */
    private int checkinDay;
    /**
     * Stays null until setCheckinData receives a non-null list, and getItemCount reports 0 until
     * then.
     */
    private List<MissionBean.CheckinBean.ListBean> checkinItems;
    /**
     * Computed once in the constructor, so a later change in screen width does not resize the
     * cells.
     */
    private int itemWidth;
    private Context context;
    /**
     * Created on the first successful claim and reused for later ones.
     */
    private FeedTipDialogFragment feedTipDialog;
    private FragmentManager fragmentManager;

    public interface VisibilityListener {
        void onVisibilityChanged(Rect position, boolean isVisible);
        void onRefresh();
    }

    private VisibilityListener listener;

    public SignAdapter(Context context,FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        // Splits the screen into five cells after subtracting four 12dp gaps and another 20dp. For
        // example, a 1080px screen at density 3 gives (1080 - 144 - 60) / 5 = 175px, and integer
        // division drops any remainder.
        itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12) * 4 - SizeUtils.dp2px(20)) / 5;
    }

    @Override
    public int getItemCount() {
        return checkinItems == null ? 0 : checkinItems.size();
    }


    /**
     * Cancels any running animation, then detaches it from the view; a null view is ignored.
     */
    public void clearAnimation(View feedText) {
        if (feedText == null) {
            return;
        }
        if (feedText.getAnimation() != null) {
            feedText.getAnimation().cancel();
        }
        feedText.clearAnimation();
        feedText.setAnimation(null);
    }
    /**
     * Clears first so a repeated attach does not stack animations; REVERSE with INFINITE makes the
     * label grow and shrink until clearAnimation is called.
     */
    public void startScaleAnimation(SignViewHolder holder) {
        if (holder.feedText == null) return;
        clearAnimation(holder.feedText);
        Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_12_to_10);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        holder.feedText.startAnimation(scaleAnimation);
    }

    public void setListener(VisibilityListener visibilityListener){
        this.listener = visibilityListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull @NotNull SignViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder == null) return;
        // Only today's unclaimed cell pulses, and every other case falls through to
        // clearAnimation, because a recycled holder may still carry the animation from another
        // position.
        if (holder.getAdapterPosition() == checkinDay - 1) {
            MissionBean.CheckinBean.ListBean listBean = checkinItems.get(holder.getAdapterPosition());
            // A null bean returns early, so any animation already on this holder is left running.
            if (listBean == null) {
                return;
            }
            if (!listBean.isIscheckin()) {
                startScaleAnimation(holder);
                return;
            }
        }
        clearAnimation(holder.feedText);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SignViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // With no payload, super forwards to the two-argument full bind.
        if (payloads == null || payloads.size() <= 0) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        if (checkinItems != null) {
            MissionBean.CheckinBean.ListBean listBean = checkinItems.get(position);
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    // The payload posted by claimFeed applies the same claimed look as a full
                    // bind, without redoing the width or the click handler.
                    if (((String) payload).equals("刷新签到信息")) {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.feedText.setVisibility(View.INVISIBLE);
                        holder.dayText.setText(String.format(context.getResources().getString(R.string.day), position + 1));
                        holder.dayText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                        holder.dayText.setAlpha(1f);
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                        holder.statusText.setTextSize(16);
                        holder.statusText.setText(context.getResources().getString(R.string.has_brought));
                        holder.signedIcon.setVisibility(View.VISIBLE);
                        holder.feedIcon.setAlpha(0.6f);
                    }
                }
            }
        }
    }

    /**
     * Sets the cell width, picks one of the four looks and registers the feed-label click on every
     * bound cell, although the label is visible only on today's unclaimed cell.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull SignViewHolder holder, int position) {
        // The cast works because onCreateViewHolder inflates against the RecyclerView parent,
        // which gives the item RecyclerView LayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        if (checkinItems != null) {
            MissionBean.CheckinBean.ListBean listBean = checkinItems.get(position);
            if (listBean == null) return;
            if (position == checkinDay - 1) {
                holder.dayText.setText(String.format(context.getResources().getString(R.string.day), position + 1));
                if (listBean.isIscheckin()) {//签到了，显示今日已签到
                    holder.signedIcon.setVisibility(View.VISIBLE);
                    holder.feedIcon.setAlpha(0.6f);
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.feedText.setVisibility(View.INVISIBLE);
                    holder.dayText.setAlpha(1f);
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                    holder.dayText.setText(String.format(context.getResources().getString(R.string.day), position + 1));
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                    holder.statusText.setTextSize(16);
                    holder.statusText.setText(context.getResources().getString(R.string.has_brought));
                } else {//未签到
                    holder.signedIcon.setVisibility(View.GONE);
                    holder.feedIcon.setAlpha(1f);
                    holder.dayText.setAlpha(0.7f);
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.ffffffff));
                    holder.statusText.setVisibility(View.GONE);
                    holder.feedText.setVisibility(View.VISIBLE);
                    // Shows how much feed today's claim will give, using the getNumberPart format.
                    holder.feedText.setText(String.format(context.getResources().getString(R.string.getNumberPart), listBean.getFeed()));
                }
            } else {
                // Cells other than today never show the feed label. INVISIBLE keeps its space, so
                // the row layout does not shift.
                holder.feedText.setVisibility(View.INVISIBLE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.dayText.setText(String.format(context.getResources().getString(R.string.day), position + 1));
                //非当天的签到情况
                if (listBean.isIscheckin()) {//签到了
                    holder.signedIcon.setVisibility(View.VISIBLE);
                    holder.feedIcon.setAlpha(0.6f);
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                    holder.dayText.setAlpha(1f);
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                    holder.statusText.setTextSize(16);
                    holder.statusText.setText(context.getResources().getString(R.string.has_brought));
                } else {//未签到
                    holder.signedIcon.setVisibility(View.GONE);
                    holder.feedIcon.setAlpha(1f);
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.ffffffff));
                    holder.dayText.setAlpha(0.7f);
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.ffffffff));
                    // Unclaimed past or future days show the feed amount in the status text at 18,
                    // while claimed cells use 16.
                    holder.statusText.setTextSize(18);
                    holder.statusText.setText(String.format(context.getResources().getString(R.string.feedCount), listBean.getFeed()));

                }
            }
            //点击
            QfqFunctionUtil.setClickEvent(holder.feedText, () -> onItemClick(holder, listBean));
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull SignViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder == null) return;
        // Stops the pulse when the cell scrolls off-screen; onViewAttachedToWindow restarts it if
        // the cell is still today's and unclaimed.
        clearAnimation(holder.feedText);
    }

    private void onItemClick(SignViewHolder holder, MissionBean.CheckinBean.ListBean listBean) {
        // Passes the holder along so claimFeed can stop that view's animation after success.
        claimFeed(holder, listBean);
    }

    @NonNull
    @NotNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false produces the RecyclerView LayoutParams
        // that onBindViewHolder casts.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_item, parent, false);
        return new SignViewHolder(view);
    }

    /**
     * Looks up the cell's views once so each bind can reuse them.
     */
    public class SignViewHolder extends RecyclerView.ViewHolder {
        private ImageView bgImage, feedIcon, signedIcon;
        private TextView dayText, statusText, feedText;

        public SignViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.iv_bg);
            feedIcon = itemView.findViewById(R.id.iv_feed_icon);
            signedIcon = itemView.findViewById(R.id.iv_signed);
            dayText = itemView.findViewById(R.id.tv_day);
            statusText = itemView.findViewById(R.id.tv_sign_status);
            feedText = itemView.findViewById(R.id.tv_get_feed);
        }
    }

    /**
     * checkinDay is always updated, but a null list keeps the previous list and triggers no
     * refresh, so the new day appears only at the next bind.
     */
    public void setCheckinData(int checkinDay, List<MissionBean.CheckinBean.ListBean> checkinItems) {
        this.checkinDay = checkinDay;
        if (checkinItems != null) {
            this.checkinItems = checkinItems;
            notifyDataSetChanged();
        }
    }

    /**
     * checkIn is sent without the bean, which is only marked claimed locally after success.
     */
    private void claimFeed(SignViewHolder holder, MissionBean.CheckinBean.ListBean listBean) {
        QuaraNexApi.getInstance().checkIn(new AwardCallback() {
            @Override
            public void onSuccess(Object data) {
                listBean.setIscheckin(true);
                // The position comes from indexOf rather than from the holder, because the holder
                // may be recycled while the request is pending. For example, if the user taps at
                // index 2 and the holder is rebound to index 5, indexOf still yields 2.
                int position = checkinItems == null ? -1 : checkinItems.indexOf(listBean);
                if (position >= 0) {
                    notifyItemChanged(position, "刷新签到信息");
                    // Clears the animation only if the holder still shows the claimed cell, so a
                    // recycled holder now showing another day keeps its own state.
                    if (holder.getAdapterPosition() == position) {
                        clearAnimation(holder.feedText);
                    }
                }
                if (feedTipDialog == null) {
                    feedTipDialog = new FeedTipDialogFragment();
                }
                // Skips the dialog if it is already showing or the fragment manager is gone; the
                // feed is still added below.
                if (!feedTipDialog.isAdded() && fragmentManager != null && !fragmentManager.isDestroyed()) {
                    feedTipDialog.showWithFeedCount(fragmentManager, "getFeedTipsDialogFragment", listBean.getFeed());
                }
                IndexViewModel.getInstance().addFeed(listBean.getFeed(), true);
                QfqStatistics.create("chickenGetFodder")
                        .params("chicken_getfodder_number", listBean.getFeed())
                        .params("chicken_getfodder_source", "签到")
                        .send();
                if (listener != null)
                    listener.onRefresh();
            }

            @Override
            public void error(int i, String s) {
                // Failure only shows a toast, and only when the message is non-empty. The bean
                // stays unclaimed, so the label remains tappable for a retry.
                if (!StringUtils.isEmpty(s))
                    ToastUtils.showShort("" + s);
            }
        });
    }

    public void releaseResources() {}
}
