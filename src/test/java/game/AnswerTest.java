package game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import localserver.LocalServer;
import vch.qfq.raise_chicken_lib.R;

/**
 * The answer mission: its award dialog opens the first question of the local question bank; the
 * right answer plays a reward video, the server adds weight and the extra red packet opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RaiseChickenApplication.class)
public class AnswerTest {

    @After
    public void forget() {
        GameRig.forget();
    }

    @Test
    public void theRightAnswerEarnsTheVideoAward() throws Exception {
        LocalServer server = GameRig.start();
        GameRig.startAds(server);
        double weight = GameRig.player(server).weight;

        Activity award = Robolectric.buildActivity(AnswerAwardActivityDialog.class).setup().get();
        award.findViewById(R.id.iv_challenge).performClick();
        Intent question = GameRig.awaitStarted(award, AnswerActivityDialog.class);

        Activity answer = GameRig.show(Robolectric.buildActivity(AnswerActivityDialog.class, question).setup().get());
        assertEquals("小鸡刚出壳时最需要的是什么？", ((TextView) answer.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("A  保温", ((TextView) answer.findViewById(R.id.tv_answer_one)).getText().toString());

        answer.findViewById(R.id.cl_answer_one).performClick();
        GameRig.watchVideo(answer);
        GameRig.awaitStarted(answer, ExtraRPAccountActivityDialog.class);
        assertEquals(1, MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0));
        assertEquals(weight + 2.5, GameRig.player(server).weight, 0.001);
    }
}
