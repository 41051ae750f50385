/*
 * Shows a banner of two sample images that cannot be swiped by hand, plus three buttons that each
 * open the transform camera screen with a feature type. Every button goes through openCamera with
 * a type code: 9 for the age button, and 10 for both the cartoon and use buttons. If the camera
 * permission check passes, openCamera launches TransformCameraActivity at once. Otherwise it shows
 * a single reused CameraPermissionTipDialog, whose callback launches the camera with that same
 * type once permission is granted. onCreateView must look up the views before wiring clicks and
 * the banner, because both dereference the view fields.
 */
package app.identify.audit2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

import app.ui.fragment.BaseFragment;
import app.identify.transform.TransformCameraActivity;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.CameraPermissionTipDialog;
import app.main.identify.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * AI界面fragment
 * <p>
 * 继承自BaseFragment，实现自身相关的事件业务
 * </p>
 */
public class IdentifyAiAuditFragment extends BaseFragment {

    // 变老按钮
    private ImageView changeAgeView;
    // 卡通化按钮
    private ImageView cartoonView;
    // 使用按钮
    private TextView useView;
    // Banner组件
    private Banner banner;
    // Banner图片列表
    private List<Integer> bannerImages;
    // 权限提示弹窗
    private CameraPermissionTipDialog permissionDialog;

    /**
     * 构造函数
     */
    public IdentifyAiAuditFragment() {
    }

    @Override
    public int getContentLayoutId() {
        // Layout that must contain the banner, iv_cartoon, iv_change_age and tv_use ids that
        // initViews looks up.
        return AppResources.layout.pub_identify_4_fragment_ai_audit;
    }

    @Override
    public void onCreateView(Bundle arguments) {
        // initViews has to run first, since initListeners and setupBanner dereference the view
        // fields and would hit null if reordered.
        initViews();
        initListeners();
        setupBanner();
    }

    /**
     * 初始化点击事件
     */
    private void initListeners() {
        // 初始化卡通化按钮点击事件
        QfqFunctionUtil.setClickEvent(cartoonView, this::onCartoonClick);
        // 初始化变老按钮点击事件
        QfqFunctionUtil.setClickEvent(changeAgeView, this::onChangeAgeClick);
        // 初始化使用按钮点击事件
        QfqFunctionUtil.setClickEvent(useView, this::onUseClick);
    }

    /**
     * 初始化控件变量
     */
    private void initViews() {
        banner = (Banner) findViewById(AppResources.id.banner);
        cartoonView = (ImageView) findViewById(AppResources.id.iv_cartoon);
        changeAgeView = (ImageView) findViewById(AppResources.id.iv_change_age);
        useView = (TextView) findViewById(AppResources.id.tv_use);
    }

    /**
     * 设置banner图片
     */
    private void setupBanner() {
        // Turns off touch paging, so the user cannot drag between the two images.
        banner.setUserInputEnabled(false);
        // 初始化Banner图片列表
        if (bannerImages == null) {
            bannerImages = new ArrayList<>();
        }
        // Clearing before adding keeps the list at exactly two entries even if setupBanner runs
        // again on the same instance.
        bannerImages.clear();
        // 添加示例图片
        bannerImages.add(AppResources.drawable.pub_identify_4_ai_banner_1);
        bannerImages.add(AppResources.drawable.pub_identify_4_ai_banner_2);

        // 设置Banner适配器
        banner.setAdapter(new BannerImageAdapter<Integer>(bannerImages) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                // Guards against a null Integer, which would throw when unboxed for
                // setImageResource.
                if (data != null) {
                    holder.imageView.setImageResource(data);
                }
            }
        });
    }

    // 变老处理事件
    private void onChangeAgeClick() {
        // 验证权限
        openCamera(9);
    }

    /**
     * 卡通化点击处理
     */
    private void onCartoonClick() {
        // 验证权限
        openCamera(10);
    }

    /**
     * 使用按钮点击处理
     */
    private void onUseClick() {
        // 验证权限
        openCamera(10);
    }

    /**
     * 打开拍照Activity
     * @param type 功能类型（9:变老, 10:卡通化）
     */
    private void openCamera(int type) {
        // Both branches carry the same type, so the dialog path later launches the feature the
        // tapped button asked for.
        if (!PermissionUtils.isGranted("CAMERA")) {
            showPermissionTip(type);
        } else {
            TransformCameraActivity.start(getContext(), type);
        }
    }

    /**
     * 显示摄像头授权提示
     * 未授权的情况下，点击需要调用摄像头权限的入口，显示此弹窗
     * @param type 功能类型
     */
    private void showPermissionTip(int type) {
        // 显示权限对话框
        if (permissionDialog == null) {
            // The dialog is created once and reused; only its result callback is replaced on each
            // tap, so the latest type wins.
            permissionDialog = new CameraPermissionTipDialog();
        }
        // 设置权限结果回调
        permissionDialog.setResultCallback(granted -> onPermissionResult(type, granted));
        // 显示对话框
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionDialog.isAdded()) {
            // Shown only while the fragment is attached, its child manager is alive and the dialog
            // is not already added, so quick repeated taps do not stack dialogs.
            permissionDialog.showWithClassName(getChildFragmentManager());
        }
    }

    /**
     * A denial does nothing; the user must tap again, which reopens the tip dialog.
     */
    private void onPermissionResult (int type, boolean granted) {
        if (granted) {
            // 开启相机
            TransformCameraActivity.start(getContext(), type);
        }
    }

    /**
     * 创建碎片实例
     *
     * @return IdentifyAiAuditFragment实例
     */
    public static IdentifyAiAuditFragment newInstance() {
        // The bundle stays empty; onCreateView does not read any argument.
        Bundle bundle = new Bundle();
        IdentifyAiAuditFragment fragment = new IdentifyAiAuditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
