/*
 * Lets the user pick images from the device's MediaStore in a three-column grid and hands the
 * picks back to the caller. launch starts it for result with the maximum count, the single-choice
 * flag and any already-chosen paths. initActivity reads these extras and then sets up views,
 * listeners and the grid in that order. loadImages reads all images once, newest first, and
 * pre-checks those whose path matches a passed-in path. Taps toggle items in selectedImages up to
 * maxSelectCount and renumber them, and the import button returns that list.
 */
package app.album.select;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.activity.BaseActivity;
import app.api.model.bean.media.FileCheckBean;
import com.weather.identify.ui.widget.decoration.GridEqualSpaceDecoration;
import ocr.adapter.AlbumAdapter;
import com.app.identify.AppResources;

import org.jetbrains.annotations.NotNull;

import app.key.ToastMessages;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 描述：图片选择
 */
public class AlbumSelectActivity extends BaseActivity {
    private static final String TAG = AlbumSelectActivity.class.getSimpleName();


    private RelativeLayout bottomLayout;
    private TextView importButton;
    private TextView numberText;
    private RecyclerView recyclerView;
    private AlbumAdapter adapter;
    private ImageView backButton;
    private List<FileCheckBean> albumImages; // 当前相册的所有图片
    /**
     * Used only when the caller's intent lacks the "maxSelectCount" extra.
     */
    private int maxSelectCount = 10;  // 最大可选数量
    private boolean isSingle = true;// 是否是单选
    private List<String> selectedPaths;//页面传入的选中集合
    /**
     * Shared by the loader callback, which seeds it with pre-checked items, and by onItemClick;
     * its order gives each item's 1-based position.
     */
    private List<FileCheckBean> selectedImages = new ArrayList<>();//本次选中集合
    private LoaderManager loaderManager;
    /**
     * The same id must be used to create, match and later destroy the loader.
     */
    private int loaderId = 12;


    @Override
    public void initActivity(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {


        if (getIntent() != null) {
            maxSelectCount = getIntent().getIntExtra("maxSelectCount", maxSelectCount); // 最大可选数
            isSingle = getIntent().getBooleanExtra("isSingle", false);
            selectedPaths = (List) getIntent().getSerializableExtra("picPath"); // 路径
            // Raises the cap by the number of passed-in paths, for example 3 passed with 2 paths
            // gives 5, and the counter then starts at "2/5".
            if (selectedPaths != null) {
                // 已选中的图片不占用本次可选数量
                maxSelectCount += selectedPaths.size();
            }

        }


        // initViews must run first, because init and bindListeners use the views it looks up.
        initViews();
        bindListeners();
        init();

    }


    private void init() {
        // 设置相册列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);


        adapter = new AlbumAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);


        recyclerView.addItemDecoration(new GridEqualSpaceDecoration(
                SizeUtils.dp2px(5),
                gridLayoutManager.getSpanCount(),
                false
        ));

        // onItemClick treats a click position as an index into this list, which is the same list
        // later given to adapter.setItems.
        albumImages = new ArrayList<>();

        // With no passed-in paths the counter starts at zero; otherwise it starts at the number of
        // paths passed in.
        if (selectedPaths == null) {
            numberText.setText("0/" + maxSelectCount);
        } else {
            numberText.setText(selectedPaths.size() + "/" + maxSelectCount);
        }

        loadImages();
    }

    private void loadImages() {

        loaderManager = LoaderManager.getInstance(this);
        loaderManager.initLoader(loaderId, null, new LoaderManager.LoaderCallbacks<Cursor>() {

            @NonNull
            @NotNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, @Nullable @org.jetbrains.annotations.Nullable Bundle args) {
                // Any other id gets no loader.
                if (id == loaderId) {
                    // Reads the file path, date added and display name of every external image,
                    // with no filter, sorted by DATE_ADDED descending so the newest image comes
                    // first.
                    return new CursorLoader(
                            AlbumSelectActivity.this,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA,
                                    MediaStore.Images.Media.DATE_ADDED,
                                    MediaStore.Images.Media.DISPLAY_NAME},
                            null,
                            null,
                            MediaStore.Images.Media.DATE_ADDED + " desc");
                }
                return null;
            }

            @SuppressLint("Range")
            @Override
            public void onLoadFinished(@NonNull @NotNull Loader<Cursor> loader, Cursor data) {
                // A null cursor leaves the grid empty and keeps the loader alive.
                if (data != null) {
                    while (data.moveToNext()) {
                        // 逐列读取当前行
                        String columns[] = data.getColumnNames();
                        String value[] = new String[columns.length];
                        for (int i = 0; i < columns.length; i++) {
                            value[i] = data.getString(data.getColumnIndex(columns[i]));
                        }
                        // 图片路径
                        String imagePath = data.getString(
                                data.getColumnIndex(MediaStore.Images.Media.DATA));
                        FileCheckBean fileCheckBean = new FileCheckBean(imagePath);
                        // A match at index i gets position i + 1. Empty paths never match. The
                        // next refreshPositions renumbers by selectedImages order, which follows
                        // the cursor order rather than the caller's order.
                        if (selectedPaths != null) {
                            for (int i = 0; i < selectedPaths.size(); i++) {
                                String path = selectedPaths.get(i);
                                if (!StringUtils.isEmpty(imagePath) && !StringUtils.isEmpty(path)) {
                                    if (imagePath.equals(path)) {
                                        fileCheckBean.setCheck(true);
                                        fileCheckBean.setPosition(i + 1);
                                        selectedImages.add(fileCheckBean);
                                    }
                                }
                            }
                        }
                        albumImages.add(fileCheckBean);
                    }
                    // The adapter receives the list only after every row has been read.
                    adapter.setItems(albumImages);
                    data.close();
                    // The loader is destroyed after its first delivery. Otherwise a later reload
                    // would call onLoadFinished again and append every row to albumImages a second
                    // time.
                    if (loaderManager != null) {
                        loaderManager.destroyLoader(loaderId);
                    }
                }
            }

            @Override
            public void onLoaderReset(@NonNull @NotNull Loader<Cursor> loader) {

            }
        });
    }

    /**
     * A null activity is ignored. The result comes back with request code 9000, and picPath is
     * cast to Serializable, so a non-serializable List throws ClassCastException.
     */
    public static void launch(Activity activity, int maxSelectCount, boolean isSingle, List<String> picPath) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AlbumSelectActivity.class);
        intent.putExtra("maxSelectCount", maxSelectCount);
        intent.putExtra("isSingle", isSingle);
        intent.putExtra("picPath", (Serializable) picPath);
        activity.startActivityForResult(intent, 9000);
    }


    private void initViews() {
        backButton = (ImageView) findViewById(AppResources.id.iv_back);
        recyclerView = (RecyclerView) findViewById(AppResources.id.rv_album);
        numberText = (TextView) findViewById(AppResources.id.tv_number);
        importButton = (TextView) findViewById(AppResources.id.tv_import);
        bottomLayout = (RelativeLayout) findViewById(AppResources.id.rl_bottom);
    }


    @Override
    public int getStatusBarColor() {
        return getResources().getColor(AppResources.color.pub_identify_ffffffff);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_select_album;
    }


    private void bindListeners() {

        // 点击返回键
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            this.goBack();
        });

        //确认选择
        QfqFunctionUtil.setClickEvent(importButton, () -> {
            this.confirmSelection();
        });
    }

    private void goBack() {
        finish();
    }

    /**
     * Unchecking is always allowed. Checking is refused with a toast once the list holds
     * maxSelectCount items, so with a cap of 5 and 5 items chosen, a sixth tap changes nothing.
     */
    private void onItemClick(int position) {
        FileCheckBean fileCheckBean = albumImages.get(position);
        if (fileCheckBean.isCheck()) {
            fileCheckBean.setCheck(false);
            selectedImages.remove(fileCheckBean);
        } else {
            if (selectedImages.size() >= maxSelectCount) {
                ToastMessages.showToast(String.format(getResources().getString(AppResources.string.pub_identify_select_max_tip), maxSelectCount));
                return;
            }
            fileCheckBean.setCheck(true);
            selectedImages.add(fileCheckBean);
        }
        numberText.setText(selectedImages.size() + "/" + maxSelectCount);

        //修改position
        refreshPositions();
    }

    /**
     * 重新设置位置
     */
    private void refreshPositions() {
        // Numbers the selected items 1..n in the order they were chosen. Removing one item can
        // shift the numbers of several others, so the whole adapter is refreshed.
        for (int i = 0; i < selectedImages.size(); i++) {
            selectedImages.get(i).setPosition(i + 1);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * adapter is set only by init, so a click before setup returns nothing. After that, the
     * current selection is returned with result code 9001 under "selectAlbumData".
     */
    private void confirmSelection() {
        if (adapter != null) {
            Intent dataIntent = new Intent();
            dataIntent.putExtra("selectAlbumData", (Serializable) selectedImages);
            setResult(9001, dataIntent);
            finish();
        }
    }


}
