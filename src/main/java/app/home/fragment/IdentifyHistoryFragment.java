/*
 * Builds a home-screen panel with a tappable history-record row that opens HistoryActivity, a feed
 * ad view, and a frame that hosts a child IdentifyFunctionFragment. The style number, type ids and
 * AI-module flag come from the arguments set in newInstance and are read before any view setup,
 * because initViews, observeData and checkWidgetTip all branch on the AI flag. That flag picks the
 * ad code, hides or shows the history row, and chooses which ScanFeatureManager LiveData flag
 * triggers an ad reload. On the first resume, non-AI panels may post a delayed add-widget dialog.
 */
package app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.RomUtils;

import app.AppResources;
import app.ads.ui.widget.FeedAdView;
import app.api.ServiceManager;
import app.history2.IdentifyConfig;
import app.history2.ScanFeatureManager;
import app.identify.pub.feature.pub.dialog.AddWidgetDialog;
import app.identify.HistoryActivity;
import app.ui.fragment.BaseFragment;
import app.widget.ScanAppWidgetProvider;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyHistoryFragment extends BaseFragment {

    private static final String TAG = IdentifyHistoryFragment.class.getSimpleName();
    private LinearLayout historyRecordLayout;
    private FrameLayout frameContainer;
    /**
     * Defaults to 2, which has no case of its own and so takes the default branch of
     * applyIndexStyle.
     */
    private int indexStyleType = 2;
    private String typeIds;
    private ImageView historyIcon;
    private TextView historyContent;
    /**
     * Kept in a field and created lazily, so the same instance is reused if the view is recreated;
     * onDestroyView detaches it from whichever LiveData was chosen.
     */
    private Observer<Boolean> observer;
    private FeedAdView feedAdView;
    private boolean isAIModule = false;
    /**
     * Ad code passed to the feed ad view; initViews overwrites it from the AI flag before any ad
     * load.
     */
    private String feedSource = "top_home_feed";
    private ConstraintLayout parentLayout;
    private ConstraintSet constraintSet;

    /**
     * Instance field, so the widget tip check runs at most once per fragment instance even across
     * many resumes.
     */
    private boolean tipChecked = false;
    private AddWidgetDialog tipDialog;

    /**
     * Packs the three values into the arguments bundle so they survive fragment re-creation;
     * onCreateView reads them back under the same keys.
     */
    public static IdentifyHistoryFragment newInstance(int indexStyleType, String typeIds, boolean isAIModule) {
        IdentifyHistoryFragment fragment = new IdentifyHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("indexStyleType", indexStyleType);
        bundle.putString("typeIds", typeIds);
        bundle.putBoolean("isAIModule", isAIModule);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_identify;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Steps run in this order because the later ones use the views and the isAIModule value
        // set here and in initViews.
        if (getArguments() != null) {
            indexStyleType = getArguments().getInt("indexStyleType", 2);
            typeIds = getArguments().getString("typeIds");
            isAIModule = getArguments().getBoolean("isAIModule");
        }
        initViews();
        bindClickListeners();
        observeData();
        applyIndexStyle();
        addHistoryFragment();
    }

    private void addHistoryFragment() {
        if (isAdded()) {
            // The child gets the same style number and type ids, but is always created with its AI
            // flag set to false.
            IdentifyFunctionFragment identifyFunctionFragment = IdentifyFunctionFragment.newInstance(indexStyleType, typeIds, false);
            FragmentUtils.add(getChildFragmentManager(), identifyFunctionFragment, frameContainer.getId());
        }
    }

    private void observeData() {
        //刷新广告位置
        loadFeedAd();

        try {
            if (isAIModule) {
                if (observer == null) {
                    observer = new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            // A true flag is reset to false before reloading the ad; the reset
                            // itself re-triggers this observer with false, which this
                            // null-and-true check ignores.
                            if (aBoolean != null && aBoolean) {
                                ScanFeatureManager.getInstance().isScanningLiveData.setValue(false);//清除标识
                                //刷新广告位置
                                loadFeedAd();
                            }
                        }
                    };
                }
                // Bound to the view lifecycle owner, so callbacks stop once the view is destroyed.
                ScanFeatureManager.getInstance().isScanningLiveData.observe(getViewLifecycleOwner(), observer);
            } else {
                if (observer == null) {
                    observer = new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            if (aBoolean != null && aBoolean) {
                                ScanFeatureManager.getInstance().isFirstUseLiveData.setValue(false);//清除标识
                                //刷新广告位置
                                loadFeedAd();
                            }
                        }
                    };
                }
                ScanFeatureManager.getInstance().isFirstUseLiveData.observe(getViewLifecycleOwner(), observer);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void loadFeedAd() {
        // Does nothing when the homepage ad option is off or the ad view was not found; otherwise
        // setting the ad code on the view is what reloads it.
        if (IdentifyConfig.getInstance().isHomepageAd()) {
            try {
                if (feedAdView != null) {
                    feedAdView.setAdCode(feedSource);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void applyIndexStyle() {
        Drawable drawable;
        int drawableIconId;
        int textColor;
        // Case 3 and 4 give a light card on a white page; 5 and 6 share a white card and the v4
        // icon on a light blue page; any other value, such as the default 2, gives white text on a
        // blue card.
        switch (indexStyleType) {
            case 3:
                textColor = getResources().getColor(AppResources.color.pub_identify_ff5a5a5a);
                drawable = getResources().getDrawable(AppResources.drawable.pub_identify_4_radius_8dp_f2f8ff_bg);
                drawableIconId = AppResources.drawable.pub_identify_4_history_icon_v3;
                parentLayout.setBackgroundColor(getResources().getColor(AppResources.color.pub_identify_ffffffff));
                break;
            case 4:
                textColor = getResources().getColor(AppResources.color.pub_identify_ff2a2b2b);
                drawable = getResources().getDrawable(AppResources.drawable.pub_identify_4_radius_8dp_f2f7ff_bg);
                drawableIconId = AppResources.drawable.pub_identify_4_history_icon_v4;
                parentLayout.setBackgroundColor(getResources().getColor(AppResources.color.pub_identify_ffffffff));
                break;
            case 5:
            case 6:
                textColor = getResources().getColor(AppResources.color.pub_identify_ff222222);
                drawable = getResources().getDrawable(AppResources.drawable.pub_identify_4_radius_8dp_ffffff_bg);
                drawableIconId = AppResources.drawable.pub_identify_4_history_icon_v4;
                parentLayout.setBackgroundColor(getResources().getColor(AppResources.color.pub_identify_fff2f7ff));
                break;
            default:
                textColor = getResources().getColor(AppResources.color.pub_identify_ffffffff);
                drawable = getResources().getDrawable(AppResources.drawable.pub_identify_4_radius_8dp_91c9ff_bg);
                drawableIconId = AppResources.drawable.pub_identify_4_history_icon_v2;
                parentLayout.setBackgroundColor(getResources().getColor(AppResources.color.pub_identify_ffffffff));
                break;
        }

        // Assumes initViews has already looked up these views; failures are only logged.
        try {
            historyRecordLayout.setBackground(drawable);
            historyContent.setTextColor(textColor);
            historyIcon.setImageResource(drawableIconId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindClickListeners() {
        // Tapping the history row is the only route to HistoryActivity from this panel.
        QfqFunctionUtil.setClickEvent(historyRecordLayout, () -> openHistoryActivity());
    }

    private void openHistoryActivity() {
        Intent intent = new Intent(getContext(), HistoryActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        try {
            if (observer != null) {
                // Removes the observer from the same LiveData that observeData picked, using the
                // same AI flag.
                if (isAIModule) {
                    ScanFeatureManager.getInstance().isScanningLiveData.removeObserver(observer);
                } else {
                    ScanFeatureManager.getInstance().isFirstUseLiveData.removeObserver(observer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    private void initViews() {
        // This button is hidden and given an empty click handler, so it takes no space and does
        // nothing.
        Button btn = (Button) findViewById(AppResources.id.btn);
        btn.setVisibility(View.GONE);
        btn.setOnClickListener((view) -> {
        });

        feedAdView = (FeedAdView) findViewById(AppResources.id.pub_feed_ad_view);
        historyIcon = (ImageView) findViewById(AppResources.id.iv_history_icon);
        historyContent = (TextView) findViewById(AppResources.id.tv_history_content);

        parentLayout = (ConstraintLayout) findViewById(AppResources.id.cl_parent);
        // Copies the parent layout's current constraints, which are written back to it after the
        // visibility changes below.
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);

        frameContainer = (FrameLayout) findViewById(AppResources.id.frame_container);

        historyRecordLayout = (LinearLayout) findViewById(AppResources.id.ll_history_record);
        // AI-module panels use a different ad code and hide the history row; all other panels show
        // it.
        if (isAIModule) {
            //首页的广告源不一样
            feedSource = "top_feed";
            historyRecordLayout.setVisibility(View.GONE);
        } else {
            feedSource = "top_home_feed";
            historyRecordLayout.setVisibility(View.VISIBLE);
        }
        constraintSet.applyTo(parentLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        //防止重复调用，使用参数控制
        if (tipChecked) {
            return;
        }
        tipChecked = true;

        checkWidgetTip();
    }

    private void checkWidgetTip() {
        // The tip is only considered outside the AI module, when the SDK info service exists and
        // reports enabled, and never on Vivo or Xiaomi ROMs.
        if (!isAIModule) {//放过识物tab
            if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isEnabled()) {
                //有些设备不支持，直接跳过
                if (RomUtils.isVivo() || RomUtils.isXiaomi()) {
                    return;
                }

                showWidgetTip(getContext());
            }
        }
    }


    private void showWidgetTip(Context context) {
        // No dialog is scheduled when the app widget is already on the home screen.
        if(!ScanAppWidgetProvider.isWidgetAdded(context)) {
            // The handler field is created on first use and reused for later posts.
            if(handler == null){
                handler = new Handler();
            }
            // Shows the dialog after a 3000 ms delay; the one dialog instance is reused across
            // posts.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tipDialog == null) {
                        tipDialog = new AddWidgetDialog();
                    }
                    // Skips showing when the child fragment manager is already destroyed or the
                    // dialog is still attached, so a late or repeated post cannot show it twice or
                    // crash.
                    if(!getChildFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
                        tipDialog.show(getChildFragmentManager(), "appWidgetTip");
                    }
                }
            }, 3000L);
        }
    }

}
