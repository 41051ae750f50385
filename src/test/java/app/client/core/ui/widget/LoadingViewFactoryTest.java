/*
 * Asks LoadingViewFactory for a view with status 2, which comes back GONE. It then hands that view
 * back for STATUS_LOADING and checks that the same instance is returned and is visible again.
 */
package app.client.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.evrizo.raise_chickens.AppTest;
import status.ViewFactoryRegistry;

/** The global loading view: a view hidden for status 2 and handed back for loading shows again. */
public class LoadingViewFactoryTest extends AppTest {

    @Test
    public void aViewHiddenForStatusTwoShowsAgainWhenReusedForLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The holder is made by the registry for a set-up activity and is passed to the factory on
        // each call.
        ViewFactoryRegistry.ItemHolder holder = ViewFactoryRegistry.getInstance().createHolder(activity);
        LoadingViewFactory factory = new LoadingViewFactory();

        View view = factory.getView(holder, null, 2);
        assertEquals(View.GONE, view.getVisibility());
        // assertSame shows the passed view is reused rather than replaced, so its visibility must
        // be reset on reuse.
        assertSame(view, factory.getView(holder, view, ViewFactoryRegistry.STATUS_LOADING));
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
