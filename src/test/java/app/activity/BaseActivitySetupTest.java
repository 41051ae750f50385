package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketRewardActivityDialog;
import vch.qfq.raise_chicken_lib.R;

/**
 * BaseActivity.onCreate sets the layout a subclass names with getLayoutResId, then runs its
 * onInit hook, which fills the views from the intent.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivitySetupTest {

    @Test
    public void subclassLayoutAndOnInitRunFromTheBase() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketRewardActivityDialog.class)
                .putExtra("addWeight", 2.5d);
        RedPacketRewardActivityDialog activity =
                Robolectric.buildActivity(RedPacketRewardActivityDialog.class, intent).setup().get();

        TextView money = activity.findViewById(R.id.tv_money);
        assertTrue(money.getText().toString(), money.getText().toString().startsWith("+0.25"));
        RelativeLayout root = activity.findViewById(R.id.root);
        assertEquals(10, root.getChildCount());
        assertEquals(activity.findViewById(android.R.id.content), activity.contentView);
    }
}
