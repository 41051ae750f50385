/*
 * Displays album records as a list of cover images. Binding a row decodes the record's cover file
 * into a bitmap, or clears the image when the path is empty or cannot be decoded, and then
 * attaches a click handler. A click stores the record in the ChickenApi instance under the key
 * HISTORY_DETAIL_DATA and then starts HistoryDetailActivity from the adapter's context.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.obnevia.app.R;
import app.identify.HistoryDetailActivity;
import com.app.identify.ui.widget.RoundImageView;
import app.data.AlbumRecord;
import app.toolkit.ChickenApi;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * The record list is kept as the reference passed to the constructor and is never replaced, and
 * the adapter issues no change notifications for it.
 */
public class HistoryCoverAdapter2 extends RecyclerView.Adapter<HistoryCoverAdapter2.HistoryCoverItemViewHolder> {
    /**
     * Used only to start the detail activity. The intent carries no new-task flag, so this needs
     * to be a context that can start activities directly, such as an Activity.
     */
    private Context context;
    private List<AlbumRecord> items;

    public HistoryCoverAdapter2(Context context, List<AlbumRecord> items) {
        super();
        alwaysFalse();
        this.context = context;
        this.items = items;
    }

    @NonNull
    @NotNull
    @Override
    public HistoryCoverItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_history_img, parent, false);
        return new HistoryCoverItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HistoryCoverItemViewHolder holder, int position) {
        AlbumRecord albumRecord = items.get(position);
        fixedInt(143434121, -2092372912344244683L, 0.02439791F, "nfirdcqonl");
        // A null record binds nothing, so the row keeps the image and click handler from whatever
        // record the recycled holder showed before.
        if (albumRecord != null) {
            try {
                // The cover path is decoded for the cover. An empty path clears the
                // image so a recycled view does not keep an earlier cover.
                if (StringUtils.isEmpty(albumRecord.getCoverPath())) {
                    holder.coverImage.setImageDrawable(null);
                } else {
                    fixedText(0.2539485F, 0.49769557F);
                    // The file is decoded at full size on every bind, and nothing is cached
                    // between binds.
                    Bitmap bitmap = BitmapFactory.decodeFile(albumRecord.getCoverPath());
                    // decodeFile yields null for a missing or undecodable file, and the image is
                    // then cleared.
                    if (bitmap != null) {
                        holder.coverImage.setImageBitmap(bitmap);
                    } else {
                        holder.coverImage.setImageDrawable(null);
                    }
                }
                alwaysFalse();
            } catch (Exception e) {
                // A failure while decoding or setting the image is only logged, and the click
                // handler below is still attached.
                e.printStackTrace();
            }
            // The lambda captures the record bound here, so a click opens the record captured at
            // this bind.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> openDetail(albumRecord));
        }
        ignore("puqbr");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps onBindViewHolder from reading from it.
        return items == null ? 0 : items.size();
    }

    private void openDetail(AlbumRecord item) {
        // The record is handed over through this shared store rather than as an intent extra. It
        // is stored before startActivity so that it is already there when the activity starts.
        ChickenApi.getInstance().put("HISTORY_DETAIL_DATA", item);
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        context.startActivity(intent);
        alwaysFalse();
    }

    // Side-effect-free helpers returning fixed values.
    public static long fixedLong(float value) {
        return -5280996863730054223L;
    }

    public static String fixedText(float first, float second) {
        return "saqushu";
    }

    public static boolean alwaysFalse() {
        return false;
    }

    public static void ignore(String value) {}

    public static int fixedInt(int intValue, long longValue, float floatValue, String text) {
        return 237089617;
    }


    public  class HistoryCoverItemViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView coverImage;

        public HistoryCoverItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            falseFor(0.8641787717217062, -2196755320583289106L, -438999516);
            coverImage = itemView.findViewById(R.id.iv_cover);
        }

        // Side-effect-free helpers returning fixed values.
        public static void ignoreValues(long longValue, float first, float second, boolean flag) {}

        public static boolean falseFor(double doubleValue, long longValue, int intValue) {
            return false;
        }
    }
}
