package bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersSetPassWordActivity;
import vch.qfq.raise_chicken_lib.R;

/**
 * Confirming the teenager password in step 2 posts OPEN_TEENAGERS_MODE on the app's bus; the
 * subscribers of both open setup screens receive it and close.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusDeliveryTest {

    @Test
    public void confirmedPasswordClosesBothSetupScreensThroughTheBus() {
        ActivityController<TeenagersSetPassWordActivity> step1 = start(new Intent().putExtra("type", 1));
        ActivityController<TeenagersSetPassWordActivity> step2 =
                start(new Intent().putExtra("type", 2).putExtra("firstPassWord", "1234"));
        assertTrue(EventBusManager.getInstance().isRegistered(step1.get()));

        EditText code = step2.get().findViewById(R.id.code_edit_text);
        code.setText("1234");
        step2.get().findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("1234", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        assertTrue(step1.get().isFinishing());
        assertTrue(step2.get().isFinishing());

        step1.pause().stop().destroy();
        step2.pause().stop().destroy();
        assertFalse(EventBusManager.getInstance().isRegistered(step1.get()));
    }

    private static ActivityController<TeenagersSetPassWordActivity> start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), TeenagersSetPassWordActivity.class);
        return Robolectric.buildActivity(TeenagersSetPassWordActivity.class, intent).setup();
    }
}
