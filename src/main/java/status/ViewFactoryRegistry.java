/*
 * Keeps one process-wide ViewFactory and hands out ItemHolders bound to an activity. A holder's
 * prepare asks the factory for the loading view and adds it full size over the activity's content;
 * close removes it. Each holder copies the factory when it is created, so setFactory must run
 * before createHolder for that holder to draw anything.
 */
package status;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The global status views (loading ...): one ViewFactory draws them; a holder lays its view over an
 * activity's content (prepare) and takes it away again (close).
 */
public class ViewFactoryRegistry {
    public static final int STATUS_LOADING = 1;
    private static final ViewFactoryRegistry INSTANCE = new ViewFactoryRegistry();
    /**
     * Null until setFactory is called; a holder created while it is null shows nothing.
     */
    private ViewFactory factory;

    public static ViewFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public void setFactory(ViewFactory factory) {
        this.factory = factory;
    }

    public ItemHolder createHolder(Activity activity) {
        // The holder keeps the factory that is current now, and a later setFactory does not reach
        // it.
        return new ItemHolder(activity, factory);
    }

    public interface ViewFactory {
        View getView(ItemHolder holder, View convertView, int position);
    }

    public static class ItemHolder {
        private final Activity activity;
        private final ViewFactory factory;
        /**
         * Stored only so the factory can read it through getCallback; the holder itself never runs
         * it.
         */
        private Runnable callback;
        private View view;

        ItemHolder(Activity activity, ViewFactory factory) {
            this.activity = activity;
            this.factory = factory;
        }

        public Context getContext() {
            return activity;
        }

        public Runnable getCallback() {
            return callback;
        }

        public ItemHolder withCallback(Runnable callback) {
            this.callback = callback;
            return this;
        }

        /** Shows the loading view over the activity's content. */
        public void prepare() {
            if (activity == null || factory == null) {
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            // The earlier view is passed as convertView so the factory can reuse it. The parent
            // check keeps a repeated prepare from adding a view that is already shown.
            view = factory.getView(this, view, STATUS_LOADING);
            if (view != null && view.getParent() == null) {
                content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        public void close() {
            // The view field stays set, so a later prepare hands the same view back to the factory
            // for reuse.
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
