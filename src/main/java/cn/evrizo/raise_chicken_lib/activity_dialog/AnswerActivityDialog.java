/*
 * Runs a two-choice quiz shown as a full-screen dialog and grants a reward after a correct answer
 * and a watched reward video. onContentCreated takes a CustomAnswerBean from WeakObjectCache and
 * closes at once if none is there; otherwise it finds the views, fills the question and both
 * answers, and then wires the clicks. A hint finger is anchored over the correct answer and
 * revealed after five seconds or on a wrong click. A correct click shows a loading dialog and
 * loads a reward video; a successful video leads to requestAward, which updates shared counters
 * and the view model, then opens ExtraRPAccountActivityDialog.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import ads.banner.QfqNativeFeedAdView;
import app.ads.manager.AdManager2;
import app.activity.BaseActivity;
import app.chicken.IndexViewModel;
import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.bean.CustomAnswerBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import app.common.IdCardUtil;
import app.common.WeakObjectCache;
import app.ads6.ScanFeatureManager;
import app.ads7.VideoShowListener;
import app.ads7.VideoUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import quaranex.AwardCallback;
import quaranex.QuaraNexApi;

import java.util.List;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AnswerActivityDialog extends BaseActivity {
    private ConstraintLayout clContent;
    private ImageView closeImage;
    private TextView questionText;
    private ConstraintLayout clAnswerOne;
    private ImageView resultOneImage;
    private TextView answerOneText;
    private ConstraintLayout clAnswerTwo;
    private ImageView resultTwoImage;
    private TextView answerTwoText;
    private LottieAnimationView fingerAnimation;
    private QfqNativeFeedAdView nativeFeedAd;
    private TextView titleText;
    /**
     * Snapshots of the three layouts, cloned in initViews. Later steps edit a snapshot and apply
     * it again, so every apply also re-applies all earlier edits held in that set.
     */
    private ConstraintSet contentConstraints;
    private ConstraintSet answerOneConstraints;
    private ConstraintSet answerTwoConstraints;
   
    private CustomAnswerBean answerBean;
    private CoinLoadDialogFragment coinLoadDialog;
    private CountDownTimer countDownTimer;
    /**
     * Set only by a correct answer; from then on handleAnswer ignores clicks, so the reward flow
     * cannot start twice.
     */
    private boolean answered = false;

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_answer;
    }

    @Override
    public void onContentCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The bean is removed right after it is read. If the activity is created again, the cache
        // no longer holds it, so the else branch closes the screen.
        Object dataObj = WeakObjectCache.getInstance().get("answer_data");
        if (dataObj instanceof CustomAnswerBean) {
            answerBean = (CustomAnswerBean) dataObj;
            WeakObjectCache.getInstance().remove("answer_data");
            
            initViews();
            init();
            bindClicks();
        } else {
            finish();
        }
    }

    private void initViews() {
        clContent = findViewById(R.id.cl_content);
        closeImage = findViewById(R.id.iv_close);
        questionText = findViewById(R.id.tv_question);
        clAnswerOne = findViewById(R.id.cl_answer_one);
        resultOneImage = findViewById(R.id.iv_result_one);
        answerOneText = findViewById(R.id.tv_answer_one);
        clAnswerTwo = findViewById(R.id.cl_answer_two);
        resultTwoImage = findViewById(R.id.iv_result_two);
        answerTwoText = findViewById(R.id.tv_answer_two);
        fingerAnimation = findViewById(R.id.lottie_finger);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        titleText = findViewById(R.id.tv_title);

        // 初始化约束
        contentConstraints = new ConstraintSet();
        // Cloning has to happen after findViewById and before init, because init edits
        // contentConstraints and applyTo would otherwise start from an empty set.
        contentConstraints.clone(clContent);
        
        answerOneConstraints = new ConstraintSet();
        answerOneConstraints.clone(clAnswerOne);
        
        answerTwoConstraints = new ConstraintSet();
        answerTwoConstraints.clone(clAnswerTwo);
    }

    private void init() {
        titleText.setText(Base64Utils.decodeStr(getString(R.string.answer_right_to_get_double_red_packet)));
        nativeFeedAd.loadAd();
        
        if (answerBean != null) {
            // When isEncipher is true, the question goes through Base64Utils.decodeStr; otherwise
            // the raw text is shown.
            questionText.setText(answerBean.isEncipher() ? Base64Utils.decodeStr(answerBean.getQuestion()) : answerBean.getQuestion() + "");
            
            List<CustomAnswerBean.AnswerData> answerList = answerBean.getData();
            // The answer rows and the finger position are filled only when exactly two answers
            // arrive. With any other count the layout's default text and finger anchors stay, and
            // the timer still starts.
            if (answerList != null && answerList.size() == 2) {
                // This stays false unless the first answer is correct, so the finger goes to B
                // whenever A is not correct, even if neither answer is marked correct.
                boolean ans1Correct = false;
                CustomAnswerBean.AnswerData a1 = answerList.get(0);
                if (a1.isCorrect()) {
                    resultOneImage.setImageResource(R.drawable.correct_icon);
                    ans1Correct = true;
                } else {
                    resultOneImage.setImageResource(R.drawable.wrong_icon);
                }
                answerOneText.setText("A  " + (answerBean.isEncipher() ? Base64Utils.decodeStr(a1.getAnswerContent()) : a1.getAnswerContent()));

                CustomAnswerBean.AnswerData a2 = answerList.get(1);
                if (a2.isCorrect()) {
                    resultTwoImage.setImageResource(R.drawable.correct_icon);
                } else {
                    resultTwoImage.setImageResource(R.drawable.wrong_icon);
                }
                answerTwoText.setText("B  " + (answerBean.isEncipher() ? Base64Utils.decodeStr(a2.getAnswerContent()) : a2.getAnswerContent()));

                // 将手指动画定位到正确答案上
                contentConstraints.clear(fingerAnimation.getId(), ConstraintSet.LEFT);
                contentConstraints.clear(fingerAnimation.getId(), ConstraintSet.TOP);
                contentConstraints.clear(fingerAnimation.getId(), ConstraintSet.RIGHT);
                contentConstraints.clear(fingerAnimation.getId(), ConstraintSet.BOTTOM);

                // All four edges are tied to the chosen row, which centres the finger on it. For
                // example, data [wrong, correct] leaves ans1Correct false and anchors the finger
                // to clAnswerTwo.
                if (ans1Correct) {
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.LEFT, clAnswerOne.getId(), ConstraintSet.LEFT);
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.RIGHT, clAnswerOne.getId(), ConstraintSet.RIGHT);
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.TOP, clAnswerOne.getId(), ConstraintSet.TOP);
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.BOTTOM, clAnswerOne.getId(), ConstraintSet.BOTTOM);
                } else {
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.LEFT, clAnswerTwo.getId(), ConstraintSet.LEFT);
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.RIGHT, clAnswerTwo.getId(), ConstraintSet.RIGHT);
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.TOP, clAnswerTwo.getId(), ConstraintSet.TOP);
                    contentConstraints.connect(fingerAnimation.getId(), ConstraintSet.BOTTOM, clAnswerTwo.getId(), ConstraintSet.BOTTOM);
                }
                
                contentConstraints.applyTo(clContent);
            }

            // Runs for 5000 ms with ticks every 1000 ms; only onFinish does any work, about five
            // seconds after the screen opens.
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 不需要倒计时显示
                }

                @Override
                public void onFinish() {
                    // 倒计时结束，显示手指动画
                    contentConstraints.setVisibility(fingerAnimation.getId(), View.VISIBLE);
                    contentConstraints.applyTo(clContent);
                }
            };
            try {
                countDownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindClicks() {
        // Clicks are bound only after init, so handleAnswer can rely on answerBean being non-null.
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(clAnswerOne, this::onAnswerOneClick);
        QfqFunctionUtil.setClickEvent(clAnswerTwo, this::onAnswerTwoClick);
    }

    private void onCloseClick() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps onFinish from calling applyTo on views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void onAnswerOneClick() {
        handleAnswer(0);
    }

    private void onAnswerTwoClick() {
        handleAnswer(1);
    }

    private void handleAnswer(int answerIndex) {
        // 如果已经答对过了，直接返回，不再处理
        if (answered) {
            return;
        }
        
        // Any click stops the delayed reveal; the wrong branch below shows the finger itself.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        List<CustomAnswerBean.AnswerData> answerList = answerBean.getData();
        // Guards the index against a list shorter than two. For example, a one-item list makes
        // index 1 return with no feedback.
        if (answerList == null || answerIndex >= answerList.size()) {
            return;
        }
        CustomAnswerBean.AnswerData chosen = answerList.get(answerIndex);

        if (chosen.isCorrect()) {
            // 标记已经答对
            answered = true;
            
            // Paints the correct row with the green background, white text, and a visible result
            // icon, which init already set to the correct icon.
            if (answerIndex == 0) {
                clAnswerOne.setBackground(getResources().getDrawable(R.drawable.radius_25dp_00e76e_to_00be5b_bg));
                answerOneText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerOneConstraints.setVisibility(resultOneImage.getId(), View.VISIBLE);
                answerOneConstraints.applyTo(clAnswerOne);
            } else if (answerIndex == 1) {
                clAnswerTwo.setBackground(getResources().getDrawable(R.drawable.radius_25dp_00e76e_to_00be5b_bg));
                resultTwoImage.setVisibility(View.VISIBLE);
                answerTwoText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerTwoConstraints.setVisibility(resultTwoImage.getId(), View.VISIBLE);
                answerTwoConstraints.applyTo(clAnswerTwo);
            }

            // The dialog instance is kept and reused; the isAdded check below stops a second show
            // while it is still attached.
            if (coinLoadDialog == null) {
                coinLoadDialog = new CoinLoadDialogFragment();
            }
            // 不是销毁状态且不在显示中、可以显示
            if (!getSupportFragmentManager().isDestroyed() && !coinLoadDialog.isAdded()) {
                coinLoadDialog.show(getSupportFragmentManager(), "coinLoading");
            }

            // 答对了，显示激励视频
            AdManager2.loadRewardVideo(this, "chicken_ans_reward", new VideoShowListener() {
                // Filled by onVideoShow. If onResponse arrives without a prior show, it stays null
                // and a null URL is passed on.
                public String videoUrl;

                @Override
                public void onResponse(boolean result, String adId) {
                    // The loading dialog is closed for both a success and a failure.
                    if (AnswerActivityDialog.this.coinLoadDialog != null) {
                        AnswerActivityDialog.this.coinLoadDialog.dismiss();
                    }

                    if (result) {
                        // The same count, the source value 4, and the encrypted URL go to both the
                        // ECPM report and the award request.
                        int statusCode = ScanFeatureManager.getAdCount(4);
                        String adUrl = videoUrl == null ? null : QfqAESUtil.encrypt(videoUrl);
                        IdCardUtil.reportEcpm(adId, statusCode, 4, adUrl);
                        requestAward(adId, statusCode, 4, adUrl);
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                }

                @Override
                public void onVideoShow(String url) {
                    this.videoUrl = url;
                }

                @Override
                public void onVideoSkip() {
                    // On a skip, this listener is registered with VideoUtils again.
                    VideoUtils.registerVideoListener(this);
                }
            });
        } else {
            // 答错了，显示手指动画提示正确答案
            contentConstraints.setVisibility(fingerAnimation.getId(), View.VISIBLE);
            contentConstraints.applyTo(clContent);

            // Marks the wrong row red. answered stays false, so the user may still try the other
            // row.
            if (answerIndex == 0) {
                clAnswerOne.setBackground(getResources().getDrawable(R.drawable.radius_25dp_f45d4f_to_f0222c_bg));
                answerOneText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerOneConstraints.setVisibility(resultOneImage.getId(), View.VISIBLE);
                answerOneConstraints.applyTo(clAnswerOne);
            } else if (answerIndex == 1) {
                clAnswerTwo.setBackground(getResources().getDrawable(R.drawable.radius_25dp_f45d4f_to_f0222c_bg));
                resultTwoImage.setVisibility(View.VISIBLE);
                answerTwoText.setTextColor(getResources().getColor(R.color.ffffffff));
                answerTwoConstraints.setVisibility(resultTwoImage.getId(), View.VISIBLE);
                answerTwoConstraints.applyTo(clAnswerTwo);
            }
        }
    }

    private void requestAward(String adId, int statusCode, int adSource, String videoUrl) {
        // Reports the finished video to the award endpoint; the callback decides whether the
        // screen moves on.
        QuaraNexApi.getInstance().reportAdAward(adId, statusCode, adSource, videoUrl, 2, new AwardCallback<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean data) {
                // Counts answers in MMKV with a cap of five. A stored 4 becomes 5, while a stored
                // 5 stays 5.
                int answerCount = MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0);
                if (answerCount < 5) {
                    MMKV.defaultMMKV().encode("localAnswerIndex", answerCount + 1);
                }

                // Mission 2 is consumed on every successful award, even when the response carries
                // no feed data.
                IndexViewModel.getInstance().consumeMission(2);

                // The screen only moves on when feed data is present; otherwise the activity stays
                // open with the answer already marked.
                if (data != null && data.getFeed() != null) {
                    IndexViewModel.getInstance().setWeight(data.getFeed().getWeight());
                    IndexViewModel.getInstance().completed.setValue(true);
                    IndexViewModel.getInstance().setAddWeight(data.getFeed().getAddWeight());

                    // missionType 2 matches the value passed to consumeMission above, and finish
                    // closes the quiz behind the new screen.
                    Intent intent = new Intent(AnswerActivityDialog.this, ExtraRPAccountActivityDialog.class);
                    intent.putExtra("missionType", 2);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void error(int code, String message) {
                // Errors appear as a short toast only when the message is non-empty; the quiz
                // stays on screen.
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        });
    }
}
