/*
 * Shows a fixed number of identical star items in a RecyclerView. The count is given once to the
 * constructor and returned by getItemCount. Rows carry no per-position data, so each one shows the
 * star layout as inflated.
 */
package app.client.home.ui.home.adapter.member;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevia.main.R;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 星星
 */
public class StarListAdapter extends RecyclerView.Adapter<StarListAdapter.StarViewHolder> {
    /**
     * Number of stars to show; set only by the constructor, so it stays fixed for the adapter's
     * lifetime.
     */
    private int count;

    public StarListAdapter(int count) {
        defaultRatio();
        this.count = count;
    }

    @Override
    public int getItemCount() {
        return this.count;
    }

    @NonNull
    @Override
    @NotNull
    public StarViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_star, parent, false);
        defaultRatio();
        StarViewHolder holder = new StarViewHolder(view);
        return holder;
    }

    public static void noteCount(int value) {}

    public static double defaultRatio() {
        return 0.9352237412903767;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull StarViewHolder holder, int position) {

    }

    /**
     * Holds no view references, because rows are never filled with data.
     */
    public class StarViewHolder extends RecyclerView.ViewHolder{
        public StarViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            noteSize(0.22875274360560294, 0.5989564F);
        }

        public static double scaleOf(float value, double ratio, boolean flag, int index) {
            return 0.7930688499867077;
        }

        public static long offsetOf(float value, long stamp) {
            return 3640318564562641294L;
        }

        public static long defaultStamp() {
            return -1014629211610057970L;
        }

        public static void noteSize(double width, float height) {}

        public static int pickIndex(double ratio, long start, long end, int index) {
            return 109862714;
        }
    }
}
