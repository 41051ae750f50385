/*
 * Shows a reward popup that previews an amount computed from the player's weight, plays an entry
 * animation, and lets the player start an answer challenge or close. initView runs in a fixed
 * order: index weights load before showAward reads them, and findViews runs before init and
 * playEntryAnimation because it creates the ConstraintSet that both apply. The challenge path
 * shows a loading dialog, picks a question from the bundled JSON or the server, stores it under
 * "answer_data" in WeakObjectCache and opens AnswerActivityDialog. Closing, by button or back key,
 * either finishes at once or first shows an ad, depending on a WindowSettings flag.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import ad.tracking.AdCallbacks;
import app.key.AssetReader;
import app.common.WeakObjectCache;
import app.dialog3.AdRequest;
import app.api.ServiceManager;
import app.reward2.WindowSettings;
import app.chicken.IndexViewModel;

import cn.evrizo.raise_chicken_lib.bean.AnswerBean;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import ads.banner.QfqNativeFeedAdView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import quaranex.AwardCallback;
import quaranex.QuaraNexApi;

import app.activity.BaseActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AnswerAwardActivityDialog extends BaseActivity {
    private ImageView closeButton;
    private TextView moneyText;
    private ImageView challengeButton;
    private ConstraintLayout contentLayout;
    private LottieAnimationView fingerAnimation;
    private TextView unitText;
    /**
     * Cloned from contentLayout in findViews and shared by showContent and the entry-animation end
     * listener; since both apply this one set, a visibility change made by one is kept when the
     * other applies it.
     */
    private ConstraintSet constraintSet;
    /**
     * Set once an ad is requested so repeated close taps do not start a second ad; it is never
     * reset because the popup finishes when the ad closes.
     */
    private boolean requesting = false;
    private LoadingDialogFragment loadingDialog;
    /**
     * Both weights come from IndexData in loadIndexData; showAward adds to weight while building
     * the preview.
     */
    private double awardWeight;
    private double weight;
    private QfqNativeFeedAdView adView;

    private void init() {
        if (handler != null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The close button appears 3000 ms after setup, after the entry animation (about 1.5 s)
        // has ended.
        handler.postDelayed(() -> showContent(), 3000); // 延迟3秒显示
    }

    private void dismissLoading() {
        // Every answer path and the ad close call this, so it must tolerate a dialog that was
        // never created or is not currently shown.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key follows the same close rule as the close button.
        handleClose();

    }

    private void requestAnswer() {
        QuaraNexApi.getInstance().answerQuestion(new AwardCallback<AnswerBean>() {

            @Override
            public void error(int code, String message) {
                if (!StringUtils.isEmpty(message)) {

                    ToastUtils.showShort(message);
                }

                dismissLoading();
            }

            @Override
            public void onSuccess(AnswerBean data) {
                dismissLoading();
                // Only the first server question is used; any empty level shows a toast and leaves
                // this popup open.
                if (data == null || data.getAnswerList() == null || data.getAnswerList().getList() == null || data.getAnswerList().getList().size() <= 0) {
                    ToastUtils.showShort("暂无答题数据");
                    return;
                }
                AnswerBean.AnswerListBean.ListBean listBean = data.getAnswerList().getList().get(0);
                List<String> answerlist = listBean.getAnswerlist();
                int answercode = listBean.getAnswercode();
                if (answerlist != null && answercode >= 0 && answercode < answerlist.size()) {
                    // 正确答案
                    String question = answerlist.get(answercode);
                    // remove(int) drops by index, so answerlist now holds only wrong answers; with
                    // a single-answer list nothing opens and no message appears, though loading is
                    // already dismissed.
                    answerlist.remove(answercode);
                    if (answerlist.size() > 0) {
                        // 随机生成一个数
                        Random random = new Random();
                        // Picks one wrong answer uniformly; e.g. four answers with answercode 2
                        // leave three, so i is 0 to 2.
                        int i = random.nextInt(answerlist.size());
                        // 随机的错误答案
                        String question1 = answerlist.get(i);

                        CustomAnswerBean customAnswerBean = new CustomAnswerBean();
                        customAnswerBean.setQuestion(listBean.getQuestion());
                        List<CustomAnswerBean.AnswerData> newData = new ArrayList<>();
                        // 正确答案
                        CustomAnswerBean.AnswerData answer1 = new CustomAnswerBean.AnswerData();
                        answer1.setCorrect(true);
                        answer1.setAnswerContent(question);
                        // 错误答案
                        CustomAnswerBean.AnswerData answer2 = new CustomAnswerBean.AnswerData();
                        answer2.setCorrect(false);
                        answer2.setAnswerContent(question1);
                        // 按正确答案原来的位置决定显示顺序
                        if (answercode > 0) {
                            // 先展示错误答案
                            newData.add(answer2);
                            newData.add(answer1);
                        } else {
                            // 先展示正确答案
                            newData.add(answer1);
                            newData.add(answer2);
                        }
                        customAnswerBean.setData(newData);

                        // 跳转答题弹窗
                        WeakObjectCache.getInstance().put("answer_data", customAnswerBean);
                        Intent intent = new Intent(AnswerAwardActivityDialog.this, AnswerActivityDialog.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    ToastUtils.showShort("答题数据有误");
                }
            }
        });
    }


    private void showAd(String scenesId) {
        if (StringUtils.isEmpty(scenesId)) {

            finish();
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        showLoading();
        AdRequest adRequest = new AdRequest(this, scenesId);
        // The popup stays open behind the loading dialog until the ad service calls onClose.
        ServiceManager.getAdService().showAd(adRequest, new AdCallbacks.AdListener2() {
            @Override
            public void onClose(boolean proceedToVideo) {

                dismissLoading();
                finish();
            }

        });
    }

    private void handleClose() {
        boolean answerWindowClosed = WindowSettings.getInstance().isAnswerWindowClosed();
        // When the flag is set, closing shows the ad for this fixed scene id first; otherwise the
        // popup finishes straight away.
        if (WindowSettings.getInstance().isAnswerWindowClosed()) {
            showAd("chicken_ansclose_interaction");
        } else {

            finish();
        }
    }

    /**
     * Splits awardWeight into as many equal bands as there are comma-separated proportions,
     * rounded to 2 places; each of two rounds picks the entry for the band weight falls in and
     * adds it to sum. Example: "0.5,0.3,0.1" with awardWeight 3 and weight 0.5 gives band 1.00;
     * round one takes index 0 (sum 0.5, weight 1.0), round two takes index 1 (sum 0.8, weight
     * 1.8).
     */
    private void showAward() {
        String weightGainProportion = WindowSettings.getInstance().getWeightGainProportion();
        if (!StringUtils.isEmpty(weightGainProportion)) {
            String[] split = weightGainProportion.split(",");
            try {
                if (split.length <= 0) {
                    return;
                }
                BigDecimal awardWeightbigDecimal = new BigDecimal(awardWeight);
                // A zero awardWeight makes this divisor 0.00, so the double division below yields
                // Infinity (cast to Integer.MAX_VALUE, then clamped to the last entry), or NaN
                // when weight is also 0 (cast to 0).
                BigDecimal awardMinWeight = awardWeightbigDecimal.divide(new BigDecimal(split.length), 2, RoundingMode.HALF_UP);
                double sum = 0;
                for (int i = 0; i < 2; i++) {
                    int index = (int) (weight / awardMinWeight.doubleValue());
                    // A negative weight gives a negative index, which throws and is swallowed by
                    // the catch, as is a proportion that fails to parse; the texts then stay
                    // unchanged.
                    if (index >= split.length) {
                        index = split.length - 1;
                    }
                    String gainProportion = split[index];
                    double gainProportionDouble = Double.parseDouble(gainProportion);
                    sum += gainProportionDouble;
                    // weight grows by the running sum, so the second round's band is found from
                    // weight plus the first entry; the field stays raised, so a second call would
                    // start higher.
                    weight += sum;
                }
                // Below 0.1 the sum is shown times 1000 as a whole number, e.g. 0.05 shows 50;
                // otherwise it is divided by ten to two decimals, e.g. 0.8 shows 0.08, each with
                // its own decoded unit label.
                if (sum < 0.1) {
                    moneyText.setText("" + ((int) (sum * 1000)));
                    unitText.setText(Base64Utils.decodeStr(getString(R.string.coin)));
                } else {

                    // new BigDecimal(double) keeps the exact binary value, so rounding happens
                    // only after the division.
                    String d1 = new BigDecimal(sum).divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).toPlainString();

                    moneyText.setText("" + d1);
                    unitText.setText(Base64Utils.decodeStr(getString(R.string.yuan)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    private void playEntryAnimation() {
        // A large, density-scaled camera distance keeps the Y-axis flip from being clipped or
        // stretched by perspective.
        contentLayout.setCameraDistance(16000 * contentLayout.getResources().getDisplayMetrics().density);

        // 绕Y轴从180度旋转到0度
        ObjectAnimator rotationYAnimator = ObjectAnimator.ofFloat(contentLayout, "rotationY", 180f, 0f);
        // The set's setDuration gives every child 1000 ms, so this rotation runs from 500 ms to
        // 1500 ms while the others end at 1000 ms.
        rotationYAnimator.setStartDelay(500);

        // 动画1：从屏幕外进入 - 0
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY",
                ScreenUtils.getScreenHeight(), 0f);

        // 动画2：透明度变化 - 0
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentLayout, "alpha", 0f, 1f);

        // 动画3：从小变大 - 0
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);
        // Seven evenly spaced keyframes give six steps of about 167 ms, holding at 0.2 from about
        // 167 ms to 500 ms before growing.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1f);


        // 组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000); // 1秒
        animatorSet.playTogether(translationYAnimator, scaleXAnimator, scaleYAnimator, alphaAnimator, rotationYAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();

        // Added after start, the listener still fires because the set is running; it ends only
        // after the delayed rotation.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                constraintSet.setVisibility(fingerAnimation.getId(), View.VISIBLE);
                constraintSet.applyTo(contentLayout);

                Animation animation2 = AnimationUtils.loadAnimation(AnswerAwardActivityDialog.this, R.anim.scale_10_to_12);
                // Pulses forever, 500 ms each way; onDestroy clears it.
                animation2.setRepeatCount(Animation.INFINITE);
                animation2.setRepeatMode(Animation.REVERSE);
                animation2.setDuration(500);
                challengeButton.startAnimation(animation2);
            }
        });
    }


    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClicked();
        });

        QfqFunctionUtil.setClickEvent(challengeButton, () -> {
            onChallengeClicked();
        });
    }


    private void onCloseClicked() {
        handleClose();
    }


    private void findViews() {
        closeButton = (ImageView) findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        challengeButton = (ImageView) findViewById(R.id.iv_challenge);
        contentLayout = (ConstraintLayout) findViewById(R.id.cl_content);
        fingerAnimation = (LottieAnimationView) findViewById(R.id.lottie_finger);
        unitText = findViewById(R.id.tv_unit);
        adView = findViewById(R.id.native_feed_ad);
        //加载广告
        adView.loadAd();
        constraintSet = new ConstraintSet();
        // Cloning captures the layout's starting constraints; later visibility changes are applied
        // on top of this snapshot.
        constraintSet.clone(contentLayout);
    }


    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        // Skips showing when the dialog is already added or the fragment manager is destroyed,
        // since committing then would throw.
        if (!loadingDialog.isAdded() && !this.getSupportFragmentManager().isDestroyed()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void showContent() {
        constraintSet.setVisibility(closeButton.getId(), View.VISIBLE);
        constraintSet.applyTo(contentLayout);
    }


    private void onChallengeClicked() {
        showLoading();

        // 前5题使用本地题库，之后从服务端获取
        int decodeInt = MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0);
        // loadLocalAnswer also falls back to the server when the bundled list has no entry at this
        // index.
        if (decodeInt < 5) {
            loadLocalAnswer();
        } else {
            requestAnswer();
        }
    }

    private void loadIndexData() {

        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        // Without index data both weights stay 0.0, which sends showAward into the zero-divisor
        // case.
        if (indexData != null) {
            weight = indexData.getWeight();
            awardWeight = indexData.getAwardweight();
        }
    }


    private void loadLocalAnswer() {
        int decodeInt = MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0);
        String s = AssetReader.readString(this, "answer/localAnswerData.json");
        String logText = "s--->" + s;
        List<CustomAnswerBean> localDataList = GsonUtils.fromJson(s, new TypeToken<List<CustomAnswerBean>>() {
        }.getType());
        // A missing, empty or too short list, or an out-of-range index, sends the player to the
        // server question instead.
        if (localDataList == null || localDataList.size() <= 0 || decodeInt < 0 || decodeInt >= localDataList.size()) {
            requestAnswer();
        } else {
            CustomAnswerBean customAnswerBean = localDataList.get(decodeInt);
            WeakObjectCache.getInstance().put("answer_data", customAnswerBean);
            Intent intent = new Intent(AnswerAwardActivityDialog.this, AnswerActivityDialog.class);
            startActivity(intent);
            // Loading is dismissed here only on the local path; requestAnswer's callbacks dismiss
            // it themselves.
            dismissLoading();
            finish();
        }
    }

    public AnswerAwardActivityDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_answer_award;
    }


    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        loadIndexData();
        findViews();
        bindClicks();
        init();
        showAward();
        playEntryAnimation();
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before findViews ran.
        if (challengeButton != null) {
            challengeButton.clearAnimation();
        }
    }
}
