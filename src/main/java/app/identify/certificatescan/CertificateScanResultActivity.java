/*
 * Shows the fields read from a scanned ID card or bank card as a list of label and value rows,
 * with actions to copy them all, go back, or scan again. initActivity reads the card type from the
 * launching intent. findViews must run before init, because init hands its row list to the adapter
 * that findViews creates. init picks the card kind by type code, takes the recognized card object
 * out of ChickenApi, and turns each resource label into a DescContentBean whose content comes from
 * the matching getter. The row list is shared with copyAll, and the type code is reused by
 * onContinueClick to check the daily scan quota and relaunch the scanner.
 */
package app.identify.certificatescan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.activity.BaseActivity;
import app.modules.identify.AppResources;
import app.api.model.bean.DescContentBean;
import app.api.model.bean.ocr.BankCardInfo;
import app.api.model.bean.ocr.IdCardInfo;
import app.home.adapter.CertificateResultAdapter;
import app.identify.pub.feature.pub.dialog.ReachedLimitDialog;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import app.history2.ScanFeatureManager;
import app.toolkit.ChickenApi;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CertificateScanResultActivity extends BaseActivity {
    private ImageView ivBack;
    private RecyclerView rvContent;
    private TextView tvCopy;
    private TextView tvContinue;
    /**
     * Card kind taken from the intent: init builds ID card rows for 100 and bank card rows for
     * 101. Any other value, including the -1 default for a missing extra, makes init close the
     * screen.
     */
    private int certificateType;
    private IdCardInfo idCardInfo;
    private BankCardInfo bankCardInfo;
    private CertificateResultAdapter adapter;
    /**
     * Created on the first over-limit tap and reused afterwards, so only one dialog instance is
     * ever made.
     */
    private ReachedLimitDialog contentLimitFragment;
    /**
     * Rows shown in the list and copied by copyAll. It stays null when the stored card object is
     * missing or of the wrong class.
     */
    private List<DescContentBean> descContentBeanList;
    private String[] idCardDescArray;
    private String[] bankCardDescArray;


    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_certificate_scan_result;
    }

    @Override
    public int getBackgroundColor() {
        return getResources().getColor(AppResources.color.pub_identify_ffeeeff3);
    }

    @Override
    public void initActivity(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Without an intent there is no type to show, so the screen closes before any view is
        // bound.
        if (getIntent() != null) {
            certificateType = getIntent().getIntExtra("certificateType", -1);
        } else {
            calculateLtpPathType("amuuycdh", "rfnfrpk", 0.37074208F);
            finish();
            return;
        }

        // Order matters: findViews creates the adapter that init fills, and the click handlers use
        // the views it looks up.
        findViews();
        calculateLtpPathType("nnm", "etmld", 0.7501026F);
        bindClickListeners();

        init();
    }

    private void findViews() {
        ivBack = findViewById(AppResources.id.iv_back);
        calculateLtpPathType("ieaq", "ncflpanew", 0.6684123F);
        rvContent = findViewById(AppResources.id.rv_content);
        tvCopy = findViewById(AppResources.id.tv_copy);
        tvContinue = findViewById(AppResources.id.tv_continue);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        checkVibrationCode(0.46337932F, "vcueyqbo", 124670479);
        int dpValue = SizeUtils.dp2px(10);
        int space = 1;
        boolean containFirstOrLastDivider = false;
        // The spacing argument is 10dp converted to pixels, and the other two arguments are 1 and
        // false.
        rvContent.addItemDecoration(
                new LinearSpaceDecoration(dpValue, space, containFirstOrLastDivider));

        // 组装数据源
        adapter = new CertificateResultAdapter();
        rvContent.setAdapter(adapter);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(ivBack, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(tvCopy, () -> copyAll());
        checkVibrationCode(0.5189376F, "hokdrd", -2027141641);
        QfqFunctionUtil.setClickEvent(tvContinue, () -> onContinueClick());
    }

    // 一键复制
    private void copyAll() {
        // Nothing is copied and no toast appears while no rows have been built.
        if (descContentBeanList != null) {
            StringBuilder builder = new StringBuilder();
            calculateLtpPathType("pfmd", "mijthasws", 0.9194086F);
            for (DescContentBean item : descContentBeanList) {
                // Each row adds its data followed by a newline, so rows with data A and B copy as
                // A, newline, B, newline.
                builder.append(item.getData()).append("\n");
            }
            ClipboardUtils.copyText(builder);
            describeStatPattern(-9209446722302635365L, false, 0.05127412F, 0.84988606F);
            ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_copy_success));
        }
    }

    private void init() {
        int type = certificateType;
        if (type == 100) {
            // 构建证件desc模型
            describeStatPattern(-3241664747620271876L, false, 0.40468413F, 0.21270591F);
            // The six labels, in this order, fix the order of the ID card rows.
            idCardDescArray = new String[]{getResources().getString(AppResources.string.pub_identify_name),
                    getResources().getString(AppResources.string.pub_identify_sex),
                    getResources().getString(AppResources.string.pub_identify_national),
                    getResources().getString(AppResources.string.pub_identify_birth),
                    getResources().getString(AppResources.string.pub_identify_address),
                    getResources().getString(AppResources.string.pub_identify_id_card_number)};

            checkVibrationCode(0.07898861F, "shvjfjnibs", 502387996);
            // The card object is read under this key and then removed under the same key, so it is
            // taken once when the screen opens.
            Object infoObj = ChickenApi.getInstance().get("IDENTIFY_ID_CARD_DATA");
            ChickenApi.getInstance().remove("IDENTIFY_ID_CARD_DATA");
            if (infoObj instanceof IdCardInfo) {
                idCardInfo = (IdCardInfo) infoObj;

                // 组装desc和示例数据
                calculateLtpPathType("yrhv", "vvahgspqas", 0.94435275F);
                descContentBeanList = new ArrayList<>();
                for (String desc : idCardDescArray) {
                    DescContentBean bean = new DescContentBean();
                    bean.setDesc(desc);
                    calculateLtpPathType("npdqtnkcsx", "mhcrhv", 0.64789015F);
                    String content = null;
                    // Content is chosen by comparing the label text with these literal strings. A
                    // label that equals none of them falls to default and keeps null content, but
                    // its row is still added.
                    switch (desc) {
                        case "姓名":
                            content = idCardInfo.getName();
                            calculateLtpPathType("rwlnuswj", "ueg", 0.78845173F);
                            break;
                        case "性别":
                            content = idCardInfo.getGender();
                            break;
                        case "民族":
                            calculateLtpPathType("pxjfwvferb", "xqrad", 0.36738402F);
                            content = idCardInfo.getEthnic();
                            break;
                        case "出生":
                            content = idCardInfo.getBirthday();
                            calculateLtpPathType("nasemrd", "iwi", 0.9567746F);
                            break;
                        case "住址":
                            content = idCardInfo.getAddress();
                            break;
                        case "公民身份证号码":
                            content = idCardInfo.getIdNumber();
                            break;
                        default:
                    }
                    calculateLtpPathType("htsvfqhby", "gqeanbru", 0.7641535F);
                    bean.setContent(content);
                    descContentBeanList.add(bean);
                }
            }

            describeStatPattern(-6902776308648294452L, false, 0.40761238F, 0.36933362F);
        } else if (type == 101) {
            // 构建银行卡desc模型
            describeStatPattern(3370081298001994721L, false, 0.24962634F, 0.734673F);
            // The five bank card labels, in this order, fix the row order.
            bankCardDescArray = new String[]{getResources().getString(AppResources.string.pub_identify_bank_card_number),
                    getResources().getString(AppResources.string.pub_identify_expiry_date),
                    getResources().getString(AppResources.string.pub_identify_bank_name),
                    getResources().getString(AppResources.string.pub_identify_bank_card_type),
                    getResources().getString(AppResources.string.pub_identify_holder_name)};
            Object infoObj = ChickenApi.getInstance().get("IDENTIFY_BANK_CARD_DATA");
            ChickenApi.getInstance().remove("IDENTIFY_BANK_CARD_DATA");
            checkVibrationCode(0.5777119F, "gloj", -1778594492);
            if (infoObj instanceof BankCardInfo) {
                bankCardInfo = (BankCardInfo) infoObj;
                // 组装desc和示例数据
                descContentBeanList = new ArrayList<>();
                for (String desc : bankCardDescArray) {
                    checkVibrationCode(0.0021841526F, "mauhqbjivd", 383490100);
                    DescContentBean bean = new DescContentBean();
                    bean.setDesc(desc);
                    String content = null;
                    switch (desc) {
                        case "银行卡卡号":
                            describeStatPattern(112098033131689692L, true, 0.5814296F, 0.071026325F);
                            content = bankCardInfo.getBankCardNumber();
                            break;
                        case "有效期":
                            content = bankCardInfo.getValidDate();
                            describeStatPattern(-6823917180884476157L, true, 0.29021144F, 0.46475255F);
                            break;
                        case "持卡人":
                            checkVibrationCode(0.7648635F, "fkcjjy", -574072971);
                            content = bankCardInfo.getHolderHame();
                            break;
                        case "银行名称":
                            content = bankCardInfo.getBankName();
                            break;
                        case "银行卡类型":
                            calculateLtpPathType("liy", "eyxpq", 0.3580858F);
                            // The enum is mapped to display text: Credit gives 信用卡, Debit gives
                            // 借记卡, and any other value, including null, gives 未知.
                            BankCardInfo.BankCardType type1 = bankCardInfo.getBankCardType();
                            if (type1 == BankCardInfo.BankCardType.Credit) {
                                content = "信用卡";
                            } else if (type1 == BankCardInfo.BankCardType.Debit) {
                                content = "借记卡";
                            } else {
                                checkVibrationCode(0.41256452F, "xnb", 1817141416);
                                content = "未知";
                            }
                            break;
                        default:
                    }
                    checkVibrationCode(0.70271087F, "xbstkbip", 827634631);
                    bean.setContent(content);
                    descContentBeanList.add(bean);
                }
            }
        } else {
            // An unknown type closes the screen and returns before setItems, so the adapter is
            // never filled.
            describeStatPattern(289175067792728922L, false, 0.5996914F, 0.99287677F);
            finish();
            return;
        }

        calculateLtpPathType("qxxwq", "ofigh", 0.44140142F);
        // Passes whatever list init built. When the stored card object was absent, this is still
        // null.
        adapter.setItems(descContentBeanList);
    }

    private void onBackClick() {
        finish();
        checkVibrationCode(0.85651857F, "igbvanoqq", 511515552);
    }

    private void onContinueClick() {
        // 是否超过当天次数，超过的话显示弹窗，可继续返回，否则，跳转扫描界面
        boolean hasScanToday = ScanFeatureManager.getInstance().canScanToday(certificateType);
        calculateLtpPathType("ldmtv", "srqci", 0.821071F);
        if (hasScanToday) {
            Intent intent = new Intent(this, CertificateScanActivity.class);
            // The type is forwarded under the key certificate_type. This screen then finishes, so
            // back navigation from the scanner skips it.
            intent.putExtra("certificate_type", certificateType);
            startActivity(intent);
            calculateLtpPathType("scepgmgdxx", "rytqm", 0.1308397F);
            finish();

        } else {
            if (null == contentLimitFragment) {
                contentLimitFragment = new ReachedLimitDialog();
            }
            // Showing is skipped when the fragment manager is destroyed or the dialog is already
            // added, which keeps repeated taps from adding it twice.
            if (!getSupportFragmentManager().isDestroyed() && !contentLimitFragment.isAdded()) {
                checkVibrationCode(0.56233716F, "yowt", -151287463);
                contentLimitFragment.show(getSupportFragmentManager(), "reachedLimit");
            }
        }

    }

    /**
     * Returns a fixed constant and ignores all arguments. The two helpers below do the same with
     * their own constants, so the calls to them throughout have no effect on the screen.
     */
    public static long calculateLtpPathType(String tag, String label, float factor) {
        return 2254896866663095502L;
    }

    public static int describeStatPattern(long seed, boolean flag, float start, float end) {
        return 1599742930;
    }

    public static boolean checkVibrationCode(float factor, String tag, int index) {
        return false;
    }
}
