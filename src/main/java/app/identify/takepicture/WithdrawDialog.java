/*
 * Shows a full-screen dialog where the user picks a withdrawal option from a three-column grid and
 * withdraws coins to the configured payment account. initViews finds the views, binds the two
 * buttons, shows the session balance and keeps it current, then loads the options from the server.
 * selectedIndex is shared state: the list loader resets it to the first item, grid taps move it,
 * and the withdraw button reads it. Tapping withdraw checks the balance and account binding,
 * binding first if needed, and submitWithdraw posts the request and reloads the list on success.
 */
package app.identify.takepicture;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.api.LoginService;
import app.api.RequestService;
import app.api.ServiceManager;
import app.callback4.IntListener;
import app.checkin2.SessionManager;
import app.checkin2.SessionUser;
import app.dialog.BaseDialogFragment2;
import app.history2.IdentifyConfig;
import app.key.ApiRequest;
import app.key.ToastMessages;
import app.model.AccountInfo;
import app.model.ApiResponse;
import app.model2.AccountItem;
import app.model2.AccountResponse;
import app.toolkit.DisplayUtils;

import app.identify.core.AppResources;
import com.weather.identify.ui.widget.decoration.GridEqualSpaceDecoration;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithdrawDialog extends BaseDialogFragment2 {

    private ImageView closeButton;
    private RecyclerView recyclerView;
    private WithdrawAdapter adapter;
    private TextView moneyText;
    private TextView withdrawButton;

    /**
     * Position in withdrawList of the highlighted option; -1 until a load returns at least one
     * usable item.
     */
    private int selectedIndex = -1;
    /**
     * Created on the first successful load and then cleared and refilled, so every reload hands
     * the adapter the same list instance.
     */
    private List<AccountItem> withdrawList;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_red_packet_with_draw;
    }

    @Override
    public void initViews() {
        // Order matters: initData writes into moneyText and the loader hands items to the adapter,
        // so both must already be set up here.
        setUpViews();
        bindClickEvents();
        initData();
    }

    private void loadWithdrawList() {
        ApiRequest.of(ServiceManager.getPluginProvider().getBaseUrl(), "Withdraw/WithdrawList2")
                .send(new RequestService.RequestCallback<AccountResponse>() {
                    @Override
                    public Class<AccountResponse> getClazz() {
                        return AccountResponse.class;
                    }

                    @Override
                    public void onSuccess(AccountResponse response) {
                        if (response != null) {
                            // A null response or an empty or missing list leaves the current
                            // options and selection unchanged.
                            if (CollectionUtils.isNotEmpty(response.accountList)) {
                                // 过滤一下，remain > 0 的提现项才显示
                                CollectionUtils.filter(response.accountList, item -> item.remainCount > 0);
                                if (response.accountList.size() > 0) {
                                    // Every load, including the reload after a successful
                                    // withdrawal, moves the highlight back to the first option.
                                    selectedIndex = 0;
                                    response.accountList.get(selectedIndex).setSelected(true);
                                }
                                if (withdrawList == null) {
                                    withdrawList = new ArrayList<>();
                                }
                                // If filtering removed every item, the shown grid becomes empty
                                // here.
                                withdrawList.clear();
                                withdrawList.addAll(response.accountList);
                                if (adapter != null) {
                                    adapter.setItems(withdrawList);
                                }
                            }
                        }
                    }
                });
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(withdrawButton, this::onWithdrawClick);
    }

    private void initData() {
        double balance = SessionManager.getInstance().getBalance();
        // The stored balance is divided by 10000 and rounded down to two places, e.g. 123456
        // becomes 12.3456 and is shown as "12.34".
        String formatDecimal = DisplayUtils.formatDecimal(balance / 10000, 2, RoundingMode.FLOOR);
        moneyText.setText(formatDecimal);

        // Refreshes the amount with the same scaling whenever the session publishes new account
        // info; the isAdded check skips the update once the dialog is no longer attached.
        SessionManager.getInstance().observe(this, new Observer<ApiResponse<AccountInfo>>() {
            @Override
            public void onChanged(ApiResponse<AccountInfo> result) {

                if (result != null && result.ext != null) {
                    double coin = result.ext.getCoin();
                    String formatCoin =
                            DisplayUtils.formatDecimal(coin / 10000, 2, RoundingMode.FLOOR);
                    if (moneyText != null && isAdded()) {
                        moneyText.setText(formatCoin);
                    }
                }
            }
        });

        loadWithdrawList();
    }

    /**
     * 提交提现，支付宝 2，其他 1
     *
     * @param drawType 提现方式
     */
    private void submitWithdraw(int drawType) {
        // Out-of-range selections return without any message.
        if (selectedIndex < 0 || selectedIndex >= withdrawList.size()) {
            return;
        }
        AccountItem accountItem = withdrawList.get(selectedIndex);
        if (accountItem == null) {
            return;
        }
        // The option's additional info is required because its flag is sent as the "additional"
        // parameter, converted to a string.
        final AccountItem.AdditionalInfo info = accountItem.additionalInfo;
        if (info == null) {
            return;
        }
        int coinCount = accountItem.coinCount;
        // The loading dialog shown here is closed in onFinish.
        showDefaultChildDialog();
        ApiRequest.ofAsync(ServiceManager.getPluginProvider().getBaseUrl(), "Withdraw/Withdraw2")
                .addParam("coin", coinCount)
                .addParam("additional", String.valueOf(info.flag))
                .addParam("drawtype", drawType)
                .send(new RequestService.RequestCallback<String>() {
                    @Override
                    public Class<String> getClazz() {
                        return String.class;
                    }

                    @Override
                    public void onFinish(boolean isCache) {
                        dismissChildDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg, JSONObject extData) {
                        // Failures without a message end silently; otherwise the server's message
                        // is shown as is.
                        if (StringUtils.isEmpty(msg)) {
                            return;
                        }
                        ToastMessages.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Reloading refreshes the remaining counts, so an option used up by this
                        // withdrawal drops out of the grid.
                        loadWithdrawList();
                        if (getContext() != null)
                            ToastMessages.showToast(Base64Utils.decodeStr(getContext().getString(AppResources.string.pub_identify_withdraw_success))); //提现成功
                    }
                });
    }

    /**
     * alipay 返回 2，其他返回 1
     */
    public int payTypeOf(String mp){
        // "alipay" gives 2; null or any other value gives 1, and calling equals on the literal
        // keeps a null argument from throwing.
        return "alipay".equals(mp) ? 2 : 1;
    }

    //1微信,2支付宝
    private void onWithdrawClick() {
        AccountItem withdrawItem = null;
        if (withdrawList != null && !withdrawList.isEmpty()) {
            withdrawItem = withdrawList.get(selectedIndex);
        }
        if (withdrawItem == null) {
            return;
        }

        // Compares the raw stored balance, not the divided display value, with the option's
        // coinCount; a shortfall shows the failure message and nothing is sent.
        int currentBalance = SessionManager.getInstance().getBalance();
        if (currentBalance < withdrawItem.coinCount) {
            ToastMessages.showDecodedToast(getContext().getString(AppResources.string.pub_identify_withdraw_fail)); //提现失败
            return;
        }

        SessionUser sessionUser = SessionManager.getInstance().getSessionUser();
        if (null == sessionUser) return;

        // The configured type decides both the drawtype sent and which binding flag is checked,
        // e.g. "alipay" sends 2 and checks the Alipay binding.
        String mp = IdentifyConfig.getInstance().getMiniProgramType();
        final int index = payTypeOf(mp);
        boolean isBound = "alipay".equals(mp) ? sessionUser.isAlipayBound() : sessionUser.isWechatBound();

        if (isBound) {
            submitWithdraw(index);
        } else {
            // An unbound user is sent through the login service to bind an account of type mp, and
            // the same drawtype is submitted only if binding succeeds.
            ServiceManager.getLoginService().bindAccount(getActivity(), mp, new LoginService.LoginCallback() {
                @Override
                public void onLoginResult(boolean success, String message) {
                    if (success) {
                        submitWithdraw(index);
                    } else {
                        // Concatenating with an empty string turns a null message into the text
                        // "null" instead of throwing.
                        ToastMessages.showToast("" + message);
                    }
                }
            });
        }
    }

    private void onCloseClick() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // dialog comes from the base class; the window is stretched over the whole screen with a
        // transparent background so only the layout's own content is visible.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(lp);
            }
        }
    }

    private void setUpViews() {
        closeButton = rootView.findViewById(AppResources.id.iv_close);
        moneyText = rootView.findViewById(AppResources.id.tv_money);
        recyclerView = rootView.findViewById(AppResources.id.rv_content);
        withdrawButton = rootView.findViewById(AppResources.id.tv_withdraw);

        // The span count of 3 here must match the decoration's column count so the 8dp gaps line
        // up.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridEqualSpaceDecoration(SizeUtils.dp2px(8), 3, false));
        recyclerView.setAdapter(adapter = new WithdrawAdapter(getContext(), new IntListener() {
            @Override
            public void onIndex(int index) {
                // A tap unmarks the old option and marks the new one, notifying both positions
                // with a payload so the adapter can refresh just the selection state; tapping the
                // already selected item marks it again.
                if (withdrawList != null && withdrawList.size() > 0) {
                    withdrawList.get(selectedIndex).setSelected(false);
                    if (adapter != null) {
                        adapter.notifyItemChanged(selectedIndex, "更新选中状态");
                    }
                    withdrawList.get(index).setSelected(true);
                    selectedIndex = index;
                    if (adapter != null) {
                        adapter.notifyItemChanged(selectedIndex, "更新选中状态");
                    }
                }
            }
        }));
    }
}
