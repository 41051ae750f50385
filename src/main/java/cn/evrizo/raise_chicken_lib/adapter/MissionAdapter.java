/*
 * Shows the daily feed missions in a RecyclerView and turns their type, status and freeze
 * countdown into each row's count label, ad icon, progress bar, button style, button text and
 * pulse animation. A button click is routed by mission type: it may call the listener, request
 * feed directly through collectFeed, or first play a reward ad through loadRewardAd and then
 * request feed with the ad token. A successful feed response writes the new status, freeze time
 * and button text back into the shared mission list. It then rebinds the row with the "更新按钮背景"
 * payload, which the three-argument onBindViewHolder handles without redoing the progress or count
 * views. The fields loadingAd, isNeedRequestLastGuide and enableGuide, and the two lazily created
 * dialogs, are shared by all rows. setMissions must supply a list before any row is shown.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedLoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.ads.AdLoader;

import ad.tracking.AdCallbacks;
import ad.tracking.EventDispatcher;

import bus.EventBusManager;

import app.common.IdCardUtil;
import app.common.TimeFormatter;

import event.MessageEvent;

import app.ads6.ScanFeatureManager;

import app.dialog3.AdRequest;

import app.chicken.IndexViewModel;

import app.api.ServiceManager;

import app.reward2.EventConfig;

import quaranex.AwardCallback;
import quaranex.QuaraNexApi;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * The missions list is kept by reference. Binding and requestFeed both write into the same bean
 * objects (title, button text, status, freeze seconds), so later binds read the changed values
 * rather than what the server first sent.
 */
public class MissionAdapter extends RecyclerView.Adapter<MissionAdapter.MissionViewHolder> {

    private Activity activity;
    /**
     * Null until setMissions receives a non-null list. getItemCount reports 0 while it is null, so
     * no bind runs before then.
     */
    private List<MissionBean.DaymissionlistBean> missions;
    private FragmentManager fragmentManager;
    /**
     * Created on the first showLoadingDialog call and reused. It is dismissed in the ad listener's
     * onResponse, or right away when there is no ad service.
     */
    private FeedLoadingDialogFragment feedLoadingDialog;
    /**
     * Created on the first successful feed result with feed above zero, then reused for later
     * results.
     */
    private FeedTipDialogFragment feedTipDialog;
    /**
     * May stay null; every call through it is guarded.
     */
    private MissionActionListener listener;
    /**
     * Set only by a type-3 click while enableGuide is true. It is passed to the tip dialog through
     * setLastGuide and reset after every successful feed callback, but not on error.
     */
    private boolean isNeedRequestLastGuide = false;
    /**
     * Blocks a second ad request while one is pending. It is cleared in the ad listener's
     * onResponse, or at once when no ad service is available.
     */
    private boolean loadingAd = false;
    /**
     * When true, clicks on a mission with status 3, or on a frozen mission, post a LAST_GUIDE_END
     * event before returning.
     */
    private boolean enableGuide = false;

    /**
     * Calls AdLoader.requestDefaultAd with the same ad code that a type-3 click passes to
     * claimReward when the featured path is not taken.
     */
    public MissionAdapter(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        AdLoader.requestDefaultAd(activity, "chicken_getfoddernow_reward");
    }

    /**
     * Caches the views of one mission_item row so each bind can reach them without repeated
     * findViewById calls.
     */
    public class MissionViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout parentLayout;
        private ImageView iconView;
        private TextView countView;
        private TextView titleView;
        private TextView tipsView;
        private LinearLayout buttonLayout;
        private TextView buttonText;
        private ImageView adIconView;
        private ProgressBar progressBar;
        private TextView progressText;
        private ImageView feedIconView;
        private Group progressGroup;
        private TextView awardCountView;

        public MissionViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            countView = itemView.findViewById(R.id.tv_count);
            titleView = itemView.findViewById(R.id.tv_title);
            tipsView = itemView.findViewById(R.id.tv_tips);
            buttonLayout = itemView.findViewById(R.id.ll_btn);
            buttonText = itemView.findViewById(R.id.tv_btn_content);
            adIconView = itemView.findViewById(R.id.iv_ad_icon);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            progressBar = itemView.findViewById(R.id.pb);
            progressText = itemView.findViewById(R.id.tv_current_progress);
            feedIconView = itemView.findViewById(R.id.iv_feed_icon);
            progressGroup = itemView.findViewById(R.id.pb_group);
            awardCountView = itemView.findViewById(R.id.tv_award_count);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps the adapter from indexing missions before
        // setMissions has run.
        return missions == null ? 0 : missions.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MissionViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition can return NO_POSITION (-1), and missions may be null; the exceptions
        // this raises are caught and printed so attaching never throws.
        try {
            int position = holder.getAdapterPosition();
            MissionBean.DaymissionlistBean mission = missions.get(position);
            if (mission != null) {
                if (mission.getType() == 1 || mission.getType() == 2
                        || mission.getType() == 5) {
                    if (mission.getStatus() == 2) {
                        startButtonAnimation(holder);
                    } else {
                        clearViewAnimation(holder.buttonLayout);
                    }
                } else if (mission.getType() == 3 || mission.getType() == 4
                        || mission.getType() == 6) {
                    if (mission.getStatus() != 3 && mission.getFreezeseconds() <= 0) {
                        startButtonAnimation(holder);
                    } else {
                        clearViewAnimation(holder.buttonLayout);
                    }
                } else {
                    clearViewAnimation(holder.buttonLayout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MissionViewHolder holder, int position) {
        // Needs a non-null missions list. getItemCount keeps position in range only once
        // setMissions has supplied one.
        MissionBean.DaymissionlistBean mission = missions.get(position);
        if (mission == null) {
            return;
        }

        // Count label: types 3 and 4 always format the count 1, and types 5 and 6 format the award
        // count when data exists. Every other type hides the label but keeps its space
        // (INVISIBLE).
        holder.countView.setVisibility(View.VISIBLE);
        if (mission.getType() == 3) {
            String feedCountUnit = activity.getResources().getString(R.string.feed_count_unit);
            holder.countView.setText(String.format(feedCountUnit, 1));
        } else {
            if (mission.getType() == 4) {
                String feedCountUnit = activity.getResources().getString(R.string.feed_count_unit);
                holder.countView.setText(String.format(feedCountUnit, 1));
            } else {
                if (mission.getType() == 5 || mission.getType() == 6) {
                    if (mission.getData() != null) {
                        String feedCountUnit = activity.getResources().getString(R.string.feed_count_unit);
                        holder.countView.setText(String.format(feedCountUnit, mission.getData().getAwardcount()));
                    }
                } else {
                    holder.countView.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Ad icon: types 3 and 6 show it unless the mission is at status 3 or still frozen, and
        // type 5 shows it only at status 2. Every other type hides it. The payload rebind repeats
        // these same rules.
        if (mission.getType() == 3 || mission.getType() == 6) {
            if (mission.getStatus() == 3 || mission.getFreezeseconds() > 0) {
                holder.adIconView.setVisibility(View.GONE);
            } else {
                holder.adIconView.setVisibility(View.VISIBLE);
            }
        } else if (mission.getType() == 5) {
            if (mission.getStatus() != 2) {
                holder.adIconView.setVisibility(View.GONE);
            } else {
                holder.adIconView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.adIconView.setVisibility(View.GONE);
        }

        // For type 5 at status 2 or 3, the title is written into the bean itself. An award count
        // of 3 gives "可领3份", and later payload rebinds keep showing it.
        if (mission.getType() == 5) {
            if (mission.getStatus() == 2 || mission.getStatus() == 3) {
                if (mission.getData() != null) {
                    String title = "可领" + mission.getData().getAwardcount() + "份";
                    mission.setTitle(title);
                }
            }
        }

        // A zero icon resource is skipped, so the image view keeps whatever image it already had.
        if (mission.getResIcon() != 0) {
            holder.iconView.setImageResource(mission.getResIcon());
        }

        String title = mission.getTitle();
        if (!StringUtils.isEmpty(title)) {
            holder.titleView.setText(title);
        } else {
            holder.titleView.setText("");
        }
        if (!StringUtils.isEmpty(mission.getTips())) {
            holder.tipsView.setText(mission.getTips());
        } else {
            holder.tipsView.setText("");
        }

        // The label's left margin is reset to 5dp on every bind. A recycled holder may still carry
        // the larger offset computed for another row below.
        ConstraintLayout.LayoutParams progressLayoutParams = (ConstraintLayout.LayoutParams)
                holder.progressText.getLayoutParams();
        progressLayoutParams.leftMargin = SizeUtils.dp2px(5);
        holder.progressText.setLayoutParams(progressLayoutParams);
        // Types 2 and 5 show the progress group in place of the tips text; all others do the
        // reverse at the else branch.
        if (mission.getType() == 2 || mission.getType() == 5) {
            holder.progressGroup.setVisibility(View.VISIBLE);
            holder.tipsView.setVisibility(View.INVISIBLE);
            if (mission.getData() != null) {
                holder.progressBar.setMax(mission.getData().getTotalcount());
                holder.progressBar.setProgress(mission.getData().getCompeletcount());
                String progress = null;
                // The percentage is complete/total rounded HALF_UP to two decimals, times 100,
                // then rounded to a whole number. For 1 of 3: 0.333… becomes 0.33, then 33.00,
                // then "33". For 2 of 3 it gives "67". A total of zero skips the block, which
                // avoids BigDecimal.divide throwing ArithmeticException.
                if (mission.getData().getTotalcount() != 0) {
                    BigDecimal completeCountDecimal = new BigDecimal(mission.getData().getCompeletcount());
                    BigDecimal totalCountDecimal = new BigDecimal(mission.getData().getTotalcount());
                    progress = completeCountDecimal.divide(totalCountDecimal, 2, RoundingMode.HALF_UP)
                            .multiply(BigDecimal.TEN)
                            .multiply(BigDecimal.TEN)
                            .setScale(0, RoundingMode.HALF_UP)
                            .toPlainString();
                    holder.progressText.setText(progress + "%");
                    String finalProgress = progress;
                    // The two nested post calls delay reading widths until the views have been
                    // laid out; before layout getWidth returns 0.
                    holder.progressBar.post(() -> {
                        int progressBarWidth = holder.progressBar.getWidth();
                        String width = "getWidth--->" + progressBarWidth;
                        holder.progressText.post(() -> {
                            int tv_current_progressWidth = holder.progressText.getWidth();
                            String tv_current_progressWidthStr = "tv_current_progressWidth--->" + tv_current_progressWidth;
                            // Offset that moves the percentage label to the end of the filled part of the bar
                            int d = progressBarWidth * Integer.parseInt(finalProgress) / 100 - tv_current_progressWidth;

                            // If d is 5dp or less, the margin stays at the 5dp set before the
                            // posts, keeping the label at the bar's start.
                            if (d - SizeUtils.dp2px(5) > 0) {
                                int i = d - SizeUtils.dp2px(5);
                                ConstraintLayout.LayoutParams currentLayoutParams = (ConstraintLayout.LayoutParams)
                                        holder.progressText.getLayoutParams();
                                currentLayoutParams.leftMargin = i;
                                holder.progressText.setLayoutParams(currentLayoutParams);
                            }
                        });
                    });
                }

                // A zero or negative award count still shows "x10"; otherwise the real count is
                // shown.
                if (mission.getData().getAwardcount() <= 0) {
                    holder.awardCountView.setText("x10");
                } else {
                    holder.awardCountView.setText("x" + mission.getData().getAwardcount());
                }
            }
            // Only type 2 keeps the award count text; type 5 clears it after it was set above.
            if (mission.getType() != 2) {
                holder.awardCountView.setText("");
            }
        } else {
            holder.progressGroup.setVisibility(View.INVISIBLE);
            holder.tipsView.setVisibility(View.VISIBLE);
        }
        // Type 6 tips highlight only the number. For an award count of 12 the text is
        // "倒计时结束可立领12份", "立领" starts at index 6, so start = 8 and end = 10, covering "12".
        if (mission.getType() == 6) {
            if (mission.getData() != null) {
                int awardCount = mission.getData().getAwardcount();
                String tips = "倒计时结束可立领" + awardCount + "份";
                SpannableString oSpannableString = new SpannableString(tips);
                String highlightTxt = "立领";
                String numStr = String.valueOf(awardCount);
                ForegroundColorSpan what = new ForegroundColorSpan(activity.getResources().getColor(R.color.fffb303b));
                int start = tips.indexOf(highlightTxt) + highlightTxt.length();
                int end = start + numStr.length();
                oSpannableString.setSpan(what, start, end, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tipsView.setText(oSpannableString);
                // While still frozen and not at status 3, the title is replaced by the formatted
                // remaining seconds followed by the award count.
                if (mission.getStatus() != 3 && mission.getFreezeseconds() > 0) {
                    holder.titleView.setText(TimeFormatter.formatSeconds(mission.getFreezeseconds()) + "后可领" +
                            mission.getData().getAwardcount() + "份");
                }

                // The button text is stored in the bean, not only in the view. The text block
                // below and the payload rebind both read it back from mission.getButton().
                if (mission.getStatus() == 3) {
                    mission.setButton("今日已领完");
                } else {
                    String getNumberPart = activity.getResources().getString(R.string.getNumberPart);
                    mission.setButton(String.format(getNumberPart, mission.getData().getAwardcount()));
                }
            }
        }

        // Types 3, 4 and 6 use the ffadb2ac drawable while frozen or at status 3, and the ffffbf25
        // drawable otherwise. Types 1, 2 and 5 pick a drawable per status 1, 2 or 3; any other
        // status leaves the recycled background unchanged.
        if (mission.getType() == 3 || mission.getType() == 4 || mission.getType() == 6) {
            if (mission.getFreezeseconds() > 0) {
                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
            } else {
                if (mission.getStatus() == 3) {
                    holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                } else {
                    holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
                }
            }
        } else if (mission.getType() == 1 || mission.getType() == 2
                || mission.getType() == 5) {
            if (mission.getStatus() == 1) {
                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ff44b6ff_to_ff159af0_bg));
            } else if (mission.getStatus() == 2) {
                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
            } else if (mission.getStatus() == 3) {
                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
            }
        }

        // Size and typeface are reset on every bind because the frozen branch below changes both,
        // and recycled holders would otherwise keep the smaller, non-bold style.
        holder.buttonText.setTextSize(17.f);
        holder.buttonText.setTypeface(Typeface.DEFAULT_BOLD);
        if (!StringUtils.isEmpty(mission.getButton())) {
            holder.buttonText.setText("" + mission.getButton());
        } else {
            holder.buttonText.setText("");
        }

        // A positive freeze time overrides whatever button text was set above with the formatted
        // countdown, in a smaller plain font.
        if (mission.getFreezeseconds() > 0) {
            holder.buttonText.setTextSize(15.f);
            holder.buttonText.setTypeface(Typeface.DEFAULT);
            holder.buttonText.setText("" + TimeFormatter.formatTime(mission.getFreezeseconds()));
        }

        // Press feedback: a down event stops the pulse and shrinks the button to 80%. Up or cancel
        // restores full scale and restarts the pulse under the same rules as
        // onViewAttachedToWindow.
        holder.buttonLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        clearViewAnimation(holder.buttonLayout);
                        holder.buttonLayout.setScaleX(0.8f);
                        holder.buttonLayout.setScaleY(0.8f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (mission != null) {
                            if ((mission.getType() == 1 || mission.getType() == 2
                                    || mission.getType() == 5) && mission.getStatus() == 2) {
                                startButtonAnimation(holder);
                            } else {
                                if (mission.getType() == 3 || mission.getType() == 4
                                        || mission.getType() == 6) {
                                    if (mission.getStatus() != 3
                                            && mission.getFreezeseconds() <= 0) {
                                        startButtonAnimation(holder);
                                    }
                                }
                            }
                        }
                        holder.buttonLayout.setScaleX(1f);
                        holder.buttonLayout.setScaleY(1f);
                        break;
                }
                // Returning false leaves the event unconsumed, so the click handler set just below
                // still receives the tap.
                return false;
            }
        });
        // The click handler captures the mission and the position from this bind. requestFeed
        // later uses that position to index missions again.
        QfqFunctionUtil.setClickEvent(holder.buttonLayout, () -> {
            // Status 3 is checked before the type switch, so no type can start a request once its
            // mission is at status 3.
            if (mission.getStatus() == 3) {
                ToastUtils.showShort("今日已领完");
                if (enableGuide) {
                    EventBusManager.getInstance().post(new MessageEvent("LAST_GUIDE_END", null));
                }
                return;
            }

            // 冻结的任务，不进行点击处理，用提示做处理
            if (mission.getFreezeseconds() > 0) {
                if (enableGuide) {
                    EventBusManager.getInstance().post(new MessageEvent("LAST_GUIDE_END", null));
                }
                String timeTips = TimeFormatter.formatTime(mission.getFreezeseconds());
                if (!StringUtils.isEmpty(timeTips)) {
                    // formatTime output may contain line breaks meant for the button; they are
                    // removed so the toast reads as one line.
                    timeTips = timeTips.replaceAll("\n", "");
                    ToastUtils.showShort(timeTips);
                }
                return;
            }

            // Every case below is reached only when the status is not 3 and the freeze time is 0
            // or less.
            int type = mission.getType();
            switch (type) {
                case 1:
                case 2:
                    // Types 1 and 2: status 1 hands off to the listener, and status 2 requests
                    // feed without an ad. Any other status does nothing.
                    if (mission.getStatus() == 1) {
                        if (listener != null) {
                            listener.onMissionAction();
                        }
                    } else if (mission.getStatus() == 2) {
                        collectFeed(position, mission, holder);
                    }
                    break;
                case 3:
                    // 看广告获取饲料
                    if (enableGuide) {
                        isNeedRequestLastGuide = true;
                    }
                    // The MMKV flag defaults to true and is cleared only after a successful
                    // featured ad. While it is set and EventConfig has a non-empty event name,
                    // that name is used as the ad code with the featured flag on and EventConfig's
                    // fullScreen setting. The early return then skips the default claim.
                    boolean isFirstLoadMissionTypeAdAd = MMKV.defaultMMKV().decodeBool("FIRST_LOAD_MISSION_TYPE_3_AD", true);
                    if (isFirstLoadMissionTypeAdAd) {
                        String eventName = EventConfig.getInstance().getEventName();
                        boolean featureAdLandSLot = EventConfig.getInstance().fullScreen;
                        if (!StringUtils.isEmpty(EventConfig.getInstance().getEventName())) {
                            loadRewardAd(position, mission, holder, eventName, true,
                                    featureAdLandSLot);
                            return;
                        }
                    }
                    claimReward(position, mission, holder, "chicken_getfoddernow_reward");
                    break;
                case 4:
                    // Type 4 requests feed directly, with no ad and all ad parameters null.
                    collectFeed(position, mission, holder);
                    break;
                case 5:
                    // Type 5 at status 2 plays an ad and claims. At status 1 it only reports what
                    // is missing: a total of 5 with 3 done shows "再喂2份即可领取哦". No toast appears
                    // when nothing is missing.
                    if (mission.getStatus() == 2) {
                        claimReward(position, mission, holder, "chicken_getfodderafter_reward");
                    } else if (mission.getStatus() == 1 && mission.getData() != null) {
                        int diff = mission.getData().getTotalcount() - mission.getData().getCompeletcount();
                        if (diff > 0) {
                            ToastUtils.showShort("再喂" + diff + "份即可领取哦");
                        }
                    }
                    break;
                case 6:
                    // Type 6 reaches here only when not frozen and not at status 3, because both
                    // cases returned earlier.
                    claimReward(position, mission, holder, "chicken_getfoddertime_reward");
                    break;
            }
        });
    }

    /**
     * The non-featured, non-full-screen path to loadRewardAd, used by type 5 at status 2, type 6,
     * and type 3 when the first-load path is not taken.
     */
    private void claimReward(int position, MissionBean.DaymissionlistBean mission,
                             MissionViewHolder holder, String adPosId) {
        loadRewardAd(position, mission, holder, adPosId,
                false, false);
    }

    /**
     * Ignores an empty ad code and any call made while an earlier request is pending. Otherwise it
     * sets loadingAd and shows the loading dialog before asking the ad service. Both are undone in
     * onResponse, or in the else branch when no service exists.
     */
    private void loadRewardAd(int position, MissionBean.DaymissionlistBean mission, MissionViewHolder holder,
                              String adPosId, boolean featureAdLandLot, boolean isFullScreen) {
        if (StringUtils.isEmpty(adPosId)) {
            return;
        }
        if (loadingAd) {
            return;
        }

        loadingAd = true;
        showLoadingDialog();
        if (ServiceManager.getAdService() != null) {
            AdRequest adRequest = new AdRequest(activity);
            adRequest.setAdCode(adPosId);
            adRequest.setFullScreen(isFullScreen);
            ServiceManager.getAdService().requestRewardAd(adRequest,
                    new AdCallbacks.AdRewardListener() {
                        // Filled by onVideoShow. If no video URL was reported before onResponse,
                        // it stays null and no encrypted content is sent.
                        public String videoUrl;

                        @Override
                        public void onResponse(boolean success, String adToken) {
                            if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
                                feedLoadingDialog.dismiss();
                            }
                            loadingAd = false;
                            if (success) {
                                // The raw show type (5 full-screen, 4 otherwise) is mapped through
                                // ScanFeatureManager.getAdCount. The mapped value is what gets reported
                                // and sent as the award type.
                                int showType = isFullScreen ? 5 : 4;
                                showType = ScanFeatureManager.getAdCount(showType);
                                String videoContent = null;
                                if (videoUrl != null) {
                                    // The video URL is AES-encrypted with QfqAESUtil before it is
                                    // reported and sent with the feed request.
                                    videoContent = QfqAESUtil.encrypt(videoUrl);
                                }
                                // ECPM is reported only for the non-full-screen case; a
                                // full-screen ad skips this step.
                                if (!isFullScreen) {
                                    IdCardUtil.reportEcpm(adToken,
                                            showType, 4, videoContent);
                                }

                                // The sub type passed on is the raw 5 or 4, while type is the
                                // value mapped through ScanFeatureManager. A normal ad sends
                                // getAdCount(4) as the type and 4 as the sub type.
                                int collectFeedRewardAdType = isFullScreen ? 5 : 4;
                                requestFeed(position, mission, holder, adToken, showType, collectFeedRewardAdType, videoContent);

                                // Only the featured first-load path, and only after a successful
                                // response, sets the member flag and clears the MMKV flag. Later
                                // type-3 clicks then use the default ad code.
                                if (featureAdLandLot) {
                                    QuaraNexApi.getInstance().setMemberFlag(adToken, videoUrl);
                                    MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                                }
                            } else {
                                // loadingAd was already cleared above, so the user can tap again
                                // to retry.
                                ToastUtils.showShort("加载失败，请稍后重试");
                            }
                        }

                        @Override
                        public void onVideoShow(String s) {
                            videoUrl = s;
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            // The three event callbacks are forwarded to EventDispatcher together
                            // with this listener instance and change no adapter state.
                            EventDispatcher.onAdVideoBarClick(this);
                        }

                        @Override
                        public void onRewardVerify() {
                            EventDispatcher.onRewardVerify(this);
                        }

                        @Override
                        public void onVideoSkip() {
                            EventDispatcher.onVideoSkip(this);
                        }
                    });
        } else {
            // Without an ad service, the dialog is dismissed and the guard released with no toast
            // and no feed request, so the click has no visible result.
            if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
                feedLoadingDialog.dismiss();
            }
            loadingAd = false;
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MissionViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        clearViewAnimation(holder.buttonLayout);
    }

    /**
     * Reuses one dialog instance and shows it only when it is not already added and the
     * FragmentManager is alive. Showing an added fragment again would throw IllegalStateException.
     */
    public void showLoadingDialog() {
        if (feedLoadingDialog == null) {
            feedLoadingDialog = new FeedLoadingDialogFragment();
        }
        if (!feedLoadingDialog.isAdded() && fragmentManager != null
                && !fragmentManager.isDestroyed()) {
            feedLoadingDialog.show(fragmentManager, "loading");
        }
    }

    @NonNull
    @Override
    public MissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item, parent, false);
        return new MissionViewHolder(view);
    }

    /**
     * Token, type, sub type and video content are null for a direct collection (collectFeed), and
     * filled in after a reward ad. The mission type is always sent.
     */
    public void requestFeed(int position, MissionBean.DaymissionlistBean mission, MissionViewHolder holder,
                            String token, Integer type, Integer subType, String videoUrl) {
        QuaraNexApi.getInstance().getTodayMissionAward(token, type, subType,
                videoUrl, mission.getType(), new AwardCallback<GetFeedResultBean>() {
                    @Override
                    public void onSuccess(GetFeedResultBean resultBean) {
                        // The pulse is stopped whenever the request succeeds. A rebind through
                        // notifyItemChanged below may start it again.
                        if (holder != null) {
                            clearViewAnimation(holder.buttonLayout);
                        }

                        // Statistics are sent for every non-null result, even when isResult() is
                        // false. Types 1 and 2 use their label from a Base64 string resource, and
                        // types 3 to 6 use fixed text. Any other type leaves the label empty, so
                        // no event is sent.
                        if (resultBean != null) {
                            String source = "";
                            switch (mission.getType()) {
                                case 1:
                                    source = Base64Utils.decodeStr(activity.getString(R.string.get_it_once_a_day));
                                    break;
                                case 2:
                                    source = Base64Utils.decodeStr(activity.getString(R.string.take_it_3_times_a_day));
                                    break;
                                case 3:
                                    source = "看广告领取";
                                    break;
                                case 4:
                                    source = "免广告领取";
                                    break;
                                case 5:
                                    source = "再喂n份领m份";
                                    break;
                                case 6:
                                    source = "a时段后可领b份";
                                    break;
                            }
                            if (!StringUtils.isEmpty(source)) {
                                QfqStatistics.create("chickenGetFodder")
                                        .params("chicken_getfodder_number", resultBean.getFeed())
                                        .params("chicken_getfodder_source", source)
                                        .send();
                            }
                        }

                        // Local state changes only when the server reports a positive result;
                        // otherwise only the statistics event, the guide-flag reset and
                        // onMissionEnd happen.
                        if (resultBean != null && resultBean.isResult()) {
                            if (resultBean.getFeed() > 0 && fragmentManager != null) {
                                if (feedTipDialog == null) {
                                    feedTipDialog = new FeedTipDialogFragment();
                                }
                                // The guide flag has to be set before showing, since the dialog
                                // reads it at that point; a dialog that is already added is not
                                // shown again.
                                feedTipDialog.setLastGuide(isNeedRequestLastGuide);
                                if (!feedTipDialog.isAdded() && !fragmentManager.isDestroyed()) {
                                    feedTipDialog.showWithFeedCount(fragmentManager,
                                            "getFeedTipsDialogFragment", resultBean.getFeed());
                                }
                            }
                            // 更新饲料数量
                            boolean isFeedIncome = mission.getType() != 1 && mission.getType() != 2;
                            // Types 1 and 2 pass false as the income flag to addFeed; every other
                            // type passes true.
                            IndexViewModel.getInstance().addFeed(resultBean.getFeed(), isFeedIncome);
                            // The bean is fetched again from the list by the position captured at
                            // bind time, and its status is replaced with the server's. A status of
                            // 3 forces the freeze time to 0; any other status takes the server's
                            // freeze seconds.
                            MissionBean.DaymissionlistBean targetMission = missions.get(position);
                            targetMission.setStatus(resultBean.getStatus());
                            // 更新冻结事时间
                            if (targetMission.getStatus() == 3) {
                                targetMission.setFreezeseconds(0);
                            } else {
                                targetMission.setFreezeseconds(resultBean.getFreezeseconds());
                            }
                            // 更新按钮文案
                            if (targetMission.getStatus() == 3) {
                                targetMission.setButton("今日已领完");
                                // This payload string must match the one checked in the
                                // three-argument onBindViewHolder, or the rebind would ignore it.
                                notifyItemChanged(position, "更新按钮背景");
                            } else if (targetMission.getFreezeseconds() > 0) {
                                // A frozen result blanks the button text and calls onMissionStart
                                // instead of notifying the item, so the row keeps its current
                                // views.
                                targetMission.setButton("");
                                if (listener != null) {
                                    listener.onMissionStart();
                                }
                            } else {
                                targetMission.setButton("去完成");
                                notifyItemChanged(position, "更新按钮背景");
                            }
                        }
                        // Runs on every successful callback, even with a null or negative result.
                        // The error path skips both the reset and onMissionEnd.
                        isNeedRequestLastGuide = false;
                        if (listener != null) {
                            listener.onMissionEnd();
                        }
                    }

                    @Override
                    public void error(int code, String message) {
                        // On error only the server message is shown; the mission, the guide flag
                        // and the listener are left unchanged.
                        ToastUtils.showShort(message + "");
                    }
                });
    }

    /**
     * Any running animation is cleared first so one button never runs two. The scale_12_to_10
     * animation then repeats in reverse without end. It stops on touch down, detach, a qualifying
     * payload rebind, or a successful feed request.
     */
    public void startButtonAnimation(MissionViewHolder holder) {
        if (holder.buttonLayout == null) {
            return;
        }
        clearViewAnimation(holder.buttonLayout);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.scale_12_to_10);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        holder.buttonLayout.startAnimation(animation);
    }

    /**
     * A null view is ignored. The running animation is cancelled, then detached with
     * clearAnimation and setAnimation(null), so getAnimation returns null afterwards.
     */
    public void clearViewAnimation(View view) {
        if (view == null) {
            return;
        }
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
        view.clearAnimation();
        view.setAnimation(null);
    }

    /**
     * Direct collection with no ad: every ad-related argument of requestFeed is null.
     */
    public void collectFeed(int position, MissionBean.DaymissionlistBean mission,
                            MissionViewHolder holder) {
        requestFeed(position, mission, holder, null, null, null, null);
    }

    public void setListener(MissionActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current list is kept. A non-null list triggers a full rebind
     * of every row.
     */
    public void setMissions(List<MissionBean.DaymissionlistBean> missions) {
        if (missions != null) {
            this.missions = missions;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MissionViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads == null || payloads.size() <= 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            MissionBean.DaymissionlistBean mission = missions.get(position);
            for (int i = 0; i < payloads.size(); i++) {
                Object object = payloads.get(i);
                if (object instanceof String) {
                    String message = (String) object;
                    if (message.equals("更新按钮背景")) {
                        // A null mission ends the whole method, including any later payloads in
                        // the list.
                        if (mission == null) {
                            return;
                        }
                        if (mission.getType() == 3 || mission.getType() == 6) {
                            if (mission.getStatus() == 3 || mission.getFreezeseconds() > 0) {
                                holder.adIconView.setVisibility(View.GONE);
                            } else {
                                holder.adIconView.setVisibility(View.VISIBLE);
                            }
                        } else if (mission.getType() == 5) {
                            if (mission.getStatus() != 2) {
                                holder.adIconView.setVisibility(View.GONE);
                            } else {
                                holder.adIconView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.adIconView.setVisibility(View.GONE);
                        }

                        if (mission.getType() == 1 || mission.getType() == 2
                                || mission.getType() == 5) {
                            if (mission.getStatus() == 1) {
                                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ff44b6ff_to_ff159af0_bg));
                            } else if (mission.getStatus() == 2) {
                                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
                            } else if (mission.getStatus() == 3) {
                                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                            }
                        } else if (mission.getType() == 3 || mission.getType() == 4 ||
                                mission.getType() == 6) {
                            if (mission.getFreezeseconds() > 0) {
                                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                            } else {
                                if (mission.getStatus() == 3) {
                                    holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                                } else {
                                    holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
                                }
                            }
                        }

                        // Same pulse rules as onViewAttachedToWindow, applied here because the
                        // status or freeze time may have just changed.
                        if (mission.getType() == 1 || mission.getType() == 2 ||
                                mission.getType() == 5) {
                            if (mission.getStatus() == 2) {
                                startButtonAnimation(holder);
                            } else {
                                clearViewAnimation(holder.buttonLayout);
                            }
                        } else if (mission.getType() == 3 || mission.getType() == 4
                                || mission.getType() == 6) {
                            if (mission.getStatus() != 3 && mission.getFreezeseconds() <= 0) {
                                startButtonAnimation(holder);
                            } else {
                                clearViewAnimation(holder.buttonLayout);
                            }
                        } else {
                            clearViewAnimation(holder.buttonLayout);
                        }

                        // The title comes from the bean, so a type-5 title written during the full
                        // bind is kept here.
                        if (!StringUtils.isEmpty(mission.getTitle())) {
                            holder.titleView.setText(mission.getTitle());
                        } else {
                            holder.titleView.setText("");
                        }
                        if (!StringUtils.isEmpty(mission.getTips())) {
                            holder.tipsView.setText(mission.getTips());
                        } else {
                            holder.tipsView.setText("");
                        }

                        // Rebuilds the type-6 tips, countdown title and stored button text exactly
                        // as the full bind does, so both paths agree.
                        if (mission.getType() == 6) {
                            if (mission.getData() != null) {
                                int awardCount = mission.getData().getAwardcount();
                                String tips = "倒计时结束可立领" + awardCount + "份";
                                SpannableString oSpannableString = new SpannableString(tips);
                                String highlightTxt = "立领";
                                String numStr = String.valueOf(awardCount);
                                ForegroundColorSpan what = new ForegroundColorSpan(
                                        activity.getResources().getColor(R.color.fffb303b));
                                int start = tips.indexOf(highlightTxt) + highlightTxt.length();
                                int end = start + numStr.length();
                                oSpannableString.setSpan(what, start, end, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
                                holder.tipsView.setText(oSpannableString);

                                if (mission.getStatus() != 3 && mission.getFreezeseconds() > 0) {
                                    holder.titleView.setText(TimeFormatter.formatSeconds(mission.getFreezeseconds()) + "后可领" +
                                            mission.getData().getAwardcount() + "份");
                                }

                                if (mission.getStatus() == 3) {
                                    mission.setButton("今日已领完");
                                } else {
                                    String getNumberPart = activity.getResources().getString(R.string.getNumberPart);
                                    mission.setButton(String.format(getNumberPart, mission.getData().getAwardcount()));
                                }
                            }
                        }

                        holder.buttonText.setTextSize(17.f);
                        holder.buttonText.setTypeface(Typeface.DEFAULT_BOLD);
                        if (!StringUtils.isEmpty(mission.getButton())) {
                            holder.buttonText.setText("" + mission.getButton());
                        } else {
                            holder.buttonText.setText("");
                        }

                        // After a frozen result the button shows the countdown in the smaller
                        // plain font, replacing the stored button text.
                        if (mission.getFreezeseconds() > 0) {
                            holder.buttonText.setTextSize(15.f);
                            holder.buttonText.setTypeface(Typeface.DEFAULT);
                            holder.buttonText.setText("" + TimeFormatter.formatTime(mission.getFreezeseconds()));
                        }
                    }
                }
            }
        }
    }

    /**
     * onMissionStart is called when a successful result leaves the mission frozen. onMissionAction
     * is called on a type-1 or type-2 click at status 1. onMissionEnd is called after every
     * successful feed request.
     */
    public interface MissionActionListener {
        void onMissionStart();

        void onMissionAction();

        void onMissionEnd();
    }


    /**
     * Read when a button is clicked, so a change takes effect on the next tap without a rebind.
     */
    public void setEnableGuide(boolean enableGuide) {
        this.enableGuide = enableGuide;
    }

}
