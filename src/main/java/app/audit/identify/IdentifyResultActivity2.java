/*
 * Shows the outcome of one identification: it reads a photo path and a type number from the
 * launching intent, displays the photo, and fetches a result object from the shared ChickenApi
 * store under "AUDIT_IDENTIFY_IMG_DATA". When that object is a VegetableResult, it fills in the
 * first match's name, its score as a percentage and the baike description and image, or switches
 * to a no-result state if the list is empty. In both cases it then writes a Record to the history
 * database and posts a refresh event. initView binds the views and listeners before init, because
 * init writes into those views. start() puts the two extras under the same keys that init reads.
 */
package app.audit.identify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DecimalFormat;

import app.activity.BaseActivity;
import com.app.identify.R;
import app.api.model.bean.CommonResultBean;
import app.api.model.bean.ocr.VegetableResult;
import app.data.Record;
import app.factory.ImageLoader;
import app.history2.HistoryDbManager;
import app.toolkit.ChickenApi;

import bus.EventBusManager;

import event.MessageEvent;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 审核 识别结果
 */
public class IdentifyResultActivity2 extends BaseActivity {
    private ImageView originalImage;
    private ImageView indexImage;
    private ImageView refreshButton;
    private ImageView baikeImage;
    private TextView nameText;
    private TextView similarityText;
    private TextView baikeContent;
    private TextView noResultText;

    /**
     * -1 is the value used when the extra is absent, and init treats it like any type other than 4
     * or 5.
     */
    private int identifyType = -1;
    private String originalFilePath = null;

    private void init() {
        if (getIntent() != null) {
            originalFilePath = getIntent().getStringExtra("originalFilePath");
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }

        // For any other type the page closes before any result is read or any history is saved.
        if (identifyType != 4 && identifyType != 5) {
            finish();
            return;
        }

        if (!StringUtils.isEmpty(originalFilePath)) {
            Bitmap bitmap = ImageUtils.getBitmap(originalFilePath);
            if (bitmap != null) {
                originalImage.setImageBitmap(bitmap);
            }
        }
        // Only a VegetableResult is handled; null or any other object leaves the layout defaults
        // in place and saves no history.
        Object o = ChickenApi.getInstance().get("AUDIT_IDENTIFY_IMG_DATA");
        CommonResultBean bean = null;
        if (o instanceof VegetableResult) {
            VegetableResult data = (VegetableResult) o;
            // With an empty or null list, bean stays null, so saveHistory stores only the type,
            // the path and the time.
            if (data.getResult() == null || data.getResult().size() <= 0) {
                baikeContent.setText("");
                noResultText.setVisibility(View.VISIBLE);
                baikeImage.setImageResource(R.drawable.pub_identify_4_defalut_img);
                nameText.setText(getString(R.string.pub_identify_unknown));
                similarityText.setText(getString(R.string.pub_identify_empty_similarity_content));
            } else {
                // The first entry is taken as the match to show, and list elements are assumed to
                // be CommonResultBean.
                bean = (CommonResultBean) data.getResult().get(0);
                noResultText.setVisibility(View.INVISIBLE);
                if (!StringUtils.isEmpty(bean.getName())) {
                    nameText.setText(bean.getName());
                }
                // The score fraction becomes a percentage with at most two decimals and no
                // trailing zeros, e.g. 0.87654 becomes "87.65" and 0.5 becomes "50".
                String format = new DecimalFormat("0.##").format(bean.getScore() * 100.0);
                similarityText.setText(format + "%");
                if (bean.getBaike_info() != null) {
                    CommonResultBean.BaikeInfoBean baike_info = bean.getBaike_info();
                    if (!StringUtils.isEmpty(baike_info.getDescription())) {
                        baikeContent.setText(baike_info.getDescription());
                    }
                    if (!StringUtils.isEmpty(baike_info.getImage_url())) {
                        ImageLoader.with(this).load(baike_info.getImage_url()).into(baikeImage);
                    }
                }
            }
            // This runs after both branches, so an empty result is recorded too.
            saveHistory(bean);
        }
    }


    /**
     * A null context is ignored; the extra keys must match the ones init reads.
     */
    public static void start(Context context, String fileName, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, IdentifyResultActivity2.class);
        intent.putExtra("originalFilePath", fileName);
        intent.putExtra("IDENTIFY_TYPE", type);
        context.startActivity(intent);
    }


    private void goToIndex() {
        // The event is posted before the page closes; the refresh icon below only closes the page.
        EventBusManager.getInstance().post(new MessageEvent("IDENTIFY_AUDIT_TO_INDEX", null));
        finish();
    }

    private void closePage() {
        finish();
    }

    private void findViews() {
        originalImage = findViewById(R.id.iv_original);
        indexImage = findViewById(R.id.iv_index);
        refreshButton = findViewById(R.id.iv_refresh);
        baikeImage = findViewById(R.id.iv_baike_img);
        nameText = findViewById(R.id.tv_name);
        similarityText = findViewById(R.id.tv_similarity_value);
        baikeContent = findViewById(R.id.tv_baike_content);
        noResultText = findViewById(R.id.tv_no_result);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(this.indexImage, ()-> this.goToIndex());
        QfqFunctionUtil.setClickEvent(this.refreshButton, ()-> this.closePage());
    }


    private void saveHistory(CommonResultBean r) {
        Record record = new Record();
        // Record fields are reused: count holds the identify type, title holds the photo path and
        // ownerId holds the current time in milliseconds.
        record.setCount(identifyType);
        record.setTitle(originalFilePath);
        record.setOwnerId(TimeUtils.getNowMills());
        // Name and score are filled only when a match exists.
        if (r != null) {
            record.setNote(r.getName());
            record.setScore(r.getScore());
        }
        try {
            // If the DAO is null, the insert is skipped but the refresh event is still posted.
            if (HistoryDbManager.getInstance().getIdentifyDao() != null) {
                HistoryDbManager.getInstance().getIdentifyDao().insert(record);
            }
            EventBusManager.getInstance().post(new MessageEvent("IDENTIFY_AUDIT_REFRESH_HISTORY", null));
        } catch (Exception e) {
            Log.e("TAG", "e.getMessage---->" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        findViews();
        setClickListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_audit_result;
    }

    @Override
    public int getStatusBarColor() {
        return -16777216;
    }
}
