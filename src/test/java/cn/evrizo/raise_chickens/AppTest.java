package cn.evrizo.raise_chickens;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A test of the app as a device runs it: the servers are up before Robolectric makes the manifest's
 * Application, and the start's singletons leave with each test. Start the app with StartTests.start().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    @BeforeClass
    public static void serversUp() {
        StartTests.server();
    }

    @After
    public void forgetTheStart() {
        StartTests.forgetTheStart();
    }
}
