package com.evrizo.lucky_group.moneybox;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import app.location.SavePotDetailLoader;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.adapter.RequestClient;
import app.api.RequestService;
import app.api.ServiceManager;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * The money box the page bridges open ("moneybox") shows what the game server says it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyBoxActivityTest {

    @Test
    public void showsTheSavingPotFromTheServer() throws Exception {
        LocalServer server = LocalServer.start(RuntimeEnvironment.getApplication());
        server.reset();
        ServiceManager.getInstance().init(RuntimeEnvironment.getApplication());
        ServiceManager.getInstance().registerService(RequestService.class, new RequestClient());
        server.state().put("savingPot", 120);
        server.state().put("savePotCanAward", true);

        // The detail is kept for the whole run (the main screen's red packet page asks for it too).
        SavePotDetailLoader.getInstance().setDetail(null);
        MoneyBoxActivity activity = Robolectric.buildActivity(MoneyBoxActivity.class).setup().get();
        TextView amount = activity.findViewById(R.id.money_box_amount_tv);
        for (int i = 0; i < 100 && amount.getText().length() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("120", amount.getText().toString());
        assertEquals(activity.getString(R.string.money_box_can_award),
                ((TextView) activity.findViewById(R.id.money_box_state_tv)).getText().toString());
    }
}
