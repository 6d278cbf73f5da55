/*
 * Starts the mobile ads client when the process starts and offers an app-open ad each time the
 * process comes back to the foreground. onCreate registers this object for activity callbacks,
 * logs the SDK version parsed from a fixed string, initializes the ads client, observes the
 * process lifecycle and then builds the AppOpenAdManager. onActivityStarted keeps currentActivity
 * up to date, and onMoveToForeground passes it to the manager.
 */
package com.zenvetor.girlsnightdresseditor;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import editor.AppOpenAdManager;
import editor.InitializationListener;

import adsclient.MobileAdsClient;

import tasks.AdTask;

import adsdk.AdVersion;

public class MyApplication extends Application implements ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Latest activity seen by onActivityStarted. It is null until the first activity starts. It is
     * not updated while the manager's isShowingAd is true, so activities started during an ad are
     * not recorded.
     */
    public Activity currentActivity;

    public AppOpenAdManager appOpenAdManager;
    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        StringBuilder builder = new StringBuilder("Google Mobile Ads SDK Version: ");
        MobileAdsClient.getInstance();
        // Parse the bundled SDK version string into major, minor and micro parts
        String[] versionParts = TextUtils.split("22.5.0", "\\.");
        AdVersion version;
        // Anything but exactly three parts, such as "22.5", falls back to 0.0.0. "22.5.0" yields
        // AdVersion(22, 5, 0), and a non-numeric part also gives 0.0.0.
        if (versionParts.length != 3) {
            version = new AdVersion(0, 0, 0);
        } else {
            try {
                version = new AdVersion(Integer.parseInt(versionParts[0]), Integer.parseInt(versionParts[1]),
                        Integer.parseInt(versionParts[2]));
            } catch (NumberFormatException e) {
                version = new AdVersion(0, 0, 0);
            }
        }
        // Logged under the tag MyApplication as the prefix followed by whatever AdVersion's string
        // form is.
        Log.d("MyApplication", builder.append(version).toString());

        MobileAdsClient.getInstance().initialize(this, new InitializationListener());

        // Registers for process-wide lifecycle events, so ON_START for the whole app, not for each
        // activity, reaches onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager(this);
    }
    /**
     * Runs when the process reaches ON_START. currentActivity may still be null if no activity has
     * started. The AdTask wraps the same manager it is handed to.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        appOpenAdManager.showAdIfAvailable(currentActivity, new AdTask(11, appOpenAdManager));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, the previous activity stays the target for the next foreground
        // show.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
