package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import androidx.lifecycle.Lifecycle;
import androidx.startup.InitializationProvider;

import com.sdk.ads.splash.lifecycle.AppLifecycleOwner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import app.ads.AppSignatureUtil;
import app.api.ServiceManager;
import app.bootstrap.SdkApplication;
import app.client.main.provider.StartupProvider;
import app.splash.provider.SplashProvider;
import chicken.db.ChickenDatabaseHelper;

/**
 * The app's start: its signature check fails on this build's certificate and asks for the app's
 * end (kept in force: the run begins behind it); the start's steps set up the services, the sign-in
 * manager and the chicken database, and the providers set up the service registry and the lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RaiseChickenApplication.class)
public class RaiseChickenApplicationTest {

    @After
    public void forgetTheStart() {
        StartTests.forgetTheStart();
    }


    @Test
    public void theStartEndsAtTheSignatureCheckAndSetsUpWhatLiesBehindIt() {
        RaiseChickenApplication app = (RaiseChickenApplication) RuntimeEnvironment.getApplication();

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(AppSignatureUtil.verifySignature(app, app.getConfig().getSignature()));

        assertSame(app, SdkApplication.instance);
        assertNotNull(ServiceManager.getLoginService());
        assertNotNull(ServiceManager.getPluginProvider());
        assertNotNull(ChickenDatabaseHelper.getInstance().getSession());

        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(SplashProvider.class);
        Robolectric.setupContentProvider(StartupProvider.class);
        assertSame(app, ServiceManager.getInstance().getApplication());
        assertEquals(Lifecycle.State.CREATED, AppLifecycleOwner.get().getLifecycle().getCurrentState());
    }
}
