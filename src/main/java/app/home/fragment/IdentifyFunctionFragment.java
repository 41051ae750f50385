/*
 * Shows a grid of identify features and opens the matching screen when one is tapped. onCreateView
 * reads the style, the comma-separated type ids and the isFromAi flag from the arguments. It then
 * creates the RecyclerView's layout manager and adapter, builds the grid items, and finally gives
 * each item its span and layout before handing the list to the adapter. Each feature is one index
 * shared by typeIdArray, titleResIds and the chosen style's icon and background arrays, and the
 * typeIds string picks which of them appear and in what order. A tap goes through
 * openIdentifyType, which asks for camera permission when needed, then dispatches on the type id
 * in startTargetActivity.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.fragment.BaseFragment;
import app.identify.home.AppResources;
import app.api.model.bean.GridItemBean;
import app.scanner.core.ui.identify.capture.OcrTakePictureActivity;
import app.identify.qrcode.QrCodeIndexActivity;
import app.identify.takepicture.TakePictureIdentifyActivity;
import app.temperature.TemperatureMeasureActivity;
import app.home.adapter.IdentifyTypeAdapter;
import app.core.identify.feature.scan.dialog.thermal.GuideDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.CameraPermissionTipDialog;
import app.identify.transform.TransformCameraActivity;
import com.weather.identify.ui.widget.decoration.GridSpaceDecoration;

import callback.PermissionCallback;

import app.history2.AccessTokenManager;
import app.history2.ThermalGuideHelper;
import app.history2.ScanFeatureManager;

import vch.qqf.common.utils.Base64Utils;

public class IdentifyFunctionFragment extends BaseFragment {

    /**
     * Icons for the default style (any value other than 3, 4, 5 or 6, including the default 2).
     * Index i belongs to the type at typeIdArray[i], so position 0 is type 7 and position 9 is
     * type 8.
     */
    private final int[] iconsV2 = {
            AppResources.drawable.pub_identify_4_measure_icon_v2,
            AppResources.drawable.pub_identify_4_qr_code_icon_v2,
            AppResources.drawable.pub_identify_4_word_icon_v2,
            AppResources.drawable.pub_identify_4_fruit_icon_v2,
            AppResources.drawable.pub_identify_4_plant_icon_v2,
            AppResources.drawable.pub_identify_4_animal_icon_v2,
            AppResources.drawable.pub_identify_4_car_icon_v2,
            AppResources.drawable.pub_identify_4_ai_painter_icon_v2,
            AppResources.drawable.pub_identify_4_face_age_change_icon_v2,
            AppResources.drawable.pub_identify_4_x_ray_icon_v2,
            AppResources.drawable.pub_identify_4_temperature_measure_icon_v2,
            AppResources.drawable.pub_identify_4_count_icon_v2
    };
    /**
     * Backgrounds paired with iconsV2 by index; several colours repeat across positions.
     */
    private final int[] bgsV2 = {
            AppResources.drawable.pub_identify_4_radius_10dp_00d96f_bg,
            AppResources.drawable.pub_identify_4_radius_10dp_ff4084f8_bg,
            AppResources.drawable.pub_identify_4_radius_10dp_ff8f0b_bg,
            AppResources.drawable.pub_identify_4_radius_10dp_ff7c29_bg,
            AppResources.drawable.pub_identify_4_radius_10dp_00d96f_bg,
            AppResources.drawable.pub_identify_4_radius_10dp_fb3465_bg,
            AppResources.drawable.pub_identify_4_radius_10dp_4d6aff_bg,
            AppResources.drawable.pub_identify_4_radius_10dp_fffb49d3_bg,
            AppResources.drawable.pub_identify_4_radius_10dp_ffff4f79_bg,
            AppResources.drawable.pub_identify_4_radius_10dp_4d6aff_bg,
            AppResources.drawable.pub_identify_4_radius_10dp_00d96f_bg,
            AppResources.drawable.pub_identify_4_radius_10dp_ff4084f8_bg
    };
    /**
     * Style 3 icons, aligned with bgsV3 and typeIdArray by index.
     */
    private final int[] iconsV3 = {
            AppResources.drawable.pub_identify_4_measure_icon_v4,// 新版图标v4
            AppResources.drawable.pub_identify_4_qr_code_icon_v3,
            AppResources.drawable.pub_identify_4_word_icon_v3,
            AppResources.drawable.pub_identify_4_fruit_icon_v3,
            AppResources.drawable.pub_identify_4_plant_icon_v3,
            AppResources.drawable.pub_identify_4_animal_icon_v3,
            AppResources.drawable.pub_identify_4_car_icon_v3,
            AppResources.drawable.pub_identify_4_ai_painter_icon_v3,
            AppResources.drawable.pub_identify_4_face_age_change_icon_v3,
            AppResources.drawable.pub_identify_4_x_ray_icon_v3,
            AppResources.drawable.pub_identify_4_temperature_measure_icon_v3,
            AppResources.drawable.pub_identify_4_count_icon_v3
    };

    /**
     * Style 3 backgrounds; must have at least as many entries as typeIdArray (12), because
     * buildGridItems indexes it for every feature position.
     */
    private final int[] bgsV3 = {
            AppResources.drawable.pub_identify_4_radius_12dp_pub_identify_ff00c79d_bg,
            AppResources.drawable.pub_identify_4_radius_12dp_pub_identify_ffff7227_bg,
            AppResources.drawable.pub_identify_4_radius_12dp_pub_identify_ff4487f5_bg,
            AppResources.drawable.pub_identify_4_radius_12dp_pub_identify_ff00c79d_bg,
            AppResources.drawable.pub_identify_4_radius_12dp_pub_identify_ffff8f29_bg,
            AppResources.drawable.pub_identify_4_radius_12dp_pub_identify_ffffb50d_bg,
            AppResources.drawable.pub_identify_4_radius_12dp_pub_identify_ff5b76ed_bg,
            AppResources.drawable.pub_identify_4_radius_12dp_pub_identify_ffff8f29_bg,
            AppResources.drawable.pub_identify_4_radius_12dp_pub_identify_ffffb50d_bg,
            AppResources.drawable.pub_identify_4_radius_12dp_pub_identify_ff5b76ed_bg,
            AppResources.drawable.pub_identify_4_radius_12dp_pub_identify_ff00c79d_bg,
            AppResources.drawable.pub_identify_4_radius_12dp_pub_identify_ff4889ff_bg
    };

    /**
     * Style 4 icons. Style 4 has no background array, so no item gets a background set by
     * buildGridItems in this style.
     */
    private final int[] iconsV4 = {
            AppResources.drawable.pub_identify_4_measure_icon_v4,
            AppResources.drawable.pub_identify_4_qr_code_icon_v4,// 新版图标v4
            AppResources.drawable.pub_identify_4_word_icon_v4,
            AppResources.drawable.pub_identify_4_fruit_icon_v4,
            AppResources.drawable.pub_identify_4_plant_icon_v4,
            AppResources.drawable.pub_identify_4_animal_icon_v4,
            AppResources.drawable.pub_identify_4_car_icon_v4,
            AppResources.drawable.pub_identify_4_ai_painter_icon_v4,
            AppResources.drawable.pub_identify_4_face_age_change_icon_v4,
            AppResources.drawable.pub_identify_4_x_ray_icon_v4,
            AppResources.drawable.pub_identify_4_temperature_measure_icon_v4,
            AppResources.drawable.pub_identify_4_count_icon_v4
    };
    /**
     * Style 5 icons, 14 entries to match typeIdArray after buildGridItems grows it by two. The
     * zero entries go to GridItemBean unchanged as the icon id for positions 0, 11, 12 and 13,
     * that is types 7, 12, 13 and 14.
     */
    private final int[] iconsV5 = {
            0, // 第0个位置空着
            AppResources.drawable.pub_identify_4_qr_code_icon_v5,// 新版图标v5
            AppResources.drawable.pub_identify_4_word_icon_v5,
            AppResources.drawable.pub_identify_4_fruit_icon_v5,
            AppResources.drawable.pub_identify_4_plant_icon_v5,
            AppResources.drawable.pub_identify_4_animal_icon_v5,
            AppResources.drawable.pub_identify_4_car_icon_v5,
            AppResources.drawable.pub_identify_4_ai_painter_icon_v5,
            AppResources.drawable.pub_identify_4_face_age_change_icon_v5_special,
            AppResources.drawable.pub_identify_4_x_ray_icon_v5_2,
            AppResources.drawable.pub_identify_4_temperature_measure_icon_v5_2,
            0,
            0,
            0,
    };

    /**
     * Style 5 backgrounds, with the same 14 positions as iconsV5; position 12 (type 13) gets 0 and
     * position 13 holds the background for type 14.
     */
    private final int[] bgsV5 = {
            AppResources.drawable.pub_identify_4_measure_v5_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffffff_bg,
            AppResources.drawable.pub_identify_4_radius_10dp_ffff4f79_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_fffebb6c_to_fffe8b1e_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ff10e3a2_to_ff07bf83_bg,
            AppResources.drawable.pub_identify_4_count_object_bg_v5,
            0,
            AppResources.drawable.pub_identify_4_thermal_img_bg_v5,
    };
    /**
     * Style 6 icons, 13 entries: the 12 shared features plus a last slot for type 13, which
     * buildGridItems adds by growing typeIdArray by one.
     */
    private final int[] iconsV6 = {
            AppResources.drawable.pub_identify_4_measure_icon_v6,
            AppResources.drawable.pub_identify_4_qr_code_icon_v6,
            AppResources.drawable.pub_identify_4_word_icon_v6,
            AppResources.drawable.pub_identify_4_fruit_icon_v6,
            AppResources.drawable.pub_identify_4_plant_icon_v6,
            AppResources.drawable.pub_identify_4_animal_icon_v6,
            AppResources.drawable.pub_identify_4_car_icon_v6,
            AppResources.drawable.pub_identify_4_ai_painter_icon_v6,
            AppResources.drawable.pub_identify_4_face_age_change_icon_v6,
            AppResources.drawable.pub_identify_4_x_ray_icon_v6,
            AppResources.drawable.pub_identify_4_temperature_measure_icon_v6,
            AppResources.drawable.pub_identify_4_count_icon_v6,
            0, // 占位
    };
    /**
     * Style 6 backgrounds, indexed like iconsV6; the last slot, for type 13, is 0.
     */
    private final int[] bgsV6 = {
            AppResources.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            AppResources.drawable.pub_identify_4_radius_15dp_ff84e6c6_to_ffbaf4e5_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            AppResources.drawable.pub_identify_4_radius_15dp_ffffd476_to_ffffecae_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ff84e6c6_to_ffbaf4e5_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffffc0a6_to_ffffe1d2_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffd2c8ff_to_ffebe6ff_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffd2c8ff_to_ffebe6ff_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffffc0a6_to_ffffe1d2_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            AppResources.drawable.pub_identify_4_radius_15dp_ff84e6c6_to_ffbaf4e5_bg,
            AppResources.drawable.pub_identify_4_radius_15dp_ffb3cdff_to_ffd9e8ff,
            0,
    };
    /**
     * Selects the icon set, grid columns, spacing and item layouts. Values 3, 4, 5 and 6 have
     * their own branches and anything else takes the style-2 paths. onCreateView overwrites it
     * from the arguments, using 2 when the key is absent.
     */
    private int indexStyleType = 2;
    /**
     * Comma-separated type ids that choose and order the grid items, for example "7,1,2"; null or
     * empty leaves the grid empty.
     */
    private String typeIds;
    /**
     * When true, the fallback path in startTargetActivity passes ScanFeatureManager.pendingTypeIds
     * instead of plantAndAnimalTypeIds.
     */
    private boolean isFromAi = false;
    private RecyclerView recyclerView;
    /**
     * Created in setupGridLayout before any items exist; setupItemViewTypes later gives it the
     * list.
     */
    private IdentifyTypeAdapter typeAdapter;
    /**
     * Items shown in the grid, in typeIds order; buildGridItems clears and refills this same list
     * object on every build.
     */
    private List<GridItemBean> gridItems;
    /**
     * Title strings by feature position. It is not final because buildGridItems replaces it with a
     * longer copy in styles 5 and 6, so its length must stay equal to typeIdArray's.
     */
    private int[] titleResIds = {
            AppResources.string.pub_identify_measure,
            AppResources.string.pub_identify_qr_code_identify,
            AppResources.string.pub_identify_word_identify,
            AppResources.string.pub_identify_fruit_identify,
            AppResources.string.pub_identify_plant_identify,
            AppResources.string.pub_identify_animal_identify,
            AppResources.string.pub_identify_car_identify,
            AppResources.string.pub_identify_ai_painter,
            AppResources.string.pub_identify_face_age_change,
            AppResources.string.pub_identify_X_ray_simulator,
            AppResources.string.pub_identify_temperature_measurement,
            AppResources.string.pub_identify_scan_count,
    };

    /**
     * Type id for each feature position. typeIds selects by these ids, and startTargetActivity
     * dispatches on them. Style 5 appends ids 13 and 14; style 6 appends only 13.
     */
    private int[] typeIdArray = {7, 1, 2, 3, 4, 5, 6, 10, 9, 8, 11, 12};
    /**
     * Created on the first request and reused afterwards. Each request replaces its callback, so
     * on success only the most recently requested type is opened.
     */
    private CameraPermissionTipDialog cameraPermissionDialog;

    /**
     * Passes the literal "CAMERA" to PermissionUtils.isGranted; openIdentifyType checks it before
     * every type except 1.
     */
    private boolean hasCameraPermission() {
        return PermissionUtils.isGranted("CAMERA");
    }

    
    /**
     * Shows the tip dialog. When the dialog reports success, the same type is routed back through
     * openIdentifyType, which checks the permission again before launching.
     */
    private void requestCameraPermission(int type) {
        if (cameraPermissionDialog == null) {
            cameraPermissionDialog = new CameraPermissionTipDialog();
        }
        cameraPermissionDialog.setResultCallback(new PermissionCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    handlePermissionResult(IdentifyFunctionFragment.this, type);
                }
            }
        });

        // Nothing is shown when the fragment is detached, when its child FragmentManager is
        // destroyed, or when the dialog is already added, so repeated taps don't stack dialogs; in
        // those cases the tap opens nothing.
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!cameraPermissionDialog.isAdded()) {
                cameraPermissionDialog.show(getChildFragmentManager(), "cameraPermissionTip");
            }
        }
    }



    /**
     * Handles every tap: -1 is ignored, type 1 (the QR page) opens without a permission check, and
     * every other type needs camera permission first.
     */
    private void openIdentifyType(int type) {
        if (type == -1) {
            return;
        }
        if (type == 1) {
            startTargetActivity(type);
            return;
        }
        if (hasCameraPermission()) {
            startTargetActivity(type);
        } else {
            requestCameraPermission(type);
        }
    }

    /**
     * Static bridge used by both the adapter click listener and the permission callback; both
     * paths therefore go through the same checks in openIdentifyType.
     */
    public static void handlePermissionResult(IdentifyFunctionFragment fragment, int type) {
        fragment.openIdentifyType(type);
    }

    /**
     * Stores the three values under the keys that onCreateView reads back; the keys must match
     * exactly.
     */
    public static IdentifyFunctionFragment newInstance(int indexStyleType, String typeIds, boolean isFromAi) {
        Bundle bundle = new Bundle();
        bundle.putInt("indexStyleType", indexStyleType);
        bundle.putString("typeIds", typeIds);
        bundle.putBoolean("isFromAi", isFromAi);
        IdentifyFunctionFragment fragment = new IdentifyFunctionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets each item's span and layout for the current style, pushes the list to the adapter, then
     * requests tokens. Spans count grid columns from setupGridLayout: style 4 has 3 columns, so
     * span 3 fills a row, and the other styles have 2, so span 2 fills a row. Items whose span is
     * not set here keep GridItemBean's own value.
     */
    private void setupItemViewTypes() {
        for (GridItemBean gridItem : gridItems) {
            if (indexStyleType == 4) {
                if (gridItem.getType() == 7) { // 测量占三格
                    gridItem.setSpan(3);
                    gridItem.setViewType(AppResources.layout.pub_identify_4_item_identify_type_measure_v4);
                } else {
                    gridItem.setViewType(AppResources.layout.pub_identify_4_item_identify_type_v4);
                }
            } else if (indexStyleType == 5) {
                // Types 7, 12, 14 and 15 take a full row with an image title and description. Type
                // 15 enters this branch, but none of the inner cases sets its title image or
                // description.
                if (gridItem.getType() == 7
                        || gridItem.getType() == 12
                        || gridItem.getType() == 14
                        || gridItem.getType() == 15) {
                    gridItem.setSpan(2);
                    gridItem.setViewType(AppResources.layout.pub_identify_4_item_layout_img_title_common_type_v5);
                    gridItem.setImgBg(true);
                    if (gridItem.getType() == 7) {
                        gridItem.setImgTitleResId(AppResources.drawable.pub_identify_4_measure_title_v5);
                        gridItem.setTitleWidthPercent(0.256f);
                        gridItem.setTitleAspectRatio("h,189:43");
                        gridItem.setDesc(getString(AppResources.string.pub_identify_measure_desc_v5));
                    } else if (gridItem.getType() == 12) {

                        gridItem.setImgTitleResId(AppResources.drawable.pub_identify_4_count_object_title_v5);
                        gridItem.setTitleWidthPercent(0.256f);
                        gridItem.setTitleAspectRatio("h,189:43");
                        gridItem.setDesc(getString(AppResources.string.pub_identify_count_object_desc_v5));
                    } else if (gridItem.getType() == 14) {
                        gridItem.setImgTitleResId(AppResources.drawable.pub_identify_4_thermal_img_title_v5);
                        gridItem.setTitleWidthPercent(0.384f);
                        gridItem.setTitleAspectRatio("h,189:44");
                        gridItem.setDesc(getString(AppResources.string.pub_identify_simulate_thermal_imagery_desc));
                    }
                } else if (gridItem.getType() == 13) {
                    gridItem.setSpan(2);
                    gridItem.setViewType(AppResources.layout.pub_identify_4_item_layout_general_type_v5);
                } else if(gridItem.getType() == 11
                        || gridItem.getType() == 8){
                // Types 8 and 11 keep their span and use the special layout; the description is
                // chosen by type: 8 gets the x-ray text and 11 the temperature text.
                gridItem.setDesc(gridItem.getType() == 8 ? getString(AppResources.string.pub_identify_x_ray_desc) :
                        gridItem.getType() == 11 ? getString(AppResources.string.pub_identify_temperature_measure_desc) : null);
                gridItem.setViewType(AppResources.layout.pub_identify_4_item_layout_special_common_type_v5);
            } else if(gridItem.getType() == 9){
                    gridItem.setSpan(2);
                    gridItem.setDesc(getString(AppResources.string.pub_identify_face_age_change_desc));
                    gridItem.setViewType(AppResources.layout.pub_identify_4_item_layout_face_age_change_v5);
            } else {
                    // The remaining style-5 types (1 to 6 and 10) use the common layout and keep
                    // their span.
                    gridItem.setViewType(AppResources.layout.pub_identify_4_item_layout_common_type_v5);
                }
            } else if (indexStyleType == 6) {
                gridItem.setSpan(2);
                if (gridItem.getType() == 13) {
                    gridItem.setViewType(AppResources.layout.pub_identify_4_item_layout_general_type_v5);
                } else {
                    gridItem.setViewType(AppResources.layout.pub_identify_4_item_layout_common_type_v6);
                }
            } else if (indexStyleType == 3) {
                gridItem.setViewType(AppResources.layout.pub_identify_4_item_identify_type);
            } else {
                if (gridItem.getType() == 7) { // 测量占两格
                    gridItem.setSpan(2);
                }
                // Style 2 and any unlisted style use the v2 layout for all items.
                gridItem.setViewType(AppResources.layout.pub_identify_4_item_identify_type_v2);
            }
        }

        // Null only if setupGridLayout has not run; onCreateView calls that first, so the items
        // normally reach the adapter here.
        if (typeAdapter != null) {
            typeAdapter.setItems(gridItems);
        }

        // 检查token并初始化（如果没有则去获取）
        if (AccessTokenManager.getInstance().needsRefresh(1)) {
            // The check and request run on every onCreateView, separately for ids 1, 2 and 3, with
            // no callback passed.
            AccessTokenManager.getInstance().requestToken(1, null);
        }

        if (AccessTokenManager.getInstance().needsRefresh(2)) {
            AccessTokenManager.getInstance().requestToken(2, null);
        }

        if (AccessTokenManager.getInstance().needsRefresh(3)) {
            AccessTokenManager.getInstance().requestToken(3, null);
        }
    }


    /**
     * Looks up rv_content in the layout from getContentLayoutId; this must run before
     * setupGridLayout, which uses recyclerView.
     */
    private void bindRecyclerView() {
        recyclerView = (RecyclerView) findViewById(AppResources.id.rv_content);
    }


    /**
     * Builds one candidate item per feature position for the current style. It then fills
     * gridItems with the candidates whose type appears in typeIds, in typeIds order. For example,
     * typeIds "13,7" in style 5 gives the type 13 item and then the measure item. In style 2 the
     * same string gives only the measure item, because style 2 has no type 13 candidate.
     */
    private void buildGridItems() {

        List<GridItemBean> items = new ArrayList<>();
        // 选择颜色，以及打开对应的图标
        int[] iconResIds;
        int[] bgResIds;
        if (indexStyleType == 3) {
            iconResIds = iconsV3;
            bgResIds = bgsV3;
        } else if (indexStyleType == 4) {
            iconResIds = iconsV4;
            // With no background array for style 4, the loop below leaves every item's background
            // unset.
            bgResIds = null;
        } else if (indexStyleType == 5) {
            // The copy grows the titleResIds and typeIdArray fields only while they are shorter
            // than iconsV5, so a later call in style 5 keeps the same entries.
            if (typeIdArray.length < iconsV5.length) {
                titleResIds = Arrays.copyOf(titleResIds, titleResIds.length + 2);
                typeIdArray = Arrays.copyOf(typeIdArray, typeIdArray.length + 2);
            }
            // 拍照带走红包占两格，放在最后
            titleResIds[titleResIds.length - 2] = AppResources.string.pub_identify_take_photos_brought_a_red_envelope;
            // The values are written by index rather than appended, so a repeat call puts the same
            // values into the same last two slots. Position 12 gets type 13, whose iconsV5 and
            // bgsV5 entries are both 0.
            typeIdArray[typeIdArray.length - 2] = 13;

            // 模拟热成像仪
            titleResIds[titleResIds.length - 1] = AppResources.string.pub_identify_thermal_imaging_scanner;
            // Position 13 gets type 14, which takes the thermal background from bgsV5[13].
            typeIdArray[typeIdArray.length - 1] = 14;
            iconResIds = iconsV5;
            bgResIds = bgsV5;
        } else if (indexStyleType == 6) {
            // Same growth rule as style 5 but by one slot: 12 grows to 13, matching iconsV6's
            // length.
            if (typeIdArray.length < iconsV6.length) {
                titleResIds = Arrays.copyOf(titleResIds, titleResIds.length + 1);
                typeIdArray = Arrays.copyOf(typeIdArray, typeIdArray.length + 1);
            }
            // 拍照带走红包占两格，放在最后
            titleResIds[titleResIds.length - 1] = AppResources.string.pub_identify_take_photos_brought_a_red_envelope;
            typeIdArray[typeIdArray.length - 1] = 13;

            iconResIds = iconsV6;
            bgResIds = bgsV6;
        } else {
            iconResIds = iconsV2;
            bgResIds = bgsV2;
        }

        // The loop runs over typeIdArray's length, so titleResIds and the chosen icon and
        // background arrays must be at least as long; in style 5, for example, all four have 14
        // entries.
        for (int i = 0; i < typeIdArray.length; i++) {
            // Every item's title is read from resources here, including type 13, whose title is
            // replaced just below.
            GridItemBean gridItemBean = new GridItemBean(typeIdArray[i], getResources().getString(titleResIds[i]), iconResIds[i]);
            if(typeIdArray[i] == 13){
                // 该标题资源为Base64编码
                gridItemBean.setTitle(Base64Utils.decodeStr(getResources().getString(titleResIds[i])));
            }
            // bgResIds is null only in style 4.
            if (bgResIds != null) {
                gridItemBean.setBgResId(bgResIds[i]);
            }
            items.add(gridItemBean);
        }

        // Created lazily on the first build; later builds clear and reuse the same list.
        if (gridItems == null) {
            gridItems = new ArrayList<>();
        }
        gridItems.clear();

        if (!StringUtils.isEmpty(typeIds)) {
            try {
                // This local array hides the typeIdArray field inside the block; it holds the
                // split strings, not the ids.
                String[] typeIdArray = typeIds.split(",");
                for (int i = 0; i < typeIdArray.length; i++) {
                    // 按typeIds的顺序填入需要的功能项
                    if (StringUtils.isEmpty(typeIdArray[i])) {
                        continue;
                    }
                    // Integer.parseInt does not trim, so an entry like " 1" or "a" throws. The
                    // catch below then ends the whole loop, keeping only the items added before
                    // the bad entry. Empty entries, as in "7,,1", are skipped above.
                    int typeId = Integer.parseInt(typeIdArray[i]);
                    // Every candidate with a matching type is added. A type listed twice in
                    // typeIds adds the same item object twice, and an id with no candidate adds
                    // nothing.
                    for (GridItemBean item : items) {
                        if (item.getType() == typeId) {
                            gridItems.add(item);
                        }
                    }
                }
            } catch (Exception e) {
                // Parse failures are only logged; gridItems keeps the partial result.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the columns and spacing for the style and creates the adapter. This must run before
     * setupItemViewTypes, which hands items to typeAdapter only when it exists.
     */
    private void setupGridLayout() {
        if (indexStyleType == 4) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.addItemDecoration(new GridSpaceDecoration(SizeUtils.dp2px(10), 3));
        } else {
            // Every style except 4 uses two columns; style 6 uses 10dp spacing and the others
            // 15dp.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            if (indexStyleType == 6) {
                recyclerView.addItemDecoration(new GridSpaceDecoration(SizeUtils.dp2px(10), 2));
            } else {
                recyclerView.addItemDecoration(new GridSpaceDecoration(SizeUtils.dp2px(15), 2));
            }
        }
        // Taps from the adapter go through handlePermissionResult, so they pass the same -1 and
        // permission checks as a permission retry.
        typeAdapter = new IdentifyTypeAdapter(this, indexStyleType, new IdentifyTypeAdapter.OnTypeClickListener() {
            @Override
            public void onTypeClick(int type) {
                handlePermissionResult(IdentifyFunctionFragment.this, type);
            }
        });
        recyclerView.setAdapter(typeAdapter);
    }


    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_identify_function;
    }


    @Override
    public boolean isRefreshable() {
        return false;
    }

    /**
     * Order matters. The arguments come first so indexStyleType is set, then the view lookup, then
     * the layout manager and adapter, then the items. The spans and layouts come last because they
     * need both the items and the adapter.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Without arguments the field defaults stand: style 2, null typeIds and isFromAi false,
        // which gives an empty grid.
        if (getArguments() != null) {
            indexStyleType = getArguments().getInt("indexStyleType", 2);
            typeIds = getArguments().getString("typeIds");
            isFromAi = getArguments().getBoolean("isFromAi");
        }
        bindRecyclerView();
        setupGridLayout();
        buildGridItems();
        setupItemViewTypes();
    }

    /**
     * Dispatches on the type id to the matching screen. Types 1, 2 and 7 to 14 each have their own
     * branch; any other type, such as 3 to 6, falls through to the generic identify page at the
     * end.
     */
    private void startTargetActivity(int type) {
        if (type == 1) {
            // 跳转到二维码主页面
            Intent intent = new Intent(getContext(), QrCodeIndexActivity.class);
            startActivity(intent);
            return;
        } else if (type == 10 || type == 9) {
            // Types 9 and 10 share TransformCameraActivity, which receives the type as its
            // argument.
            TransformCameraActivity.start(getContext(), type);
            return;
        } else if (type == 7) {
            ScanFeatureManager.getInstance().openScanActivity(getContext(), true);
            return;
        } else if (type == 8) {
            ScanFeatureManager.getInstance().startScanGuide(getContext());
            return;
        } else if (type == 11) {
            Intent intent = new Intent(getContext(), TemperatureMeasureActivity.class);
            startActivity(intent);
            return;
        } else if (type == 12) {
            ScanFeatureManager.getInstance().openHelpPage(getContext());
            return;
        } else if (type == 13) {
            startActivity(new Intent(getContext(), TakePictureIdentifyActivity.class));
            return;
        } else if (type == 14) {
            // Type 14: when shouldShowGuide is true, a new GuideDialog is shown, but only if the
            // fragment can still host it. Otherwise startGuideActivity is called with true.
            boolean isGuide = ThermalGuideHelper.getInstance().shouldShowGuide();
            if (isGuide) {
                GuideDialog guideDialog = new GuideDialog();
                if (isAdded() && !getChildFragmentManager().isDestroyed()) {
                    if (!guideDialog.isAdded()) {
                        guideDialog.show(getChildFragmentManager(), "thermalImageGuide");
                    }
                }
            } else {
                ThermalGuideHelper.getInstance().startGuideActivity(getContext(), true);
            }
            return;
        } else if (type == 2) {
            OcrTakePictureActivity.startOcrCapture(getContext());
            return;
        }

        // Fallback for types without their own branch. The id list defaults to
        // plantAndAnimalTypeIds and switches to pendingTypeIds when the fragment was created with
        // isFromAi true; openIdentifyPageIfValid receives the tapped type together with that list.
        int[] typeIdArray = ScanFeatureManager.plantAndAnimalTypeIds;
        if (isFromAi) {
            typeIdArray =  ScanFeatureManager.pendingTypeIds;
        }

        ScanFeatureManager.getInstance().openIdentifyPageIfValid(getContext(), type, typeIdArray);
    }

}
