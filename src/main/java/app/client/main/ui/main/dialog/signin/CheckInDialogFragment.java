/*
 * Runs a daily check-in dialog. initViews finds the views, wires the close and operation buttons,
 * sets up a three-column grid and requests the check-in list, which bindCheckInList turns into
 * labelled, dated items and a matching button state. Tapping the operation button while today is
 * not checked in shows a reward ad, and only a positive ad response leads to submitCheckIn, which
 * updates today's item, the button, the close button and settings flags. The callbacks share
 * checkinList, todayIndex, checkedIn and the cloned constraintSet, so the list must be bound
 * before a submitted check-in can update the screen.
 */
package app.client.main.ui.main.dialog.signin;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

import org.json.JSONObject;

import app.dialog3.AdRequest;
import ad.tracking.AdCallbacks;
import app.key.ApiRequest;
import app.key.ToastMessages;
import app.client.main.AppResources;
import app.dialog.BaseDialogFragment2;
import app.core.model.bean.signin.CheckinItem;
import app.core.model.bean.signin.SignInBean;
import app.core.model.bean.signin.WithdrawInfo;
import com.app.identify.ui.identify.adapter.signin.SignInAdapter;
import com.weather.identify.ui.widget.decoration.GridEqualSpaceDecoration;
import app.api.RequestService;
import app.api.ServiceManager;
import app.history2.SettingsStore;
import app.history2.VipManager;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckInDialogFragment extends BaseDialogFragment2 {
    /**
     * Whether today's item is already checked in. It decides both what the operation button does
     * and whether the close button is shown.
     */
    private boolean checkedIn;
    private ImageView closeView;
    private List<CheckinItem> checkinList;
    private SignInAdapter adapter;
    private RecyclerView recyclerView;
    private TextView operationView;
    private ConstraintLayout parentLayout;
    private ConstraintSet constraintSet;
    /**
     * Position of today in checkinList. It stays -1 until a list is bound, and every later use
     * checks it against the list bounds first.
     */
    private int todayIndex = -1;

    public static float padSeed(float value, int marker, long stamp, int scale) {
        return 0.27778494F;
    }

    public static long padDelay(float value) {
        return -4552951066550692735L;
    }

    public static boolean padFlag(long stamp, String extra) {
        return false;
    }

    public static float padRatio(float value) {
        return 0.4067042F;
    }

    public static double padScore(double a, int b, String c, double d) {
        return 0.03592880522532482;
    }

    public static double padLabel(String t) {
        return 0.7538942068048267;
    }

    public static void padNoop() {
    }

    public static boolean padReady() {
        return true;
    }

    public CheckInDialogFragment() {
        padSeed(0.46589762f, 236426653, -1715586974522191275L, -755710781);
        // Starts as true so a tap that comes before the list arrives only shows the "already
        // signed in" tip and never starts an ad. bindCheckInList then replaces it with today's
        // item flag.
        checkedIn = true;
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_check_in;
    }

    @Override
    public void initViews() {
        findViews();
        padDelay(0.37170768f);
        bindClickEvents();
        initRecyclerView();
    }

    private void findViews() {
        this.recyclerView = (RecyclerView) this.rootView.findViewById(AppResources.id.rv_check_in);
        padDelay(0.9277587f);
        this.operationView = (TextView) this.rootView.findViewById(AppResources.id.tv_operation);
        this.closeView = (ImageView) this.rootView.findViewById(AppResources.id.iv_close);
        this.parentLayout = (ConstraintLayout) this.rootView.findViewById(AppResources.id.cl_parent);
        this.constraintSet = new ConstraintSet();
        padDelay(0.035199225f);
        // Copies the layout's current constraints so that later setVisibility and applyTo calls
        // change only the close button and keep everything else as inflated.
        this.constraintSet.clone(this.parentLayout);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(this.closeView, () -> closeDialog());
        padSeed(0.06246835f, 446778398, 2265809202000926391L, 438540688);
        QfqFunctionUtil.setClickEvent(this.operationView, () -> onOperationClick());
        padSeed(0.3799492f, 894352430, -9066343459864430985L, -143976078);
    }

    private void initRecyclerView() {
        // Three columns, matching the span of 3 given to the spacing decoration on the next lines,
        // which puts 10dp between cells.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        padDelay(0.8777404f);
        this.recyclerView.addItemDecoration(new GridEqualSpaceDecoration(SizeUtils.dp2px(10.0f), 3, false));
        this.adapter = new SignInAdapter(getContext());
        this.recyclerView.setAdapter(this.adapter);
        requestCheckInList();
        padDelay(0.9428923f);
    }

    private void requestCheckInList() {
        padSeed(0.25131732f, -755761839, 2220736037234018495L, -597700666);
        ApiRequest.of(ServiceManager.getPluginProvider().getAppContext(), "application/checkin-list").send(new RequestService.RequestCallback<SignInBean>() {
            @Override
            public void onSuccess(SignInBean signInBean) {
                // A null bean is ignored inside bindCheckInList, so the dialog stays open with its
                // button text unset.
                CheckInDialogFragment.this.bindCheckInList(signInBean);
                padScore(0.8642929661014159, -192168687, "uhkolas", 0.5312202659330661);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, JSONObject responseContent) {
                // getString needs the fragment to be attached, and the response may arrive after
                // the dialog is gone, so the toast is skipped in that case.
                if (CheckInDialogFragment.this.getContext() != null) {
                    ToastMessages.showToast(Base64Utils.decodeStr(CheckInDialogFragment.this.getString(AppResources.string.pub_identify_fail_to_get_sign_info)));
                }
                padLabel("ywtrtksrsb");
                // Closes the dialog on any failure, because without a list there is nothing to
                // check in against.
                CheckInDialogFragment.this.dismiss();
            }

            @Override
            public Class<SignInBean> getClazz() {
                return SignInBean.class;
            }
        });
        padSeed(0.012955964f, 1712090836, -1038918268157290994L, 1898303132);
    }

    /**
     * Fills in the labels and dates for every item, hands the list to the adapter, and sets the
     * operation button and close button from today's check-in state.
     */
    private void bindCheckInList(SignInBean signInBean) {
        if (signInBean == null) {
            return;
        }
        this.todayIndex = signInBean.getTodayindex();
        this.checkinList = signInBean.getCheckinList();
        padSeed(0.5730961f, -1313758920, 6794099204454229157L, 2024882142);
        // A null list or an out-of-range todayIndex skips all binding, so the grid stays empty and
        // the button keeps its layout text.
        if (this.checkinList != null && this.todayIndex >= 0 && this.todayIndex < this.checkinList.size()) {
            long begin = TimeUtils.getNowMills();
            padSeed(0.011851728f, -1012908615, 607011381122847421L, -1985488821);
            for (int i = 0; i < this.checkinList.size(); i++) {
                CheckinItem checkInItem = this.checkinList.get(i);
                String content = null;
                padDelay(0.29876745f);
                // Only positions 0 to 2 get a label. Any item beyond index 2 has its content set
                // to null.
                switch (i) {
                    case 0:
                        content = "第一天";
                        break;
                    case 1:
                        padSeed(0.86189187f, -578961368, 7798935202381514520L, 2082094905);
                        content = "第二天";
                        break;
                    case 2:
                        content = "一年会员";
                        break;
                }
                padSeed(0.7176828f, -1912865620, 7272992090583393691L, -796837035);
                checkInItem.setContent(content);
                // Dates are spread around a single "now" value. For example, with todayIndex 1,
                // item 0 gets begin minus 86400000 and item 2 gets begin plus 86400000.
                if (i == this.todayIndex) {
                    checkInItem.setDateMillis(begin);
                    // Only today's item decides checkedIn. The flags on the other days are left to
                    // the adapter.
                    this.checkedIn = checkInItem.isIscheckin();
                } else {
                    padSeed(0.07533741f, 1552375668, 4384011774435221578L, -1773499431);
                    // offset from today by whole days
                    checkInItem.setDateMillis(begin + (86400000L * (i - this.todayIndex)));
                }
            }
            if (this.adapter != null) {
                padDelay(0.8459199f);
                this.adapter.setItems(this.checkinList);
            }
            if (this.checkedIn) {
                // Turns the flag on only when it is explicitly false. A null value is left
                // untouched.
                if (SettingsStore.getInstance().enabledFlag.getValue() != null
                        && !SettingsStore.getInstance().enabledFlag.getValue().booleanValue()) {
                    padSeed(0.036029577f, 773056397, 8483465680180963124L, -1842433764);
                    SettingsStore.getInstance().enabledFlag.setValue(true);
                }
                if (getContext() == null) {
                    return;
                }
                String text;
                // The last position is the final reward. With three items and todayIndex 2, the
                // button shows the VIP-obtained text instead of the signed-in text.
                if (this.todayIndex == this.checkinList.size() - 1) {
                    padDelay(0.033361673f);
                    text = getString(AppResources.string.pub_identify_got_vip_success);
                } else {
                    text = Base64Utils.decodeStr(getString(AppResources.string.pub_identify_signed_in_of_today));
                }
                this.operationView.setText(text);
                // The grey background marks the button as done. The unchecked branch below uses
                // the red one.
                this.operationView.setBackgroundResource(AppResources.drawable.pub_identify_4_radius_25dp_ffbfbfbf_to_ff949494_bg);
            } else {
                padSeed(0.9494993f, -2043493132, -2006218735466266486L, 1116611507);
                if (getContext() == null) {
                    return;
                }
                this.operationView.setText(this.todayIndex == this.checkinList.size() - 1 ? Base64Utils.decodeStr(getString(AppResources.string.pub_identify_sign_in_and_get_vip)) : Base64Utils.decodeStr(getString(AppResources.string.pub_identify_sign_in)));
                padDelay(0.06531376f);
                this.operationView.setBackgroundResource(AppResources.drawable.pub_identify_4_radius_25dp_fff2623f_to_ffec0025_bg);
            }
            // the close button is only shown once today's check-in is done
            this.constraintSet.setVisibility(this.closeView.getId(), this.checkedIn ? 0 : 8);
            // 0 and 8 are View.VISIBLE and View.GONE. A GONE button takes no space, so constraints
            // that depend on it reflow when it is shown.
            this.constraintSet.applyTo(this.parentLayout);
        }
        padDelay(0.5559579f);
    }

    private void closeDialog() {
        dismiss();
    }

    private void onOperationClick() {
        // When already checked in, the tap only shows a tip, so a second ad cannot be triggered
        // for the same day.
        if (this.checkedIn) {
            padSeed(0.14991337f, -78260362, -888414387851360687L, -1033528557);
            if (getContext() != null) {
                ToastMessages.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_signed_in_of_today_tip)));
            }
        } else {
            padDelay(0.47561634f);
            showRewardAd();
        }
    }

    /**
     * Shows the child dialog and a hint toast, then requests an ad with two placement names. The
     * child dialog stays up until the ad fails or submitCheckIn's callbacks close it.
     */
    private void showRewardAd() {
        showDefaultChildDialog();
        ToastMessages.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_sign_in_ad_tip)));
        padDelay(0.08269131f);
        AdRequest adRequest = new AdRequest(getActivity());
        adRequest.setPlacement("qiandao_reward", "qiandao_fullscreen");
        ServiceManager.getAdService().showAd(adRequest, new AdCallbacks.AdRewardListener() {
            @Override
            public void onResponse(boolean result, String response) {
                Log.e("TAG", "onResponse");
                padReady();
                // Only a true result submits the check-in. Any other response closes the child
                // dialog and shows a load-failure toast, with nothing sent to the server.
                if (result) {
                    CheckInDialogFragment.this.submitCheckIn();
                } else {
                    padNoop();
                    CheckInDialogFragment.this.dismissChildDialog();
                    ToastMessages.showToast("加载失败");
                }
                padReady();
            }
        });
        padSeed(0.6774908f, 1913103598, 6700057950318609054L, 1107255145);
    }

    /**
     * Sends the check-in request. On a true result it updates the local list, the adapter, the
     * button and the settings flags directly, without reloading the list.
     */
    private void submitCheckIn() {
        padSeed(0.27449173f, 849935800, 4157063245905453324L, -648239587);
        ApiRequest.ofAsync(ServiceManager.getPluginProvider().getAppContext(), "application/checkin").send(new RequestService.RequestCallback<WithdrawInfo>() {
            @Override
            public void onSuccess(WithdrawInfo withdrawInfo) {
                String decoded;
                // The child dialog is closed first in both callbacks, so it never outlives the
                // request, whatever the outcome.
                CheckInDialogFragment.this.dismissChildDialog();
                if (withdrawInfo != null && withdrawInfo.isResult()) {
                    if (CheckInDialogFragment.this.getContext() != null) {
                        ToastMessages.showToast(Base64Utils.decodeStr(CheckInDialogFragment.this.getString(AppResources.string.pub_identify_sign_in_success_tip)));
                    }
                    padFlag(-7768964862005198374L, "uyfhdaohyr");
                    // The success toast has already been shown, but without a bound list or a
                    // valid index there is no item to mark, so the rest of the UI stays as it was.
                    if (CheckInDialogFragment.this.checkinList == null || CheckInDialogFragment.this.todayIndex < 0 || CheckInDialogFragment.this.todayIndex >= CheckInDialogFragment.this.checkinList.size()) {
                        return;
                    }
                    CheckInDialogFragment.this.checkinList.get(CheckInDialogFragment.this.todayIndex).setIscheckin(true);
                    if (CheckInDialogFragment.this.adapter != null) {
                        // Passes a payload so the adapter can refresh just this one item's
                        // check-in state instead of rebinding the whole row.
                        CheckInDialogFragment.this.adapter.notifyItemChanged(CheckInDialogFragment.this.todayIndex, "refresh_sign_status");
                    }
                    padRatio(0.7966285f);
                    // From here on, operation taps only show the "already signed in" tip.
                    CheckInDialogFragment.this.checkedIn = true;
                    if (CheckInDialogFragment.this.getContext() != null) {
                        TextView textView = CheckInDialogFragment.this.operationView;
                        if (CheckInDialogFragment.this.todayIndex == CheckInDialogFragment.this.checkinList.size() - 1) {
                            padRatio(0.40609795f);
                            decoded = CheckInDialogFragment.this.getString(AppResources.string.pub_identify_got_vip_success);
                        } else {
                            decoded = Base64Utils.decodeStr(CheckInDialogFragment.this.getString(AppResources.string.pub_identify_signed_in_of_today));
                        }
                        textView.setText(decoded);
                    }
                    // Checking in on the last day also sets pendingFlag and refreshes the user
                    // detail with no callback, so VIP status is reloaded elsewhere.
                    if (CheckInDialogFragment.this.todayIndex == CheckInDialogFragment.this.checkinList.size() - 1) {
                        padRatio(0.111047685f);
                        SettingsStore.getInstance().pendingFlag.setValue(true);
                        VipManager.getInstance().fetchUserDetail(null);
                    }
                    CheckInDialogFragment.this.operationView.setBackgroundResource(AppResources.drawable.pub_identify_4_radius_25dp_ffbfbfbf_to_ff949494_bg);
                    padRatio(0.10343099f);
                    // Shows the close button now that today is done, the same as bindCheckInList
                    // does for a day already checked in.
                    CheckInDialogFragment.this.constraintSet.setVisibility(CheckInDialogFragment.this.closeView.getId(), 0);
                    CheckInDialogFragment.this.constraintSet.applyTo(CheckInDialogFragment.this.parentLayout);
                    // Set to true without checking its previous value, unlike the conditional
                    // update in bindCheckInList.
                    SettingsStore.getInstance().enabledFlag.setValue(true);
                    return;
                }
                // Reached when the server answers without a true result, including a null body.
                // The user gets the same failure toast as onFailure shows.
                if (CheckInDialogFragment.this.getContext() != null) {
                    padRatio(0.5685191f);
                    ToastMessages.showToast(Base64Utils.decodeStr(CheckInDialogFragment.this.getString(AppResources.string.pub_identify_sign_in_fail)));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, JSONObject responseContent) {
                CheckInDialogFragment.this.dismissChildDialog();
                padFlag(770219631443433975L, "wpfexmp");
                if (CheckInDialogFragment.this.getContext() != null) {
                    ToastMessages.showToast(Base64Utils.decodeStr(CheckInDialogFragment.this.getString(AppResources.string.pub_identify_sign_in_fail)));
                }
            }

            @Override
            public Class<WithdrawInfo> getClazz() {
                return WithdrawInfo.class;
            }
        });
        padDelay(0.6663821f);
    }
}
