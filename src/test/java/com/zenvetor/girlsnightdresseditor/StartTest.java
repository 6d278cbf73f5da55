/*
 * Covers start-up and the app-open ad held by MyApplication's appOpenAdManager. Launching shows
 * SplashActivity, which hands on to FrontScreen after a delay. Coming back to the foreground shows
 * a loaded app-open ad, and a new one loads after dismissal. The generated lifecycle adapter is
 * expected to route only ON_START to onMoveToForeground, once per call logger.
 */
package com.zenvetor.girlsnightdresseditor;

import static com.zenvetor.girlsnightdresseditor.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private MyApplication app;

    @Before
    public void setUp() {
        Screens.reset();
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void launcherShowsTheSplashThenTheFrontScreen() {
        // The application logs this line under the tag MyApplication as it is created, before any
        // test code runs.
        assertEquals("Google Mobile Ads SDK Version: 22.5.0", ShadowLog.getLogsForTag("MyApplication").get(0).msg);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle();
        // MyApplication tracks the running activity in currentActivity.
        assertSame(splash, app.currentActivity);
        // ON_START reached onMoveToForeground, which found no app-open ad and loaded one.
        assertNotNull(app.appOpenAdManager.appOpenAd);
        assertNotNull(AppState.currentImage);
        assertFalse(splash.isFinishing());
        // Advances the main looper by seven seconds of fake time, by which the splash is expected
        // to have finished and started FrontScreen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(splash.isFinishing());
        Screens.next(splash, FrontScreen.class);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        ActivityController<FrontScreen> front = Robolectric.buildActivity(FrontScreen.class).setup();
        idle();
        assertFalse(app.appOpenAdManager.isShowingAd);
        // A stop and a new start bring the app back to the foreground, which shows the held ad and
        // drops the reference to it.
        front.pause().stop();
        front.start();
        assertTrue(app.appOpenAdManager.isShowingAd);
        assertNull(app.appOpenAdManager.appOpenAd);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
        assertFalse(app.appOpenAdManager.isShowingAd);
        assertNotNull(app.appOpenAdManager.appOpenAd);
    }

    @Test
    public void lifecycleAdapterCallsOnMoveToForegroundOnlyOnStartAndOncePerLog() {
        MyApplication_LifecycleAdapter adapter = new MyApplication_LifecycleAdapter(app);
        MethodCallsLogger log = new MethodCallsLogger();
        // ON_STOP, and ON_START passed with the onAny flag set, are expected to leave the ad
        // manager untouched.
        adapter.callMethods(Lifecycle.Event.ON_STOP, false, log);
        adapter.callMethods(Lifecycle.Event.ON_START, true, log);
        assertFalse(app.appOpenAdManager.isLoadingAd);
        // The first ON_START through this logger calls onMoveToForeground and starts a load. The
        // flag is then cleared by hand so the next call would show up.
        adapter.callMethods(Lifecycle.Event.ON_START, false, log);
        assertTrue(app.appOpenAdManager.isLoadingAd);
        app.appOpenAdManager.isLoadingAd = false;
        // The logger has recorded the call, so a second ON_START does nothing. With a null logger
        // no record is kept, and the call runs again.
        adapter.callMethods(Lifecycle.Event.ON_START, false, log);
        assertFalse(app.appOpenAdManager.isLoadingAd);
        adapter.callMethods(Lifecycle.Event.ON_START, false, null);
        assertTrue(app.appOpenAdManager.isLoadingAd);
    }
}
