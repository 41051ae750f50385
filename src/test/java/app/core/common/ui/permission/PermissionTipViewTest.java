package app.core.common.ui.permission;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The do-not-show mark is kept in MMKV: a tip shown once stays away on the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionTipViewTest {

    private static int tipsOn(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    @Test
    public void tipWithDoNotShowKeyIsShownOnlyOnce() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionTipView.showTip(new PermissionTipView.Builder(first).setDoNotShowKey("camera_tip"));
        assertEquals(1, tipsOn(first));

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionTipView.showTip(new PermissionTipView.Builder(next).setDoNotShowKey("camera_tip"));
        assertEquals(0, tipsOn(next));
    }
}
