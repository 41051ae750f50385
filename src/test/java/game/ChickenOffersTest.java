package game;

import static org.junit.Assert.assertEquals;

import static game.GameRig.text;

import android.app.Activity;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import localserver.GameRoutes;
import vch.qfq.raise_chicken_lib.R;

/**
 * Without feed the chicken page offers, each time it shows, the next thing to earn: the extra red
 * packet (paid after its reward video), then the answer mission (the right answer earns weight by video).
 */
public class ChickenOffersTest extends AppTest {

    @Test
    public void withoutFeedThePageOffersTheExtraRedPacketThenTheAnswer() throws Exception {
        GameRoutes.Player player = GameRig.returningPlayer();
        RaiseChickenMainActivity main = GameRig.start();

        Activity extra = GameRig.open(main, ExtraRedPacketActivityDialog.class, GameRig.awaitStarted(main, ExtraRedPacketActivityDialog.class));
        extra.findViewById(R.id.iv_open).performClick();
        GameRig.watchVideo(extra);
        GameRig.awaitStarted(extra, ExtraRPAccountActivityDialog.class);
        assertEquals(3500, player.coin);
        assertEquals(2, player.extraRedPacketRemain);
        GameRig.leave(extra, main);

        double weight = player.weight;
        Activity award = GameRig.open(main, AnswerAwardActivityDialog.class, GameRig.awaitStarted(main, AnswerAwardActivityDialog.class));
        award.findViewById(R.id.iv_challenge).performClick();
        Activity answer = GameRig.show(Robolectric.buildActivity(AnswerActivityDialog.class,
                GameRig.awaitStarted(award, AnswerActivityDialog.class)).setup().get());
        assertEquals("小鸡刚出壳时最需要的是什么？", text(answer.getWindow().getDecorView(), R.id.tv_question));
        answer.findViewById(R.id.cl_answer_one).performClick();
        GameRig.watchVideo(answer);
        GameRig.awaitStarted(answer, ExtraRPAccountActivityDialog.class);
        assertEquals(1, MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0));
        assertEquals(weight + 2.5, player.weight, 0.001);
    }
}
