package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads10.AdConfigProvider;
import app.ads4.CallbackRegistry;
import app.ads5.AdHelper;
import app.ads6.HashUtil;
import app.dialog3.RewardDialogInfo;
import com.rennemex.sdk.AppResources;
import com.rennemex.sdk.core.ui.popup.RewardPackActivity;
import com.rennemex.sdk.core.ui.popup.RewardPopActivity;

/**
 * The reward pop-ups, opened as a pop-up session opens them (AdHelper.openNative with the dialog's JSON): each
 * shows its reward with the placeholder ad, and its button closes it and hands its answer to the callback the
 * session waits on.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardPopupTest {
    private Activity host;
    private final String[] answer = new String[1];

    @Before
    public void setUp() throws Exception {
        AdTestRig.startSdk();
        // Signed out (an earlier test may have left a user): the pop's coin line, whose hidden text reads
        // "" here, can't be laid out for a signed-in user in this build.
        AdConfigProvider.getInstance().setUser(null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends Activity> T opened(Class<T> screen) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** As a pop-up session opens it: waiting on the hash of its code, the dialog's JSON as the settings. */
    private void showPopup(int type, RewardDialogInfo info) {
        CallbackRegistry.getInstance().register(HashUtil.hash("code" + type), url -> answer[0] = url);
        AdHelper.openNative(type, "code" + type, host, info.toString());
    }

    @Test
    public void theCheckInRewardPopShowsTheRewardAndAnswersWithItsTopButton() throws Exception {
        showPopup(1, new RewardDialogInfo().setTitle("Signed in").setRewardCount(88).setRewardUnit("coins")
                .setAdCode("checkin_pop").setTopText("Double it").setMultipleCount(2).setClickData("double"));
        RewardPopActivity pop = opened(RewardPopActivity.class);
        ViewGroup ad = pop.findViewById(AppResources.id.qfq_popwindow_ad_container);
        AdTestRig.await(() -> AdTestRig.placeholderIn(ad) != null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Signed in", ((TextView) pop.findViewById(AppResources.id.qfq_popwindow_title_tv)).getText().toString());
        assertEquals("88 coins", ((TextView) pop.findViewById(AppResources.id.qfq_popwindow_desc_tv)).getText().toString());

        pop.findViewById(AppResources.id.qfq_popwindow_top_rl).performClick();
        assertEquals("double", answer[0]);
        assertTrue(pop.isFinishing());
    }

    @Test
    public void thePackShowsItsTextWithTheAdAndAnswersWhenOpened() throws Exception {
        showPopup(2, new RewardDialogInfo().setTitle("A red pack").setAdCode("pack_pop").setText1("Open it")
                .setClickData("open"));
        RewardPackActivity pack = opened(RewardPackActivity.class);
        AdTestRig.await(() -> AdTestRig.placeholderIn(pack.findViewById(AppResources.id.packRewardAdContainer)) != null);
        assertEquals("A red pack", ((TextView) pack.findViewById(AppResources.id.packRewardTv)).getText().toString());
        assertEquals("Open it", ((TextView) pack.findViewById(AppResources.id.packRewardText1Tv)).getText().toString());

        pack.findViewById(AppResources.id.packRewardOpenIv).performClick();
        assertEquals("open", answer[0]);
        assertTrue(pack.isFinishing());
    }
}
