/*
 * Shows one stored counting record, taken as a Portrait from the shared ChickenApi store under
 * COUNT_OBJECT_HISTORY_DETAIL_DATA. It loads the image from the path in getPortraitName, draws the
 * record's face boxes on it, and shows the box count with a unit. onActivityCreate binds the
 * views, attaches the click handlers and then runs init, which writes into those views. The delete
 * action sets the record's height to 1 and writes it back through the history DAO on an IO thread.
 * On success it also posts an AdMeta event, and the screen closes after the write either way.
 */
package app.identify.count;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.activity.BaseActivity;
import app.modules.identify.AppResources;
import app.api.model.bean.LocationBean2;
import app.identify.pub.ui.widget.photo.LocationPhotoView;
import app.data.LocationBean;
import app.data.Portrait;
import bus.EventBusManager;
import app.history2.HistoryDbManager;
import app.model5.AdMeta;
import app.toolkit.ChickenApi;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountHistoryDetailActivity extends BaseActivity {
    private ImageView backButton;
    private LinearLayout deleteLayout;
    private LocationPhotoView resultView;
    private TextView totalCountView;
    private TextView unitView;
    /**
     * Record being shown, loaded once in init and reused by deleteCount.
     */
    private Portrait countObject;
    /**
     * Copies of the record's face boxes in the LocationBean2 form that the photo view takes; stays
     * null when the record has no face list.
     */
    private List<LocationBean2> locationBeans;

    /**
     * Reads the record and fills the screen, so it must run after initViews.
     */
    private void init() {
        Object data = ChickenApi.getInstance().get("COUNT_OBJECT_HISTORY_DETAIL_DATA");
        if (data instanceof Portrait) {
            countObject = (Portrait) data;
        }
        // Missing data, or data of another type, closes the screen at once, so nothing below runs
        // with a null record.
        if (countObject == null) {
            finish();
            return;
        }

        if (resultView != null) {
            // The record's width value sets the view's count type, and orientation 1 is passed as
            // true; the same width value picks the unit further down.
            resultView.setCountTypeAndSample(countObject.getWidth(), countObject.getOrientation() == 1);
        }
        if (!StringUtils.isEmpty(countObject.getPortraitName())) {
            // The image is read from the file path in getPortraitName. If that path is empty or
            // the file cannot be decoded, no image or boxes are drawn, but the count and unit are
            // still shown.
            Bitmap bitmap = ImageUtils.getBitmap(countObject.getPortraitName());
            if (bitmap != null && resultView != null) {
                resultView.setImageBitmap(bitmap);

                if (countObject != null && countObject.getFaces() != null) {
                    locationBeans = new ArrayList<LocationBean2>();
                    // Each face box is copied field by field (left, top, width, height) in list
                    // order, so the boxes drawn match the count shown below.
                    for (LocationBean locationBean : countObject.getFaces()) {
                        LocationBean2 LocationBean2 = new LocationBean2();
                        LocationBean2.setLeft(locationBean.getLeft());
                        LocationBean2.setTop(locationBean.getTop());
                        LocationBean2.setHeight(locationBean.getHeight());
                        LocationBean2.setWidth(locationBean.getWidth());
                        locationBeans.add(LocationBean2);
                    }
                }

                resultView.setLocationBeanList(locationBeans);
            }
        }

        int count = 0;
        if (countObject != null) {
            // The count is the number of face entries, or 0 when the list is null; three faces
            // give the text "3".
            count = countObject.getFaces() == null ? 0 : countObject.getFaces().size();
            String unit = null;
            // Width values 1201 and 1202 show one unit string and 1203 and 1204 another; any other
            // value leaves the layout's unit text unchanged.
            switch (countObject.getWidth()) {
                case 1201:
                case 1202:
                    unit = getString(AppResources.string.pub_identify_unit_root);
                    break;
                case 1203:
                case 1204:
                    unit = getString(AppResources.string.pub_identify_a_unit);
                    break;
                default:
            }
            if (!StringUtils.isEmpty(unit)) {
                unitView.setText(unit);
            }
        }
        totalCountView.setText(count + "");
    }

    private void initViews() {
        backButton = findViewById(AppResources.id.iv_back);
        deleteLayout = findViewById(AppResources.id.ll_delete);

        resultView = findViewById(AppResources.id.iv_result);
        totalCountView = findViewById(AppResources.id.tv_total_count);
        unitView = findViewById(AppResources.id.tv_unit);
    }

    private void goBack() {
        finish();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton,
                () -> {
                    goBack();
                });
        QfqFunctionUtil.setClickEvent(deleteLayout,
                () -> {
                    deleteCount();
                });
    }

    /**
     * Does nothing when no record is loaded. The height change is made on the main thread before
     * the background write starts, so the object saved already carries it.
     */
    private void deleteCount() {
        if (countObject != null) {
            countObject.setHeight(1);
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() {
                    // The record is updated in place, not removed. The method returns false
                    // without writing when the DAO is unavailable, and also returns false when
                    // update throws.
                    if (HistoryDbManager.getInstance().getCountObjectDao() != null) {
                        try {
                            HistoryDbManager.getInstance().getCountObjectDao().update(countObject);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }

                @Override
                public void onSuccess(Boolean result) {
                    // Only a true result shows the toast and posts the event; the screen is
                    // finished in both cases.
                    if (result != null && result) {
                        ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_delete_success));
                        // The event carries the record's portrait path as its name, its portrait
                        // id as its expire time, and type 2, and it reaches subscribers of
                        // EventBusManager.
                        AdMeta sourceDownloadBean = new AdMeta();
                        sourceDownloadBean.setName(countObject.getPortraitPath());
                        sourceDownloadBean.setExpireTime(countObject.getPortraitId());
                        sourceDownloadBean.setType(2);
                        EventBusManager.getInstance().post(sourceDownloadBean);
                    }
                    finish();
                }
            });
        }
    }

    @Override
    public void onActivityCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // System UI flags are set only on API 23 and up.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(9216);
        }
        // Views must be bound before the listeners and init use them.
        initViews();
        setListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_count_history_detail;
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }
}
