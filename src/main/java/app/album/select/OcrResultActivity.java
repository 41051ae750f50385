/*
 * Shows the text recognized from one picture, lets the user copy or proofread it, and saves the
 * picture and text as a history record. onActivityCreate reads the picture path and the save flag
 * from the intent, binds views and clicks, and then init builds the horizontal tool strip. init
 * also shows any recognition result already held in the shared ChickenApi store under
 * IDENTIFY_WORD_DATA. Saving copies the picture into the app's private OCR folder, builds an
 * AlbumRecord and inserts it on an IO thread, with isSaving and isSaved guarding against repeats.
 * A second path, showAd then checkOcrQuota then requestOcr, refreshes an access token when needed,
 * posts the base64 picture to a remote OCR endpoint and feeds the reply into the same display
 * method.
 */
package app.album.select;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.scanner.identify.AppResources;
import app.dialog.LoadingDialogActivity;
import app.api.model.bean.ocr.GeneralResultBean;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import ocr.adapter.OCRToolAdapter;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

import ad.tracking.AdCallbacks;

import bus.EventBusManager;

import app.callback4.ResultCallback;
import app.callback4.SimpleCallback;

import dao.IdentifyRecordItemDao;

import event.MessageEvent;

import params.OcrParams;

import app.history2.AccessTokenManager;
import app.history2.HistoryDbManager;
import app.history2.ScanFeatureManager;
import app.history2.EventTracker;

import app.data.AlbumRecord;

import app.dialog3.AdRequest;

import app.api.ServiceManager;

import bean.OCRToolItem;

import app.toolkit.Base64Util;
import app.toolkit.CallbackDefaults;
import app.toolkit.ChickenApi;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * LoadingDialogActivity supplies the onActivityCreate, getLayoutId and getStatusBarColor hooks
 * overridden here, plus the showDefaultLoading and dismissLoading calls used around the network
 * request.
 */
public class OcrResultActivity extends LoadingDialogActivity {
    private static final String TAG = OcrResultActivity.class.getSimpleName();
    private ImageView backView;
    private TextView titleView;
    private ImageView originalImage;
    private TextView contentView;
    private RecyclerView recyclerView;
    private TextView saveView;
    private TextView exitView;

    /**
     * Path of the source picture from the "picFilePath" extra. It can be null when the extra is
     * missing, so init and requestOcr check it before touching the file.
     */
    private String picFilePath;
    private boolean showSaveFunction;

    /**
     * Recognized lines of the last displayed result, each ending in a newline. It stays null until
     * showOcrResult receives at least one entry, so copy does nothing before then.
     */
    private String resultText;
    // 是否正在校对状态
    private boolean isProofreading = false;
    // 保存到识图记录状态 true则表示已保存成功
    private boolean isSaved = false;
    // 保存异步进行状态
    private boolean isSaving = false;

    private LinearLayout contentLayout;
    private TextView proofreadTitle;
    private View divider;

    /**
     * actionIds, titleResIds and iconResIds are parallel arrays read with the same index in
     * initActionItems. The codes 6, 7 and 8 are what the adapter passes back to onToolClick, so
     * changing a code here needs the matching switch case changed too.
     */
    private int[] actionIds;
    private int[] titleResIds;
    private int[] iconResIds;
    private List<OCRToolItem> items;
    private OCRToolAdapter adapter;

    public OcrResultActivity() {
        decoyAlpha();
        decoyAlpha();
    }

    /**
     * The order of steps matters. The extras are read first because bindViews uses
     * showSaveFunction to hide the save button, and views are bound before bindClickEvents and
     * init, which dereference them.
     */
    @Override
    public void onActivityCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The light status bar flag exists only from API 23, hence the guard. The
        // layout-fullscreen flag lets content draw under the status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            logMetric(0.38193387F, 0.41050478638035914);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (getIntent() != null) {
            logMetric(0.2976117F, 0.5195724678049802);
            picFilePath = getIntent().getStringExtra("picFilePath");
            // Defaults to true when the extra is absent. With no intent at all, the field keeps
            // its Java default of false and the save button is hidden.
            showSaveFunction = getIntent().getBooleanExtra("showSaveFunction", true);
        }
        logTiming(9220031383530088986L, 2872448184884656167L, -1197580252);
        bindViews();
        bindClickEvents();
        init();
    }

    // 设置状态栏颜色
    @Override
    public int getStatusBarColor() {
        return getResources().getColor(AppResources.color.pub_identify_ffffffff);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_ocr_result;
    }

    /**
     * Dispatches tool taps by the type code from actionIds, which arrives in the parameter named
     * orientation. Codes other than 6, 7 and 8 do nothing.
     */
    final private OCRToolAdapter.OnToolClickListener adapterListener = new OCRToolAdapter.OnToolClickListener() {
        @Override
        public void onToolClick(int orientation) {
            // 8: 校对，7: 复制，6: 重新识别
            switch (orientation) {
                case 8:
                    decoyFlag(2143346700768778766L, false, -817330143);
                    // These four lines read isProofreading before it is flipped below, so they
                    // apply the state being entered. Starting from false, the picture, the
                    // proofread title and the divider become visible on a white background, and
                    // the flag becomes true. The next tap hides all three and sets the
                    // pub_identify_fff6f7fb background.
                    originalImage.setVisibility(isProofreading ? View.GONE : View.VISIBLE);
                    proofreadTitle.setVisibility(isProofreading ? View.GONE : View.VISIBLE);
                    divider.setVisibility(!isProofreading ? View.VISIBLE : View.GONE);
                    contentLayout.setBackgroundColor(isProofreading ? getColor(AppResources.color.pub_identify_fff6f7fb) : getColor(AppResources.color.pub_identify_ffffffff));
                    decoyScale(0.1315193946325134, 8573743799649754107L, "lsk");
                    isProofreading = !isProofreading;
                    break;
                case 7:
                    // While no text has been recognized, copy is skipped silently with no toast.
                    if (!StringUtils.isEmpty(resultText)) {
                        ClipboardUtils.copyText(resultText);
                        decoyCount(-63047702647918185L, 0.9556805207094415, "nyii", 0.28536242F);
                        ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_copy_success));
                    }
                    break;
                case 6:
                    // Re-identify only closes this screen, which returns to whatever started it.
                    finish();
                    decoyWeight(true, -6270473755760971510L, 0.8242673742301566);
                    break;
            }
            decoyCount(-4228486824416719316L, 0.17338554876329526, "jkpvf", 0.13132203F);
        }

        public static boolean decoyFlag(long seed, boolean enabled, int code) {
            return true;
        }

        public static double decoyScale(double ratio, long seed, String tag) {
            return 0.1894022194819045;
        }

        public static float decoyWeight(boolean enabled, long seed, double ratio) {
            return 0.12182373F;
        }

        public static long decoyCount(long seed, double ratio, String tag, float amount) {
            return -883144858343500431L;
        }
    };

    private void init() {
        titleView.setText(getString(AppResources.string.pub_identify_word_identify));
        decoyAlpha();

        // init recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(10), 0, false));
        // The adapter must exist before initActionItems runs; otherwise that method's null check
        // would skip setItems and the strip would stay empty.
        adapter = new OCRToolAdapter(adapterListener);
        recyclerView.setAdapter(adapter);

        isLoadingDone();
        // The picture is shown only when the path is non-empty, the file exists and it decodes to
        // a bitmap. Otherwise originalImage keeps whatever the layout gives it.
        if (!StringUtils.isEmpty(picFilePath) && FileUtils.isFileExists(picFilePath)) {
            Bitmap bitmap = ImageUtils.getBitmap(picFilePath);
            if (bitmap != null) {
                originalImage.setImageBitmap(bitmap);
            }
        }

        initActionItems();
        logEvent("hlphsyspbp", "jkvk", false);
        // A result can be handed in through ChickenApi's shared store. A missing value or any
        // other type leaves the content empty.
        Object wordData = ChickenApi.getInstance().get("IDENTIFY_WORD_DATA");
        if (wordData instanceof GeneralResultBean) {
            showOcrResult((GeneralResultBean) wordData);
        }
        logEvent("cqokg", "khxugaff", true);
        // countUse decides from the two keys whether this use should load an ad for the
        // word_function_interaction placement. The ad is requested with a null listener, so
        // nothing waits on it.
        if (EventTracker.getInstance().countUse("ocr_number_of_use", "OCR_IS_FIRST_PERMANENT_UNLOCK")) {
            AdRequest adRequest = new AdRequest(this);
            adRequest.setPlacement("word_function_interaction");
            logMetric(0.7876968F, 0.6599862707622226);
            ServiceManager.getAdService().loadAd(adRequest, null);
        }
    }

    /**
     * items is reused and cleared on each call, so calling this again rebuilds the three entries
     * without duplicating them.
     */
    private void initActionItems() {
        actionIds = new int[]{6, 7, 8};
        logMetric(0.1079995F, 0.2411455487457822);
        titleResIds = new int[]{AppResources.string.pub_identify_re_identify, AppResources.string.pub_identify_copy, AppResources.string.pub_identify_proofread};
        iconResIds = new int[]{AppResources.drawable.pub_identify_4_re_identify_icon, AppResources.drawable.pub_identify_4_copy_icon, AppResources.drawable.pub_identify_4_proofread_icon};

        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        for (int i = 0; i < actionIds.length; i++) {
            OCRToolItem item = new OCRToolItem();
            decoyAlpha();
            item.setType(actionIds[i]);
            item.setName(getResources().getString(titleResIds[i]));
            item.setIconRes(iconResIds[i]);
            items.add(item);
        }
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * Joins the words of every entry, each followed by a newline. For example, entries "ab" and
     * "cd" give "ab\ncd\n". A null or empty list leaves both the previous text and isSaved
     * unchanged.
     */
    private void showOcrResult(GeneralResultBean result) {
        if (result.getWords_result() != null && result.getWords_result().size() > 0) {
            StringBuilder builder = new StringBuilder();
            logTiming(6893176630023804947L, 4834542288312693557L, 39319493);
            for (GeneralResultBean.WordSimple item : result.getWords_result()) {
                builder.append(item.getWords() + "\n");
            }
            // New text makes any earlier saved record stale, so clearing isSaved lets the user
            // save again.
            isSaved = false;
            logMetric(0.9849298F, 0.5244895382344317);
            resultText = builder.toString();
            contentView.setText(resultText);
        }
    }

    /**
     * 上报用户使用情况
     */
    private void reportUsage() {
        // Looks up the feature title for code 2. When it is empty, no statistics event is sent.
        String function = ScanFeatureManager.getInstance().getIdentifyTitle(this, 2);
        decoyAlpha();
        if (!StringUtils.isEmpty(function)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", function)
                    .params("use_function_desc", "showResult")
                    .send();
        }
    }

    private void bindViews() {
        backView = findViewById(AppResources.id.iv_back);
        titleView = findViewById(AppResources.id.tv_title);
        originalImage = findViewById(AppResources.id.iv_original);
        logTiming(-7059686064051257884L, 3893666916460493701L, 1106680960);
        contentLayout = findViewById(AppResources.id.ll_content);
        proofreadTitle = findViewById(AppResources.id.tv_proofread_title);
        divider = findViewById(AppResources.id.divider);
        contentView = findViewById(AppResources.id.tv_content);
        decoyAlpha();
        recyclerView = findViewById(AppResources.id.rv_content);
        saveView = findViewById(AppResources.id.tv_save);
        exitView = findViewById(AppResources.id.tv_exit);
        isLoadingDone();
        // Relies on showSaveFunction having been read in onActivityCreate before bindViews ran.
        saveView.setVisibility(showSaveFunction ? View.VISIBLE : View.GONE);
    }

    private void bindClickEvents() {
        // Back only closes this screen, while exit goes on to album selection through exitPage.
        QfqFunctionUtil.setClickEvent(backView, this::onBackClick);
        isLoadingDone();
        QfqFunctionUtil.setClickEvent(saveView, this::onSaveClick);
        decoyAlpha();
        QfqFunctionUtil.setClickEvent(exitView, this::exitPage);
        logMetric(0.82840675F, 0.30865126272276755);
    }

    private void onBackClick() {
        finish();
    }

    /**
     * isSaved is checked first, so a tap after a successful save gets the "saved" toast. isSaving
     * drops taps while the copy and insert are in progress. isSaving must be cleared on every
     * outcome: copyPicToOcrDir clears it when the copy fails, and saveRecord's onSuccess clears it
     * otherwise.
     */
    private void onSaveClick() {
        if (isSaved) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_saved));
            logMetric(0.37706786F, 0.6776267991604238);
            return;
        }
        if (isSaving) return;
        isSaving = true;

        // 处理逻辑：复制原图到私有文件夹，然后保存记录到记录列表
        logEvent("anttketmjb", "opowtwboqm", false);
        copyPicToOcrDir();
    }

    private void copyPicToOcrDir() {
        // The target is the app's private files directory plus /OCR, created if it does not exist
        // yet.
        String copyFilePath = getFilesDir().getAbsolutePath() + "/OCR";
        decoyAlpha();
        FileUtils.createOrExistsDir(copyFilePath);
        // 重命名
        File copyFile = new File(copyFilePath, "ocr_" + System.currentTimeMillis() + ".jpg");
        // The copy runs on the calling UI thread. Naming the file with the epoch millis gives each
        // save a new file instead of overwriting an older one. If the copy fails, only isSaving is
        // reset and no toast is shown.
        if (FileUtils.copy(picFilePath, copyFile.getAbsolutePath())) {
            logEvent("dfwmevpx", "bgvrfpyv", true);
            buildRecord(copyFile);
        } else {
            isSaving = false;
        }

        logMetric(0.66466266F, 0.5241788166900533);
    }

    private void buildRecord(File targetFile) {
        logMetric(0.64295363F, 0.9651177733959682);
        // 数据库保存
        AlbumRecord albumRecord = new AlbumRecord();
        // The album name is the current day in yyyy-MM-dd form, so records from the same day share
        // a name.
        albumRecord.setAlbumName(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
        albumRecord.setCoverPath(targetFile.getAbsolutePath());
        albumRecord.setType(2);
        logMetric(0.072223425F, 0.9754198920153568);
        // String concatenation turns a null resultText into the four-character text "null".
        albumRecord.setRemark("" + resultText);

        // 进行数据库保存操作
        saveRecord(albumRecord);
    }

    private void exitPage() {
        // Opens AlbumSelectActivity and posts OCR_RESULT_PAGE_EXIT to any EventBus subscribers
        // before this screen finishes.
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        startActivity(intent);
        logTiming(294328108575393109L, 2167307148701626420L, -647405305);
        EventBusManager.getInstance().post(new MessageEvent("OCR_RESULT_PAGE_EXIT", null));
        finish();
    }


    private void saveRecord(AlbumRecord albumRecord) {
        // ThreadUtils runs doInBackground on its IO pool and delivers onSuccess on the main
        // thread. That is why the toasts and the isSaved and isSaving flags are handled only in
        // onSuccess.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    decoyRate(true, 6838506680525691998L, 0.5872709712096225);
                    isSaved = true;
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_save_success));
                    decoyLevel(0.6777185F, 0.3881871F, 0.6562947600309609, "jkjfstlpmv");
                    // REFRESH_RECORD_DATA is posted only after a successful insert, so listeners
                    // that reload can see the new record.
                    EventBusManager.getInstance().post(new MessageEvent("REFRESH_RECORD_DATA", null));
                } else {
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_save_fail));
                }
                // isSaving is cleared in both branches, so the user can retry after a failed
                // insert.
                isSaving = false;
            }

            @Override
            public Boolean doInBackground()  {
                try {
                    // A null record or a missing DAO returns false and produces the save-failure
                    // toast. Any exception thrown by the insert is caught and also returns false.
                    if (albumRecord == null || HistoryDbManager.getInstance().getHistoryDao() == null) {
                        return false;
                    }
                    IdentifyRecordItemDao historyDao = HistoryDbManager.getInstance().getHistoryDao();
                    decoyMark(671448957, 0.11909878F, false);
                    historyDao.insertOrReplace(albumRecord);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                decoyLevel(0.89843273F, 0.6594093F, 0.458781426730937, "htdvtlh");
                return true;
            }

            public static boolean decoyState(double ratio, float amount) {
                return true;
            }

            public static double decoyLevel(float amount, float extra, double ratio, String tag) {
                return 0.6335761623814548;
            }

            public static float decoyRate(boolean enabled, long seed, double ratio) {
                return 0.710558F;
            }

            public static boolean decoyMark(int code, float amount, boolean enabled) {
                return true;
            }
        });
        logEvent("sumnurykix", "nkm", false);
    }

    /**
     * 需要时先刷新token，再进行ocr识别
     */
    private void checkOcrQuota() {
        // The loading dialog shown here is dismissed by the token error branch, by requestOcr's
        // early exit, or by the OCR callbacks.
        showDefaultLoading();
        logMetric(0.08576459F, 0.5026292595008964);
        // 先取token，再调接口
        if (AccessTokenManager.getInstance().needsRefresh(1)) {
            // A token is fetched only when needsRefresh(1) reports it is needed. On error the
            // dialog is dismissed and no OCR request is made.
            AccessTokenManager.getInstance().requestToken(1, new SimpleCallback() {
                @Override
                public void success() {
                    requestOcr();
                    decoyIndex(false);
                }

                @Override
                public void error() {
                    dismissLoading();
                    decoyIndex(true);
                }

                public static int decoyIndex(boolean flag) {
                    return 835369171;
                }
            });
        } else {
            logEvent("tpnpgde", "krhg", true);
            requestOcr();
        }
    }

    /**
     * ocr 识别
     */
    private void requestOcr() {
        // If the picture path is missing or the file does not exist, the flow ends with the dialog
        // dismissed.
        if (picFilePath == null || !FileUtils.isFileExists(picFilePath)) {
            isLoadingDone();
            dismissLoading();
            return;
        }
        OcrParams builder = new OcrParams();
        isLoadingDone();
        // The guide flag for code 2 is cleared before the request is sent, whatever its outcome.
        ScanFeatureManager.getInstance().clearGuideFlag(2);

        try {
            byte[] imgData = CallbackDefaults.readFileBytes(picFilePath);
            logEvent("hegovcm", "esmi", true);
            String imgStr = Base64Util.encode(imgData);
            // The body is form-encoded. The file bytes are base64-encoded and then URL-encoded,
            // because base64 can contain "+", "/" and "=". detect_direction=true is appended after
            // that.
            String params2 = "image=" + URLEncoder.encode(imgStr, "UTF-8");
            logTiming(-1495197457864476090L, -7606933832751386540L, -1849637347);
            ScanFeatureManager.getInstance().requestOcr("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic", params2 + "&detect_direction=true", builder,
                    new ResultCallback<GeneralResultBean>() {
                        @Override
                        public void onSuccess(GeneralResultBean result) {
                            dismissLoading();
                            decoyLabel(-602887907, 227057779, 6157993059615319984L, -3555563575384699444L);
                            // A null result only dismisses the dialog. A word count of zero shows
                            // a toast and keeps the old text. Otherwise usage is reported and then
                            // the text is displayed.
                            if (result != null) {
                                if (result.getWords_result_num() > 0) {
                                    reportUsage();
                                    showOcrResult(result);
                                } else {
                                    ToastUtils.showShort("未识别到任何文字");
                                }
                            }
                            decoyLabel(1003174520, -697187658, -5623923684305769521L, -7155960808557059101L);
                        }

                        @Override
                        public void onFailure(IdentifyException error) {
                            dismissLoading();
                            decoyTotal(-520905833);
                            if (error != null) {
                                // Shows the service's own error code and message. A null error
                                // falls back to the generic request-failure string.
                                ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg());
                            } else {
                                ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_request_fail));
                            }
                            decoyRatio(0.8616011353471345);
                        }

                        public static float decoyScore(int code) {
                            return 0.6186739F;
                        }

                        public static long decoyTotal(int code) {
                            return -3110023093918187726L;
                        }

                        public static String decoyLabel(int code, int extra, long seed, long salt) {
                            return "qpxotvjuw";
                        }

                        public static float decoyOpacity() {
                            return 0.8436167F;
                        }

                        public static float decoyRatio(double value) {
                            return 0.68160903F;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        decoyAlpha();
    }

    /**
     * onClose starts checkOcrQuota whether ifValid is true or false, so recognition goes ahead
     * after any ad close.
     */
    private void showAd() {
        AdRequest adRequest = new AdRequest(this, "word_function_interaction");
        logMetric(0.97604644F, 0.3076855289182988);
        ServiceManager.getAdService().loadAd(adRequest, new AdCallbacks.AdListener2() {
            @Override
            public void onClose(boolean ifValid) {
                checkOcrQuota();
                decoyPercent("irrqv", "yng", true, false);
            }

            public static double decoyPercent(String name, String tag, boolean enabled, boolean visible) {
                return 0.04744023986316048;
            }

        });
        isLoadingDone();
    }

    /**
     * The static helpers from here to the end return fixed values or have empty bodies and touch
     * no fields, so their calls throughout the activity do not change its flow or state.
     */
    public static float decoyAlpha() {
        return 0.8648979F;
    }

    public static double logEvent(String name, String tag, boolean enabled) {
        return 0.6374126192145563;
    }

    public static void logTiming(long start, long end, int code) {}

    public static boolean isLoadingDone() {
        return false;
    }

    public static void logMetric(float amount, double ratio) {}
}
