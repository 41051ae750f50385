/*
 * Runs the chicken-raising screen: balance text, two withdraw buttons, chicken move and eat Lottie
 * animations, a weight progress bar and a mission list. A ChickenController does the loading and
 * the actions, and reports back through the callbacks this fragment overrides, such as
 * onIndexDataLoaded, showBalance, updateFeedMark, updateWeightProgress and playEatAnimation.
 * Visibility and size changes are written into ConstraintSet copies cloned in initViews and then
 * applied to their layouts. The order is: onCreateView builds the controller and binds views, the
 * first onResume of each view starts observation, and onDestroyView removes the observers and
 * re-arms that first-resume step.
 */
package cn.evrizo.raise_chicken_lib.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.evrizo.raise_chicken_lib.adapter.IndexMissionNewAdapter;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.decoration.IndexMissDecoration;
import cn.evrizo.raise_chicken_lib.view.CustomRoundImageView;
import cn.evrizo.raise_chicken_lib.view.MarqueeTextView;
import cn.evrizo.raise_chicken_lib.view.QfqFloatPacketView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import bus.EventBusManager;

import app.checkin2.SessionManager;

import app.chicken.ChickenController;
import app.chicken.AdGate;
import app.chicken.IndexViewModel;

import app.webview.TitleBarConfig;

import app.api.ServiceManager;

import app.history2.AccessTokenManager;
import app.history2.FeatureNavigator;

import app.reward2.UserInfo;

import event.MessageEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * @description: 养鸡 - 鸡
 */
public class QuaraNexFragment extends BaseFragment implements AdGate {

    private static final String TAG = "QuaraNexFragment";

    /**
     * Created only when null, so one controller outlives view recreation; every use is
     * null-checked.
     */
    private ChickenController presenter;

    private ConstraintLayout newParentLayout;

    /**
     * Cleared in onDestroyView, so a recreated view runs initData again.
     */
    private boolean hasResumed;//是否执行过resume

    /**
     * Not reset with the view, so the refreshMissionState call in onIndexDataLoaded runs at most
     * once per fragment instance.
     */
    private boolean firstLoad = true;//是否首次加载

    private QfqFloatPacketView floatPacketView;
    private ImageView redPacketImage;
    private ConstraintLayout chickenLayout;
    //现金可提现
    private MarqueeTextView balanceText;
    private TextView moneyText;
    //体重进度条
    private ProgressBar weightProgressBar;
    private CustomRoundImageView progressShadowImage;
    //申请提现
    private TextView withdrawText;
    private TextView withdrawText2;
    private Group progressGroup;
    private ConstraintLayout withdrawLayout;
    //放鸡动画
    private LottieAnimationView chickenMoveAnim;
    //吃饲料动画
    private LottieAnimationView chickenEatAnim;

    private TextView currentWeightText;
    private TextView chickenTitleText;
    //喂鸡标记
    private TextView feedMarkText;
    private RecyclerView contentRecycler;
    private IndexMissionNewAdapter missionAdapter;

    /**
     * ConstraintSet.applyTo also restores the stored visibility of every child it cloned, so
     * visibility changes are recorded in these sets and not set on the views directly; otherwise
     * the next applyTo would undo them.
     */
    private ConstraintSet parentConstraintSet;

    private ConstraintSet chickenConstraintSet, withdrawConstraintSet;

    /**
     * Built on the first eat animation and reused, so the end handler is the same object each
     * time.
     */
    private Animator.AnimatorListener animatorListener;

    public QuaraNexFragment() {
    }

    public static QuaraNexFragment newInstance() {

        Bundle args = new Bundle();

        QuaraNexFragment fragment = new QuaraNexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_raise_chicken;
    }

    /**
     * initViews must run before setListeners, because the listeners attach to the views it finds;
     * the registration check stops a second registration when the view is recreated.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        if (presenter == null) {
            presenter = new ChickenController(this,getActivity());
        }
        initViews();
        setListeners();
    }

    /**
     * Unregisters only when the whole fragment is destroyed, so withdraw events still arrive
     * between onDestroyView and a new view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    /**
     * getViewLifecycleOwner throws when no view is present; the catch prints the error, so
     * hasResumed is still reset and super still runs.
     */
    @Override
    public void onDestroyView() {
        try {
            SessionManager.getInstance().getBalanceLiveData().removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().completed.removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().refreshing.removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().frozen.removeObservers(getViewLifecycleOwner());
            IndexViewModel.getInstance().visible.removeObservers(getViewLifecycleOwner());
        } catch (Exception e) {
            e.printStackTrace();
        }
        hasResumed = false;
        super.onDestroyView();
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        String msg = "onFragmentVisible--->" + visible;
        // Acts only while attached; the mission state is refreshed before scheduleRun starts the
        // queued page tasks.
        if (visible && this.isAdded()) {
            if(presenter != null){
                presenter.refreshMissionState();
            }
            scheduleRun();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null && !StringUtils.isEmpty(event.action)) {
            if (event.action.equals("WITHDRAW_SUCCESS")) {
                // Reloads only after the controller has loaded once, so an event before the first
                // load does not add a request.
                if (presenter != null && presenter.dataLoaded) {
                    presenter.loadIndexData();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs only once per view. Later resumes of the same view skip it, so observers
        // are not added again.
        if (hasResumed)
            return;
        hasResumed = true;

        initData();
    }

    private void initData() {
        refreshViews();
    }

    /**
     * observeData binds to the current view lifecycle, which is why the hasResumed guard limits
     * this to once per view; calling it again would stack observers.
     */
    private void refreshViews() {
        if (presenter != null) {
            presenter.observeData(this.getViewLifecycleOwner());
            presenter.resetCoin();
        }
        // Requests a token of type 2 with no callback only when the manager reports that it needs
        // a refresh.
        if (AccessTokenManager.getInstance().needsRefresh(2)) {
            AccessTokenManager.getInstance().requestToken(2, null);
        }
        boolean hasClickRedPack = UserInfo.getInstance().isUnshowPhotoNewyear();
        // The red packet image stays hidden once the user-info flag is set; going through
        // parentConstraintSet keeps the choice from being reset by a later applyTo.
        parentConstraintSet.setVisibility(redPacketImage.getId(), hasClickRedPack ? View.GONE : View.VISIBLE);
        parentConstraintSet.applyTo(newParentLayout);
    }

    @Override
    public void refreshData() {
        // Same effect as close: the queue moves to its next task.
        scheduleRunNext();
    }

    @Override
    public void close() {
        // The controller ends each queued page task here; the queue goes on to the next one.
        scheduleRunNext();
    }


    /**
     * The three ConstraintSets are cloned only after every view is found, and before any
     * controller callback edits them.
     */
    private void initViews() {
        newParentLayout = findViewById(R.id.cl_new_parent);
        //现在金额可提现
        withdrawLayout = findViewById(R.id.cl_withdraw);
        moneyText = findViewById(R.id.tv_money);
        withdrawText = findViewById(R.id.tv_withdraw);
        withdrawText.setText(Base64Utils.decodeStr(getString(R.string.withdrawal)));
        balanceText = findViewById(R.id.tv_account_balance);
        balanceText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A TextView marquee scrolls only while it has focus or is selected, so focus is requested
        // here.
        balanceText.requestFocus();
        withdrawText2 = findViewById(R.id.tv_withdraw2);
        withdrawText2.setText(Base64Utils.decodeStr(getString(R.string.withdrawal)));
        //鸡
        chickenLayout = findViewById(R.id.cl_chicken);
        chickenMoveAnim = findViewById(R.id.lottie_chicken_move);
        chickenEatAnim = findViewById(R.id.lottie_chicken_eat);
        //鸡名字
        chickenTitleText = findViewById(R.id.tv_chicken_title);
        //体重进度条
        weightProgressBar = findViewById(R.id.pb_chicken_weight);
        progressShadowImage = findViewById(R.id.pb_iv_shadow);
        currentWeightText = findViewById(R.id.tv_current_weight);
        progressGroup = findViewById(R.id.group_pb);
        //喂鸡标记
        feedMarkText = findViewById(R.id.tv_feed_mark);
        floatPacketView = findViewById(R.id.qfq_float_packet_view);
        //内容
        contentRecycler = findViewById(R.id.rv_content);
        redPacketImage = findViewById(R.id.iv_get_red_packet);

        parentConstraintSet = new ConstraintSet();
        parentConstraintSet.clone(newParentLayout);

        chickenConstraintSet = new ConstraintSet();
        chickenConstraintSet.clone(chickenLayout);
        withdrawConstraintSet = new ConstraintSet();
        withdrawConstraintSet.clone(withdrawLayout);

        contentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        missionAdapter = new IndexMissionNewAdapter(getContext());
        contentRecycler.addItemDecoration(new IndexMissDecoration(getContext()));
        contentRecycler.setAdapter(missionAdapter);
        // The cast fails if the item animator is null or of another type; the catch lets setup go
        // on. Turning off change animations keeps notifyItemChanged from cross-fading a row on
        // each update.
        try {
            //关闭默认的变更动画
            ((SimpleItemAnimator) contentRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 监听生命周期
        if (floatPacketView != null) {
            floatPacketView.bindLifecycle(getViewLifecycleOwner());
        }
    }

    private void setListeners() {
        //点击红包
        floatPacketView.setListener(new QfqFloatPacketView.ClickListener() {
            @Override
            public void onClick() {
                if (presenter != null) {
                    presenter.showRedPacketFeed();
                }
            }
        });
        // Both withdraw texts open the same dialog with false.
        QfqFunctionUtil.setClickEvent(withdrawText, () -> onWithdrawClick());
        QfqFunctionUtil.setClickEvent(withdrawText2, () -> onWithdrawTextClick());
        //养鸡中
        QfqFunctionUtil.setClickEvent(chickenLayout, () -> onChickenLayoutClick());
        QfqFunctionUtil.setClickEvent(redPacketImage, () -> onRedPacketClick());
    }

    private void onWithdrawClick() {
        if (presenter != null) {
            presenter.showWithdrawDialog(false);
        }
    }

    private void onWithdrawTextClick() {
        if (presenter != null) {
            presenter.showWithdrawDialog(false);
        }
    }

    private void onChickenLayoutClick() {
        if (presenter != null) {
            // A chicken tap shows loading and then calls loadMission(true); index data loads use
            // false.
            presenter.showLoading();
            presenter.loadMission(true);
        }
    }

    private void onRedPacketClick() {
        FeatureNavigator.getInstance().startFeature(getActivity(), 13);
    }

    private void showAd(TitleBarConfig config) {
        if (ServiceManager.getPluginProvider() != null && config != null) {
            ServiceManager.getPluginProvider().openWebView(getContext(), config);
        }
    }

    /**
     * Hands the runnable to postTask, so the controller can defer its work until the fragment is
     * ready to run it.
     */
    @Override
    public void runWhenReady(Runnable runnable) {
        postTask(runnable);
    }

    @Override
    public void onIndexDataLoaded(IndexData indexData) {
        if (indexData != null) {
            // The data is stored in the shared IndexViewModel before the list is filled, so other
            // observers of that model see the same data.
            IndexViewModel.getInstance().setIndexData(indexData);//保存首页数据到ViewModel中
            String dump = "indexData--->" + indexData.toString();
            missionAdapter.setData(indexData.getIndexMissionDataList());
        }
        if (presenter != null) {
            // Runs even when indexData is null, so missions still load after an empty response.
            presenter.loadMission(false);
        }
        // Runs only when the first data arrives while the fragment is visible; otherwise
        // onFragmentVisible does the refresh later.
        if (firstLoad && fragmentVisible && presenter != null) {
            firstLoad = false;
            presenter.refreshMissionState();
        }
    }

    @Override
    public void notifyMissionChanged(int position, String payload) {
        try {
            if (missionAdapter != null) {
                // An empty payload rebinds the whole row; a payload lets the adapter do a partial
                // bind. Exceptions are printed, not passed on.
                if (StringUtils.isEmpty(payload)) {
                    missionAdapter.notifyItemChanged(position);
                } else {
                    missionAdapter.notifyItemChanged(position, payload);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBalance(int balance) {
        // The int is divided by 10000 and rounded down to two places, then trailing zeros are
        // dropped. For example, 123456 gives 12.3456, then 12.34; 50000 gives 5.00, shown as 5;
        // 1200 gives 0.12. FLOOR rounds toward negative infinity, so -15 gives -0.01.
        BigDecimal amount = new BigDecimal(balance);
        BigDecimal divide = amount.divide(new BigDecimal(10000), 2, RoundingMode.FLOOR);
        String text = divide.stripTrailingZeros().toPlainString();
        if (balanceText != null) {
            balanceText.setText(text + Base64Utils.decodeStr(getString(R.string.yuan)));
        }
    }

    @Override
    public void updateFeedMark(int mark) {
        // A positive mark shows the count; zero or less clears the text and uses INVISIBLE, so the
        // badge keeps its space in the layout.
        if (mark > 0) {
            feedMarkText.setText(mark + "");
            chickenConstraintSet.setVisibility(feedMarkText.getId(), View.VISIBLE);
        } else {
            feedMarkText.setText("");
            chickenConstraintSet.setVisibility(feedMarkText.getId(), View.INVISIBLE);
        }
        chickenConstraintSet.applyTo(chickenLayout);
    }

    @Override
    public void updateMoneyView(CharSequence money, boolean hasData, boolean needFeed) {
        // A null money value keeps the previous text.
        if (money != null) {
            moneyText.setText(money);
        }
        // Without data, the progress group is GONE and its space collapses.
        if (hasData) {
            chickenConstraintSet.setVisibility(progressGroup.getId(), View.VISIBLE);
        } else {
            chickenConstraintSet.setVisibility(progressGroup.getId(), View.GONE);
        }
        chickenConstraintSet.applyTo(chickenLayout);

        // withdrawConstraintSet is re-applied with the state it holds, without changes made here.
        withdrawConstraintSet.applyTo(withdrawLayout);
    }

    /**
     * 更新进度条 - 体重
     */
    @Override
    public void updateWeightProgress(CharSequence chickenTitle, boolean hasData, int currentMoney, int maxMoney) {
        if (hasData) {
            // The max is set before the progress, so the progress is checked against the new
            // range.
            weightProgressBar.setMax(maxMoney);
            if (chickenTitle != null) {
                currentWeightText.setText(chickenTitle);
            }
            weightProgressBar.setProgress(currentMoney);
            // The shadow width is the filled share of the measured bar minus 10dp. For example,
            // with progress 30, max 100, a 600px bar and 10dp at 30px: 30*600/100 = 180, and
            // 180-30 = 150px. Multiplying before dividing keeps int precision.
            int progressWidth = (currentMoney * weightProgressBar.getMeasuredWidth() / weightProgressBar.getMax()) - SizeUtils.dp2px(10);
            // Before layout the measured width is 0, so the result is negative and the shadow
            // keeps its previous width.
            if (progressWidth > 0) {
                chickenConstraintSet.constrainWidth(progressShadowImage.getId(), progressWidth);
                progressShadowImage.setImageResource(R.drawable.pb_shadow);
                chickenConstraintSet.applyTo(chickenLayout);
            }

            // With data, the title view gets the string resource, and the passed title goes to the
            // weight text.
            if (chickenTitleText != null) {
                chickenTitleText.setText(Base64Utils.decodeStr(getString(R.string.index_raise_mission_title)));
            }
            if (currentWeightText != null) {
                if (chickenTitle != null) {
                    currentWeightText.setText(chickenTitle);
                }
            }
        } else {
            // Without data, the passed title goes to the title view, and the bar and shadow stay
            // as they were.
            if (chickenTitle != null) {
                chickenTitleText.setText(chickenTitle);
            }
        }
    }

    @Override
    public void playEatAnimation() {
        // Shows the eat animation and hides the move animation in the same set, then applies it
        // once, so the swap happens in a single layout pass.
        chickenConstraintSet.setVisibility(chickenEatAnim.getId(), View.VISIBLE);
        if (animatorListener == null) {
            //吃饲料后的处理
            animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the animation ends, the move animation comes back and the eat animation
                    // is hidden, again through the shared set, and then the controller is told
                    // that feeding succeeded.
                    if (chickenMoveAnim != null) {
                        //吃完饲料重新显示
                        chickenConstraintSet.setVisibility(chickenMoveAnim.getId(), View.VISIBLE);
                    }
                    //动画结束隐藏
                    chickenConstraintSet.setVisibility(chickenEatAnim.getId(), View.INVISIBLE);
                    chickenConstraintSet.applyTo(chickenLayout);
                    // Runs once per animation end, because only this listener is attached.
                    presenter.showFeedSuccess();
                }
            };
        }
        //播放吃动画
        chickenEatAnim.removeAllAnimatorListeners();
        // Removing every listener first keeps one copy attached, so showFeedSuccess never fires
        // twice per run.
        chickenEatAnim.addAnimatorListener(animatorListener);
        // A running animation is not restarted; its end still triggers the single listener.
        if (!chickenEatAnim.isAnimating()) {
            chickenEatAnim.playAnimation();
        }
        //隐藏放鸡动画
        chickenConstraintSet.setVisibility(chickenMoveAnim.getId(), View.INVISIBLE);
        // Applies the eat-visible and move-hidden states together.
        chickenConstraintSet.applyTo(chickenLayout);
    }
}
