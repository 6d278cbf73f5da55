/*
 * Walks through the app's opening screens in one JUnit run. start gets the launch intent from the
 * package manager and builds that activity through launch. It then advances the main looper by ten
 * seconds of clock time so delayed posts fire, and moves to each activity that a finishing one
 * started.
 */
package com.zenvetor.girlsnightdresseditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, as a user's launcher does: the manifest's
 * MAIN/LAUNCHER activity in the app's own Application. It runs the main looper past the splash,
 * starts each activity that the screen on view hands on to as it finishes, and prints the one it
 * reaches. README: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launcher activity: " + activity.getClass().getName());
        // Only the looper's own clock moves, not real time, so a post delayed longer than ten
        // seconds stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The chain stops at the first activity that is not finishing or that started nothing; a
        // splash that opens one screen and finishes is followed once.
        while (activity.isFinishing() && (intent = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(intent);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Reached: " + activity.getClass().getName());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and visible, so the activity's posts are queued before
        // the looper idles.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
