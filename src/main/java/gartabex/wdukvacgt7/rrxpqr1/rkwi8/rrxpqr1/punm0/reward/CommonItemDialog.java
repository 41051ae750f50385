/*
 * Shows a dialog for a scan result that holds no rare item: it fills a name, a rarity progress bar
 * and a cover image from one GeneralData, and lets the user close it, dismiss it with the
 * keep-search button, or open an IdentifyResultDialog with the item's details. The base class
 * calls initViews, which binds views, wires the clicks and clears the content. showItem then shows
 * the dialog, stores the item and fills the views. Every click first sends a statistics event
 * tagged with a decoded string resource and a description of the button.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.api.model.bean.ocr.GeneralData;
import app.dialog.BaseDialogFragment2;
import app.factory.ImageLoader;
import com.scanner.main.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CommonItemDialog extends BaseDialogFragment2 {
    private static final String TAG = CommonItemDialog.class.getSimpleName();

    private ImageView closeButton;
    private ConstraintLayout itemInfoLayout;
    private TextView keepSearchButton;
    private ImageView cover;
    private TextView nameText;
    private ProgressBar rareIndexBar;
    /**
     * The result shown by the dialog is set only by showItem and read by updateContent and
     * onItemInfoClicked; null hides the info block and makes the info click do nothing beyond
     * reporting.
     */
    private GeneralData item;
    /**
     * Created on the first info click and kept, so later clicks reuse the same child dialog
     * instead of building a new one.
     */
    private IdentifyResultDialog itemInfoDialog;

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClicked();
        });
        QfqFunctionUtil.setClickEvent(keepSearchButton, () -> {
            onKeepSearchClicked();
        });
        QfqFunctionUtil.setClickEvent(itemInfoLayout, () -> {
            onItemInfoClicked();
        });
    }

    /**
     * Builds and sends one statistics event; the type parameter is decoded from a string resource,
     * so getString needs an attached context, and desc names the button pressed.
     */
    private void reportClick(String desc) {
        QfqStatistics.create("scanGetredpaper_function")
                .params("openchest_function_type", Base64Utils.decodeStr(getString(R.string.pub_identify_not_exist_rare_item)))
                .params("openchest_function_desc", desc)
                .send();
    }

    private void onCloseClicked() {
        reportClick("closeBtn");
        dismiss();
    }

    /**
     * Clears the cover and name and sets the bar to a 0 to 100 range, which is the range
     * updateContent scales its progress value to.
     */
    private void resetViews() {
        cover.setImageDrawable(null);
        nameText.setText("");
        rareIndexBar.setMax(100);
        rareIndexBar.setProgress(0);
    }

    private void initContent() {
        resetViews();
    }

    /**
     * Looks up every view from rootView; this must run before any method that touches these
     * fields, which is why initViews calls it first.
     */
    private void bindViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        keepSearchButton = rootView.findViewById(R.id.tv_keep_search);
        itemInfoLayout = rootView.findViewById(R.id.cl_item_info);
        cover = rootView.findViewById(R.id.iv_cover);
        nameText = rootView.findViewById(R.id.tv_name);
        rareIndexBar = rootView.findViewById(R.id.pb_rare_index);
    }

    private void onItemInfoClicked() {
        reportClick("goodsdetailsBtn");
        // The click is reported even when there is no item, but the detail dialog opens only when
        // there is one.
        if (item != null) {
            if (itemInfoDialog == null) {
                itemInfoDialog = new IdentifyResultDialog();
            }

            // Checking that the child dialog is not already added stops repeated taps from adding
            // the same fragment twice; the isAdded and isDestroyed checks keep it from being shown
            // through the child FragmentManager of a detached or destroyed dialog.
            if (!itemInfoDialog.isAdded() && isAdded() && !getChildFragmentManager().isDestroyed()) {
                itemInfoDialog.showWithResult(getChildFragmentManager(), "itemInfo", item);
            }
        }
    }

    private void onKeepSearchClicked() {
        reportClick("clickBtn");
        dismiss();
    }

    private void updateContent() {
        // Reads the fields set by bindViews; with a null item the info block is hidden and nothing
        // else changes.
        itemInfoLayout.setVisibility(item == null ? View.GONE : View.VISIBLE);

        if (item != null) {
            // An empty keyword leaves the name as it was, which is blank after resetViews.
            if (!StringUtils.isEmpty(item.getKeyword())) {
                nameText.setText(item.getKeyword());
            }

            // Curious index scaled by 100 to fill the progress bar
            int progress = new BigDecimal(item.getCuriousIndex()).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).intValue();
            // The index is multiplied by 100, rounded half up to two decimals, then intValue drops
            // the fraction: 0.456 gives 45.60 and then 45, while 0.12999 gives 13.00 and then 13
            // rather than 12; ProgressBar clamps values outside 0 to 100, so an index above 1
            // shows a full bar.
            rareIndexBar.setProgress(progress);

            // A remote image URL takes priority; the local original file is decoded only when
            // there is no URL.
            if (item.getBaike_info() != null && !StringUtils.isEmpty(item.getBaike_info().getImage_url())) {
                ImageLoader.with(getContext())
                        .load(item.getBaike_info().getImage_url())
                        .into(cover);
            } else {
                // Decoding failures are printed and swallowed, leaving the cover as it was.
                try {
                    if (!StringUtils.isEmpty(item.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(item.getOriginFilePath());
                        if (bitmap != null) {
                            cover.setImageBitmap(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The item is stored and the views filled right after show is requested; updateContent reads
     * the view fields, so they must already be bound.
     */
    public void showItem(FragmentManager manager, String tag, GeneralData item) {
        super.show(manager, tag);
        this.item = item;
        updateContent();
    }

    @Override
    public void initViews() {
        bindViews();
        bindClickEvents();
        initContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_common_item;
    }
}
