package floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import cn.evrizo.raise_chickens.StartTests;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ads5.AdHelper;
import app.floatwindow.FloatWindowView;
import app.sdk.login.core.WechatLoginManager;
import cn.evrizo.raise_chickens.RaiseChickenApplication;

/**
 * The floating window (where the app's config asks for it): after the start's sign-in, once the
 * floating ad entry is dismissed the window shows over the screen in front and follows the user to
 * the next screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RaiseChickenApplication.class)
public class FloatManagerTest {

    @After
    public void forgetTheStart() {
        StartTests.forgetTheStart();
    }


    @Test
    public void afterSignInTheWindowShowsOverTheScreenInFrontAndFollows() {
        FloatManager.getInstance().registerLifecycle(RuntimeEnvironment.getApplication(), new FloatConfig());
        WechatLoginManager.getInstance().notifyResult(true, null);
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup firstContent = first.findViewById(android.R.id.content);
        assertNull(find(firstContent));

        AdHelper.getCallback().onDismiss();
        assertTrue(find(firstContent) != null);

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup secondContent = second.findViewById(android.R.id.content);
        assertEquals(secondContent, find(secondContent).getParent());
        assertNull(find(firstContent));
    }

    private static FloatWindowView find(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FloatWindowView) {
                return (FloatWindowView) content.getChildAt(i);
            }
        }
        return null;
    }
}
