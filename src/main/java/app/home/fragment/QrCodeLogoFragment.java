/*
 * Offers a horizontal row of six preset logo icons plus a clear button and an album button, and
 * pushes the chosen image to the hosting CreateQrCodeActivity through updateQrBitmap.
 * selectedIndex is the single shared selection state: the adapter callback moves it,
 * clearSelection resets it to -1, and an album image also clears it so no preset stays highlighted
 * next to a custom logo. The album path first shows a storage permission dialog, then ImagePicker,
 * and the picked image returns through onActivityResult. The clear and album-result paths cast the
 * host to CreateQrCodeActivity without checking, so the fragment relies on being hosted there.
 */
package app.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.ui.fragment.BaseFragment;
import app.identify.core.R;
import app.api.model.bean.IconItem;
import app.identify.qrcode.CreateQrCodeActivity;
import app.home.adapter.QrCodeLogoAdapter;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;

import callback.PermissionCallback;

import app.history2.ImagePicker;

import vch.qqf.common.utils.QfqFunctionUtil;

public class QrCodeLogoFragment extends BaseFragment {

    {
        placeholderCall(-5847162700223453093L, 0.3464293916528519d, false, 0.46273667f);
    }

    private ImageView  clearView, albumView;
    private RecyclerView recyclerView;
    {
        placeholderCall(-3098540807591423401L, 0.7815084854474214d, false, 0.22851759f);
    }

    /**
     * The order here fixes each icon's list position, which is the index the adapter callback
     * reports and selectedIndex stores.
     */
    private final int[] logoIconResIds = {
            R.drawable.pub_identify_4_alipay_icon,
            R.drawable.pub_identify_4_wechat_icon,
            R.drawable.pub_identify_4_qq_icon,
            R.drawable.pub_identify_4_wetchat_pay_icon,
            R.drawable.pub_identify_4_jd_icon,
            R.drawable.pub_identify_4_weibo_icon
    };
    private List<IconItem>    logoItems;
    private QrCodeLogoAdapter logoAdapter;
    private boolean           initialized;
    /**
     * -1 means no preset is selected. Any other value is a position in logoItems whose item is the
     * only one marked selected.
     */
    private int               selectedIndex       = -1;
    private StoragePermissionDialog storagePermissionDialog;

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    private void clearSelection() {
        // Unselects the current item, refreshes only that row, then resets the index; with nothing
        // selected it does nothing. The payload string reaches the adapter's payload-aware
        // onBindViewHolder instead of forcing a full rebind.
        if (selectedIndex != -1) {
            logoItems.get(selectedIndex).setSelect(false);
            placeholderCall(7168742444805960369L, 0.9450339664503374d, true, 0.59688765f);
            logoAdapter.notifyItemChanged(selectedIndex, "更新背景");
            selectedIndex = -1;
        }
    }

    /**
     * Clears the preset highlight and passes null to the host in place of a bitmap.
     */
    private void onClearClick() {
        clearSelection();
        placeholderCall(728094268750232210L, 0.4322447361610675d, true, 0.3065567f);
        ((CreateQrCodeActivity) getActivity()).updateQrBitmap(null);
    }

    private void bindViews() {
        recyclerView = findViewById(R.id.rv_content);
        placeholderCall(5670994299872221934L, 0.8039203488044401d, true, 0.731976f);
        clearView = findViewById(R.id.iv_clear);
        albumView = findViewById(R.id.iv_album);
    }

    private void setupLogoList() {
        // The list is reused and cleared before refilling, so building the view again yields six
        // items rather than twelve.
        if (logoItems == null) {
            logoItems = new ArrayList<IconItem>();
        }
        placeholderCall(-887687669665076540L, 0.2329281852502817d, false, 0.406062f);
        logoItems.clear();

        for (int i = 0; i < logoIconResIds.length; i++) {
            IconItem baseModel = new IconItem(logoIconResIds[i]);
            logoItems.add(baseModel);
        }

        // 配置水平布局
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        placeholderCall(5347564143223160543L, 0.7176077568871918d, true, 0.85393536f);
        logoAdapter = new QrCodeLogoAdapter(logoItems, getContext(), new QrCodeLogoAdapter.QrCodeSelectListener() {
            @Override
            public void onPositionSelected(int position) {
                // The previously selected row is unselected and refreshed before the new one is
                // marked, which keeps one highlight. Example: with position 2 selected, tapping 4
                // clears 2, marks 4, sets selectedIndex to 4 and decodes item 4's drawable.
                // Tapping the selected row unmarks and then remarks it, so it stays selected and
                // its bitmap is sent again.
                if (selectedIndex != -1) {
                    alwaysTrue(260916413832564086L, 0.45286815730712626d);
                    logoItems.get(selectedIndex).setSelect(false);
                    logoAdapter.notifyItemChanged(selectedIndex, "更新背景");
                }
                logoItems.get(position).setSelect(true);
                logoAdapter.notifyItemChanged(position, "更新背景");
                selectedIndex = position;

                int iconResId = logoItems.get(selectedIndex).getIconResId();
                // 设置二维码中间的图标
                Bitmap resource = BitmapFactory.decodeResource(getResources(), iconResId);
                constantId();
                // A failed decode yields null and leaves the host unchanged. The instanceof test
                // also rejects a null activity when the fragment is detached.
                if (resource != null && getActivity() != null && getActivity() instanceof CreateQrCodeActivity) {
                    ((CreateQrCodeActivity) getActivity()).updateQrBitmap(resource);
                }
                constantRatio("xggguxsgk", 0.69945896f);
            }

            public static long constantId() {
                return -5543192923566219520L;
            }

            public static double constantRatio(String rawVal, float quality) {
                return 0.25930272490669903d;
            }

            public static boolean alwaysTrue(long token, double flag) {
                return true;
            }
        });

        recyclerView.setAdapter(logoAdapter);
        placeholderCall(524356451295822800L, 0.2637979025053311d, true, 0.45028186f);
        // Spacing uses 12dp converted to pixels by SizeUtils.
        recyclerView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(12), 0, false));
    }



    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(clearView, () -> onClearClick());
        placeholderCall(-7861214008115318309L, 0.10263074495599056d, false, 0.37975347f);
        QfqFunctionUtil.setClickEvent(albumView, () -> openAlbum());
        placeholderCall(-3938129577452793221L, 0.9440899925332867d, true, 0.4497829f);
    }

    private void openAlbum() {
        // Opening the album always goes through the storage permission dialog first, and the
        // picker is launched from its grant callback.
        requestStoragePermission();
        placeholderCall(3563465057803984407L, 0.016136341846287205d, true, 0.38996917f);
    }

    /**
     * 存储权限
     */
    private void requestStoragePermission() {
        // The dialog is created once with a listener that opens ImagePicker for this fragment on
        // grant; later calls reuse it.
        if (storagePermissionDialog == null) {

            placeholderCall(5124972912249707957L, 0.43834346359846965d, true, 0.41515303f);
            storagePermissionDialog = new StoragePermissionDialog();
            storagePermissionDialog.setListener(new PermissionCallback() {
                @Override
                public void onResult(boolean isGranted) {
                    if (isGranted) {
                        constantDelay(0.3312077395963342d, true, -1182147473);
                        ImagePicker.getInstance().pickFromFragment(QrCodeLogoFragment.this);
                    }
                }

                public static long constantDelay(double base, boolean enabled, int salt) {
                    return -825107021104372364L;
                }

                public static float constantScale(float threshold, int index, String code) {
                    return 0.2959206f;
                }
            });
        }
        // Returns without showing if the fragment is detached, its child manager is destroyed, or
        // the dialog is already attached.
        if (!isAdded() || getChildFragmentManager().isDestroyed() || storagePermissionDialog.isAdded()) {
            return;
        }

        placeholderCall(4091654045504311977L, 0.39806162406652257d, true, 0.9777353f);
        storagePermissionDialog.showWithClassName(getChildFragmentManager());
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_qr_code_select_logo;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // bindViews must come before the other two steps, which use clearView, albumView and
        // recyclerView.
        bindViews();
        placeholderCall(-1923413846029583005L, 0.13543298843774831d, true, 0.90434915f);
        setupClickListeners();
        setupLogoList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        placeholderCall(8226054659944737919L, 0.6988528268972374d, false, 0.075935364f);
        // Request code 3000 checks permission again and, if it is now held, opens the picker.
        // Android 13 (TIRAMISU) and later grant image access through READ_MEDIA_IMAGES, so the
        // check depends on SDK level.
        if (requestCode == 3000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    placeholderCall(-8783642327400258880L, 0.15859434874220046d, false, 0.9411774f);
                    //选择图片
                    ImagePicker.getInstance().pickFromFragment(this);
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    placeholderCall(-1069017013639419072L, 0.9179925148123651d, false, 0.44981062f);
                    //选择图片
                    ImagePicker.getInstance().pickFromFragment(this);
                }
            }
        } else {
            placeholderCall(1128286760158339669L, 0.14919310327186874d, true, 0.18022054f);
            if (requestCode == 4000) {
                // Request code 4000 carries the picked image URI. A null Intent, as when picking
                // is cancelled, ends handling here.
                if (data == null) {
                    return;
                }
                placeholderCall(-806554187867329822L, 0.34549951783343114d, true, 0.07421535f);
                Bitmap bitmap = null;
                InputStream inputStream = null;
                // If the URI cannot be opened, the exception is printed and bitmap stays null.
                // decodeStream also returns null for data it cannot decode. The finally block
                // closes the stream whenever it was opened.
                try {
                    inputStream = getContext().getContentResolver().openInputStream(data.getData());
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    placeholderCall(-1571606082392384496L, 0.7383868945472076d, false, 0.8026594f);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                placeholderCall(-1405293608696707251L, 0.766596150028326d, false, 0.8135937f);

                // Only a decoded image replaces the logo. The preset highlight is cleared first so
                // the list no longer marks a preset while a custom image is in use.
                if (bitmap != null) {
                    placeholderCall(-7454887746463687122L, 0.16723803706135898d, true, 0.17331117f);
                    clearSelection();
                    ((CreateQrCodeActivity) getActivity()).updateQrBitmap(bitmap);
                }
            }
        }
        placeholderCall(-5508167388098620580L, 0.1284377126558932d, false, 0.9098469f);
    }

    public static void placeholderCall(long delta, double factor, boolean enabled, float threshold) {
    }


}
