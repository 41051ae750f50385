import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;

/**
 * The start example (README "Start"): the local server from stubs/, then the app as a device starts it:
 * its Application (RaiseChickenApplication, whose signature check fails on this build's certificate and
 * asks for the app's end: the run goes on behind the check), its providers, the launcher intent's splash,
 * consent on the consent page, WeChat sign-in through the WeChat stand-in, the real-name and teenager
 * entries, the splash ad (skipped), and the main screen. Prints the main screen's visible texts and
 * writes it to target/start-example/main-screen.png. Then the app starts a second time (a new process)
 * and reaches its main screen with the sign-in it cached.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTest {

    @Test
    public void startsTheAppToItsMainScreen() throws Exception {
        LocalServer server = LocalServer.start(RuntimeEnvironment.getApplication());
        say("local server: " + server.baseUrl());
        // The signature check stays in force: this build's certificate is refused.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        say("signature check: the app's certificate is not the expected one; the app asked for its end"
                + " (the run goes on behind the check)");
        RaiseChickenMainActivity main = StartTests.start(StartExample::say);
        View screen = main.getWindow().getDecorView();
        say("visible texts: " + visibleTexts(screen));
        File png = new File("target/start-example/main-screen.png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("picture: " + png.getPath());

        // The second start signs in with the first's WeChat code, cached (WeChat hands out a new code each time).
        String signIn = server.last("sdk/user/info").body();
        StartTests.startAgain(StartExample::say);
        assertEquals(signIn, server.last("sdk/user/info").body());
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }
}
