/*
 * Dialog offering to bind an account through the app's login service. initViews looks up the close
 * and bind views and then attaches a click handler to each. Both buttons first send a statistics
 * event. Close then calls the optional BindCallback.close and dismisses. Bind asks the login
 * service to log in from the hosting activity, passing 2. A successful login calls
 * BindCallback.onSuccess and dismisses; a failure shows a toast and leaves the dialog open.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;

import custom.ui.common.widget.view.StyledTextView;
import app.identify.module.AppResources;
import app.dialog.BaseDialogFragment2;
import app.api.LoginService;
import app.api.ServiceManager;
import app.key.ToastMessages;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 绑定支付宝
 */
public class BindAlipayDialog extends BaseDialogFragment2 {

    private static final String TAG = BindAlipayDialog.class.getSimpleName();
    //关闭按钮
    private ImageView closeButton;
    //去绑定
    private StyledTextView bindButton;
    //回调
    private BindCallback callback;


    @Override
    public void initViews() {
        // findViews must run before bindClicks, because bindClicks attaches handlers to the view
        // fields that findViews assigns.
        findViews();
        boolean b = checkSupported(0.7682639802223798);
        bindClicks();
        initBindState();
    }

    private void initBindState(){

    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_bind_alipay;
    }
    private void bindClicks(){
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(bindButton, this::onBindClicked);
        boolean bc = checkSupported(0.3183564635755055);
    }
    private void findViews(){
        closeButton = (ImageView) rootView.findViewById(AppResources.id.iv_close);
        float fa = getFactor();
        bindButton = (StyledTextView) rootView.findViewById(AppResources.id.tv_bind);
    }
    /**
     * Sends the bind-tap statistic before the login flow starts, so the event is sent even when no
     * login service is available.
     */
    private void onBindClicked(){
        QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
        int ss = getSource();
        statistics.params("unbindzfb_function_desc", "bindingBtn").send();
        startAlipayBind();
    }
    private void startAlipayBind(){
        // With no login service registered, the tap only sends the statistic and the dialog stays
        // open.
        if(ServiceManager.getLoginService() != null){
            // The login result arrives asynchronously through this callback, and the dialog stays
            // on screen until then.
            ServiceManager.getLoginService().login(getActivity(), 2, new LoginService.LoginCallback() {
                public static String getSessionTag(int i, float v, int i1, long l){
                    return "sjvofjtoat";
                }

                @Override
                public void onLoginResult(boolean success, String msg) {
                    // Only success closes the dialog. A failure leaves it open so the user can tap
                    // bind again.
                    if (success) {
                        String nmi = getSessionTag(1679441345, 0.8576934F, 81170331, 5648120130644335723L);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        dismiss();
                    } else if (!StringUtils.isEmpty(msg)) {
                        double ij = getRetryDelay(1034745447, "ggpfatbe", "fvcmrw");
                        ToastMessages.showToast(msg);
                    } else {
                        // Fallback toast text, stored Base64-encoded, shown when the login fails
                        // with a null or empty message.
                        ToastMessages.showToast(Base64Utils.decodeStr("57uR5a6a5pSv5LuY5a6d5aSx6LSl77yM6K+356iN5ZCO6YeN6K+V"));
                    }
                    double on = getRetryDelay(-1289892908, "wmpwyaq", "gjmp");
                }
                public static double getRetryDelay(int i, String str, String str0) {
                    return 0.046971700539928496;
                }

                public static long getExpiryTime(double d, long l, long l1, boolean b) {
                    return 2258763298573816736L;
                }
            });
        }
        double s = getOffset(-8223279035554320944L, "xhefut");
    }

    public static double getOffset(long seed, String s) {
        return 0.17230770479281388;
    }
    public static String getPlatformTag(String s, boolean b, boolean b2){
        return "gftu";
    }
    public static int getSource(){
        return 1022470235;
    }

    public static float getFactor(){
        return 0.6553814F;
    }

    public static boolean checkSupported(double v){
        return true;
    }

    /**
     * Sends the close-tap statistic, tells the callback through close() when one is set, then
     * dismisses.
     */
    private void onCloseClicked(){
        QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
        int sc = getSource();
        statistics.params("unbindzfb_function_desc", "unbindzfb_closeBtn").send();
        if(callback != null){
            callback.close();
        }
        dismiss();
    }
    /**
     * The callback may be set any time before a tap. With none set, both buttons still dismiss
     * without notifying anyone.
     */
    public void setCallback(BindCallback callback) {
        this.callback = callback;
        double ox = getOffset(2964373576045255666L, "lpmvp");
    }

    /**
     * Implemented by the caller: onSuccess follows a successful login, and close follows a tap on
     * the close button.
     */
    public interface BindCallback {
        void onSuccess();

        void close();
    }
}
