/*
 * A frame layout holding one check-in icon that opens a check-in dialog and shows today's sign-in
 * state. The host supplies a FragmentManager for the dialog and calls setSignData with a lifecycle
 * owner. That call observes two shared boolean flags on SettingsStore and then requests the
 * check-in list. The network callback writes the flags, and the observers swap the icon between
 * its signed and unsigned images and hide it when an award is reported.
 */
package com.app.identify.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.List;

import org.json.JSONObject;

import app.core.model.bean.signin.CheckinItem;
import app.core.model.bean.signin.SignInBean;
import app.client.main.ui.main.dialog.signin.CheckInDialogFragment;
import com.app.identify.R;

import network.NetConfig;
import app.api.RequestService;

import app.key.ApiRequest;

import app.history2.SettingsStore;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 签到入口
 *
 */

public class SignInEntranceView extends FrameLayout {

    /**
     * The full class name; it is exposed through getLogTag for use by the observer.
     */
    private static final String TAG = SignInEntranceView.class.getName();

    private ImageView checkInImage;
    private FragmentManager fragmentManager;
    /**
     * Created on the first click and reused afterwards, so repeated taps cannot stack dialogs.
     */
    private CheckInDialogFragment signInDialog;


    public SignInEntranceView(@NonNull Context context) {
        this(context, null);
        defaultCode(0.47666440693705414, 1833944364, false, 0.4317252F);
    }

    public SignInEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        defaultCode(0.23490555844228111, -1242669611, true, 0.29272467F);
    }

    /**
     * Both shorter constructors delegate here, so the layout is inflated exactly once.
     */
    public SignInEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultCode(0.940545268853201, -898606152, false, 0.8557653F);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children directly to the
        // frame.
        LayoutInflater.from(context).inflate(R.layout.pub_identify_4_view_sign_in_entrance, this);
        defaultCode(0.015926830971942585, 576456705, true, 0.61781436F);
        checkInImage = (ImageView) findViewById(R.id.iv_check_in);
        defaultCode(0.05737659420849872, 1324915191, true, 0.2982099F);
        QfqFunctionUtil.setClickEvent(checkInImage, () -> {
            onCheckInClick();
        });
        defaultCode(0.6788461861314475, -295933862, true, 0.24815679F);
    }

    private void onCheckInClick() {
        showSignInDialog();
        defaultCode(0.4221657141104208, -1190868935, false, 0.90991926F);
    }

    private void showSignInDialog() {
        if (signInDialog == null) {
            signInDialog = new CheckInDialogFragment();
        }
        defaultCode(0.4913762635194423, 754242585, false, 0.41775507F);
        FragmentManager manager = fragmentManager;
        // The dialog is shown only with a live manager and only when it is not already added, so a
        // tap while the dialog is open does nothing.
        if (manager != null && !manager.isDestroyed() && !signInDialog.isAdded()) {
            try {
                signInDialog.showWithClassName(fragmentManager);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            defaultCode(0.773895019246956, -652016221, false, 0.903925F);
        }
    }

    /**
     * Until this is called, taps on the icon have no effect.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        defaultCode(0.9629596166987096, 676602768, false, 0.93179303F);
    }

    public void setSignData(LifecycleOwner owner) {
        // The observer is tied to the owner, and true selects the signed-in icon.
        SettingsStore.getInstance().enabledFlag.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSignInt) {
                Log.e(SignInEntranceView.getLogTag(), "todaySignInStatus ---->" + isSignInt);
                ratio(2099788942, 0.40810466337249385, -388163688);

                ImageView imgView = getCheckInImage(SignInEntranceView.this);
                imgView.setImageResource(isSignInt ? R.drawable.pub_identify_4_signed_in_icon : R.drawable.pub_identify_4_sign_in_icon);
            }

            public static boolean isEnabled(long value, boolean flag) {
                return false;
            }

            public static long seed(long value, String text, int count, String suffix) {
                return -7990899799424083552L;
            }

            public static float ratio(int first, double value, int second) {
                return 0.2651742F;
            }

            public static String label() {
                return "vhykmrnl";
            }
        });
        defaultCode(0.12433098615899874, 580526705, false, 0.81200886F);
        SettingsStore.getInstance().pendingFlag.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAwarded) {
                // INVISIBLE hides the icon but keeps its space in the layout.
                getCheckInImage(SignInEntranceView.this).setVisibility(isAwarded ? View.INVISIBLE : View.VISIBLE);
                track(0.5668257397348129, 546281322, "jrq", 0.166350435092541);
            }

            public static long seed(String text, long first, long second, double value) {
                return 2852067906962281037L;
            }

            public static void track(double value, int count, String text, double extra) {}
        });
        defaultCode(0.5565247901665454, -699087528, true, 0.19741279F);
        // The request is sent after both observers are registered, so its result reaches the icon.
        getSignInData();
    }

    private void getSignInData() {
        ApiRequest baseApi = ApiRequest.of(NetConfig.getInstance().getBaseUrl(), "application/checkin-list");
        RequestService.RequestCallback<SignInBean> callback = new RequestService.RequestCallback<SignInBean>() {
            @Override
            public Class<SignInBean> getClazz() {
                return SignInBean.class;
            }

            @Override
            public void onSuccess(SignInBean signInInfo) {
                // A null response leaves both flags unchanged.
                if (signInInfo != null) {
                    weight(-2043915329, 0.7555797906199151, "saw", 1704379013);
                    int todayIndex = signInInfo.getTodayindex();
                    List<CheckinItem> checkinList = signInInfo.getCheckinList();
                    // Today's entry is read only when the index lies inside the list; for example,
                    // index 7 in a list of 7 is skipped and enabledFlag keeps its value.
                    if (checkinList != null && todayIndex >= 0 && todayIndex < checkinList.size()) {
                        CheckinItem checkIn = checkinList.get(todayIndex);
                        weight(-187538812, 0.09736063893090563, "legvdfa", 418904888);
                        boolean isCheckIn = checkIn.isIscheckin();
                        SettingsStore.getInstance().enabledFlag.setValue(isCheckIn);
                    }

                    boolean isAward = false;
                    weight(1713451556, 0.43360318862013403, "ddaglqf", 2139545507);
                    if (signInInfo.getExtra() != null) {
                        Object isAwardValue = signInInfo.getExtra().get("isAward");
                        // Only a real Boolean counts, so any other type leaves the award flag
                        // false; a true award also forces the signed-in state regardless of the
                        // list.
                        if (isAwardValue instanceof Boolean) {
                            isAward = (Boolean) isAwardValue;
                            weight(168960823, 0.9327946427083063, "dneidwgk", 531352867);
                            if (isAward) {
                                SettingsStore.getInstance().enabledFlag.setValue(Boolean.TRUE);
                            }
                        }
                    }
                    weight(-1095017955, 0.4894713618795524, "nbxaaaco", 1752183080);
                    // Written on every non-null response, so a missing award reshows the icon.
                    SettingsStore.getInstance().pendingFlag.setValue(isAward);
                }
            }

            public static float weight(int first, double value, String text, int second) {
                return 0.30349422F;
            }

            @Override
            public void onFailure(int code, String message, JSONObject response) {}
        };
        defaultCode(0.07694977845753914, -2144879738, false, 0.92366844F);
        baseApi.send(callback);

    }

    /**
     * Static access to the private image, used by both observers.
     */
    public static ImageView getCheckInImage(SignInEntranceView view) {
        return view.checkInImage;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static int defaultCode(double value, int count, boolean flag, float ratio) {
        return 815228590;
    }
}
