/*
 * Runs an identification screen that toggles between type codes 4 and 5, starts
 * IdentifyCameraActivity with the current code, and lists stored records. onCreateView registers
 * with the event bus, binds views, wires clicks, and then calls setupView, which may request a
 * token, attaches an AuditAdapter and loads history. History is read from HistoryDbManager on an
 * IO thread, then onSuccess shows or hides the empty image and fills the adapter. An
 * "IDENTIFY_AUDIT_REFRESH_HISTORY" event triggers the same reload. Camera launches pass a
 * permission check or a reused AuditCameraPermissionDialog, and onDestroy undoes the bus
 * registration.
 */
package app.identify.audit2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.fragment.BaseFragment;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import app.identify.audit.AuditAdapter;
import app.audit.identify.IdentifyCameraActivity;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.audit.AuditCameraPermissionDialog;
import app.main.identify.AppResources;

import org.greenrobot.eventbus.Subscribe;
import bus.EventBusManager;

import event.MessageEvent;

import app.data.Record;

import callback.PermissionCallback;

import app.history2.HistoryDbManager;
import app.history2.AccessTokenManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别审核碎片
 * <p>
 * 此类负责处理识别审核功能的前端展示与交互逻辑，
 * 包括显示识别类型、处理权限请求、管理历史记录列表等。
 * </p>
 */
public class IdentifyAuditFragment extends BaseFragment {

    // UI控件
    private TextView takePicView;        // 拍照按钮
    private TextView typeNameView;       // 类型切换按钮（显示当前识别类型名称）
    private ImageView sampleView;        // 示例图片展示
    private ImageView emptyView;         // 空历史记录提示图
    private RecyclerView historyView;    // 历史记录列表

    // 当前识别类型（4:植物识别, 5:动物识别）
    private int currentType = 5;

    // 适配器
    private AuditAdapter adapter;

    // 权限对话框
    private AuditCameraPermissionDialog permissionDialog;

    /**
     * 构造函数
     */
    public IdentifyAuditFragment() {
    }

    /**
     * 获取碎片布局ID
     * 
     * @return 布局资源ID
     */
    @Override
    public int getContentLayoutId() {
        // Layout that must contain the tv_identify, tv_current_type_name, iv_sample,
        // iv_empty_history and rv_history ids used in initViews.
        return AppResources.layout.pub_identify_4_fragment_audit;
    }

    /**
     * 初始化视图
     */
    @Override
    public void onCreateView(Bundle arguments) {
        // 注册EventBus
        if (!EventBusManager.getInstance().isRegistered(this)) {
            // The isRegistered guard keeps a repeated onCreateView from registering this instance
            // twice.
            EventBusManager.getInstance().register(this);
        }
        
        // Views are bound before listeners and setupView, because both dereference the view
        // fields.
        initViews();
        initListeners();
        setupView();
    }

    /**
     * 初始化视图控件
     */
    private void initViews() {
        takePicView = (TextView) findViewById(AppResources.id.tv_identify);
        typeNameView = (TextView) findViewById(AppResources.id.tv_current_type_name);
        sampleView = (ImageView) findViewById(AppResources.id.iv_sample);
        emptyView = (ImageView) findViewById(AppResources.id.iv_empty_history);
        historyView = (RecyclerView) findViewById(AppResources.id.rv_history);
    }

    /**
     * 初始化点击事件监听器
     */
    private void initListeners() {
        // 初始化拍照按钮点击
        QfqFunctionUtil.setClickEvent(takePicView, this::onTakePicClick);
        
        // 类型切换按钮点击
        QfqFunctionUtil.setClickEvent(typeNameView, this::toggleType);
    }

    /**
     * 切换识别类型
     */
    private void toggleType() {
        // 切换类型（5:动物 -> 4:植物，否则切回动物）
        if (currentType == 5) {
            // Any value other than 5 maps back to 5, so the field only alternates between 4 and 5.
            // For example, 5 becomes 4, then 4 becomes 5.
            currentType = 4;
        } else {
            currentType = 5;
        }
        
        // 更新UI
        syncCurrentTypeUI();
    }

    /**
     * 同步当前类型UI显示
     */
    private void syncCurrentTypeUI() {
        // syncCurrentTypeUI is only called from toggleType, so before the first tap the label and
        // sample come from the layout rather than from currentType.
        typeNameView.setText(getString(currentType == 4 ?
                AppResources.string.pub_identify_plant_identify : AppResources.string.pub_identify_animal_identify));
        sampleView.setImageResource(currentType == 4 ?
                AppResources.drawable.pub_idenitfy_4_plant_sample_img : AppResources.drawable.pub_idenitfy_4_animal_sample_img);
    }

    /**
     * 设置视图内容
     */
    private void setupView() {
        // 请求Token
        if (AccessTokenManager.getInstance().needsRefresh(2)) {
            // The request passes a null callback, so setup neither waits for nor reacts to the
            // token result.
            AccessTokenManager.getInstance().requestToken(2, null);
        }

        // 设置历史列表
        historyView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 21dp spacing between history rows; the other decoration arguments are passed as
        // given.
        historyView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(21), 1, false));
        adapter = new AuditAdapter();
        historyView.setAdapter(adapter);
        // adapter is assigned just above, so the null check in onSuccess normally passes when the
        // async load returns.
        loadHistory();
    }

    /**
     * 拍照按钮点击处理
     */
    private void onTakePicClick() {
        checkCameraPermission();
    }

    /**
     * 加载历史记录
     */
    private void loadHistory() {
        // The database read runs off the main thread; ThreadUtils delivers onSuccess on the main
        // thread, where touching views is allowed.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Record>>() {
            @Override
            public List<Record> doInBackground() throws Throwable {
                return HistoryDbManager.getInstance()
                        .getAllIdentifyRecords();
            }

            @Override
            public void onSuccess(List<Record> result) {
                // A null or empty result shows the empty image; INVISIBLE hides it while keeping
                // its layout space.
                if (result == null || result.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.INVISIBLE);
                }
                if (adapter != null) {
                    // The result is passed even when empty, so the rows from a previous load are
                    // replaced.
                    adapter.setItems(result);
                }
            }
        });
    }

    /**
     * 检查相机权限
     */
    private void checkCameraPermission() {
        // Granted permission goes straight to startIdentify; otherwise the dialog's grant callback
        // reaches the same method.
        if (PermissionUtils.isGranted("CAMERA")) {
            // 已授权，启动识别
            startIdentify();
        } else {
            // 未授权，显示权限对话框
            showPermissionDialog();
        }
    }

    /**
     * 显示权限对话框
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new AuditCameraPermissionDialog();
        }

        // 设置权限结果回调
        permissionDialog.setResultCallback(new PermissionCallback() {
            // The callback reads currentType when the grant arrives, not when the dialog was
            // shown, so it launches whatever type is current then.
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    // 权限已授予，启动识别
                    startIdentify();
                }
            }
        });

        // 显示对话框
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionDialog.isAdded()) {
            // The same guard as elsewhere: the fragment must be attached, its child manager alive,
            // and the dialog not already showing.
            permissionDialog.showWithClassName(getChildFragmentManager());
        }
    }

    /**
     * 启动识别功能
     */
    private void startIdentify() {
        // 启动识别界面
        IdentifyCameraActivity.start(getContext(), currentType);
    }

    /**
     * 处理刷新历史记录事件
     * 
     * @param messageEvent 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Returns before the equals call, so a null event or a null or empty action cannot throw.
        if (messageEvent == null || StringUtils.isEmpty(messageEvent.action)) {
            return;
        }

        // Only this action reloads the list; any other action is ignored.
        if (messageEvent.action.equals("IDENTIFY_AUDIT_REFRESH_HISTORY")) {
            // 刷新历史列表
            loadHistory();
        }
    }

    /**
     * 当碎片销毁时
     */
    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView, so no refresh event reaches the fragment
        // after it is destroyed.
        super.onDestroy();
        // 注销EventBus
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    /**
     * 创建碎片实例
     * 
     * @return IdentifyAuditFragment实例
     */
    public static IdentifyAuditFragment newInstance() {
        // The bundle stays empty; onCreateView does not read any argument.
        Bundle bundle = new Bundle();
        IdentifyAuditFragment fragment = new IdentifyAuditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
