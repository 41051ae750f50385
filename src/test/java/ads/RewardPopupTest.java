package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ads4.CallbackRegistry;
import app.ads5.AdHelper;
import app.ads6.HashUtil;
import app.dialog3.RewardDialogInfo;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import com.rennemex.sdk.AppResources;
import com.rennemex.sdk.core.ui.popup.RewardPackActivity;

/**
 * The red pack pop-up over the main screen of a signed-in user, opened as a pop-up session opens it
 * (AdHelper.openNative with the dialog's JSON, the session waiting on the hash of its code): it shows
 * its text with the placeholder ad, and opening it closes it and hands its answer to the session.
 * (The sessions themselves and the coin line of the reward pop-up stop at hidden strings: README.)
 */
public class RewardPopupTest extends AppTest {

    @Test
    public void thePackShowsItsTextWithTheAdAndAnswersWhenOpened() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        String[] answer = new String[1];
        CallbackRegistry.getInstance().register(HashUtil.hash("code2"), url -> answer[0] = url);
        AdHelper.openNative(2, "code2", main, new RewardDialogInfo().setTitle("A red pack").setAdCode("pack_pop")
                .setText1("Open it").setClickData("open").toString());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(RewardPackActivity.class.getName(), opened.getComponent().getClassName());
        RewardPackActivity pack = Robolectric.buildActivity(RewardPackActivity.class, opened).setup().get();

        AdTestRig.await(() -> AdTestRig.placeholderIn(pack.findViewById(AppResources.id.packRewardAdContainer)) != null);
        assertEquals("A red pack", ((TextView) pack.findViewById(AppResources.id.packRewardTv)).getText().toString());
        assertEquals("Open it", ((TextView) pack.findViewById(AppResources.id.packRewardText1Tv)).getText().toString());

        pack.findViewById(AppResources.id.packRewardOpenIv).performClick();
        assertEquals("open", answer[0]);
        assertTrue(pack.isFinishing());
    }
}
