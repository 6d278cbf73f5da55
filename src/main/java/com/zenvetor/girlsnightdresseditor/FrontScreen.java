/*
 * Start screen that runs consent, ads and push setup before wiring its three buttons. A consent
 * helper is created and the activity's ConsentInfo is marked as requested. An InitRunnable is
 * handed to the consent task runner's executor. Mobile ads are initialized when consent already
 * allows requesting them. The push Sdk is then set to verbose logging, initialized and asked to
 * request notification permission. Finally, write-storage permission is requested and the start,
 * my-work and close buttons get their listeners.
 */
package com.zenvetor.girlsnightdresseditor;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import adsclient.MobileAdsClient;

import app.editor.FrontScreenButtonListener;
import app.editor.FrontScreenConsumer;
import app.editor.MyWorkClickListener;

import callback.ActivityCallback;

import compat.PermissionHelper;

import consent.ConsentInfo;
import consent.ConsentRegistry;

import consentflow.ConsentHelper;
import consentflow.InitTask;

import debugimpl.LogLevel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import push.NotificationCallback;
import push.Sdk;

import request.RequestParameters;

import startup.InitRunnable;

import tasks.TaskRunner;

public class FrontScreen extends Activity {

    public static final int STATE_INITIAL = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.frntscreen);

        ConsentHelper consentHelper = new ConsentHelper(this);
        RequestParameters builder = new RequestParameters();
        builder.enabled = false;
        RequestParameters params = new RequestParameters(builder);
        ConsentInfo consentInfo = ConsentRegistry.forActivity(consentHelper.activity).consentInfoProvider.get();
        InitTask initTask = new InitTask(consentHelper, consentInfo);
        ActivityCallback activityCallback = new ActivityCallback(1, consentHelper);
        // The flag is written under consentInfo.lock, so other code that reads it under the same
        // lock sees the update.
        synchronized (consentInfo.lock) {
            consentInfo.requested = true;
        }
        TaskRunner runner = consentInfo.taskRunner;
        // The runnable runs on the runner's executor, so onCreate goes on without waiting for it.
        runner.executor.execute(new InitRunnable(runner, consentHelper.activity, params, initTask, activityCallback));
        // Runs only if ads may already be requested. getAndSet makes the ads start at most once per
        // helper: the first caller flips the flag, and later callers see true.
        if (consentInfo.canRequestAds() && !consentHelper.adsInitialized.getAndSet(true)) {
            MobileAdsClient.getInstance().initialize(consentHelper.activity, null);
        }
        Sdk.getInstance().getDebug().setLogLevel(LogLevel.VERBOSE);
        // The Sdk is initialized with this context before the notifications call below uses it.
        Sdk.getInstance().initWithContext(this, "ONESIGNAL_APP_ID");
        FrontScreenConsumer consumer = new FrontScreenConsumer();
        MainCoroutineDispatcher mainContext = Dispatchers.getMain();
        // Throws if the main dispatcher is null, before it reaches NotificationCallback.
        Intrinsics.checkNotNullParameter(mainContext, "context");
        Sdk.getInstance().getNotifications().requestPermission(
                true,
                new NotificationCallback(consumer, mainContext)
        );

        if (PermissionHelper.checkSelfPermission
                (this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
        ) {
            // The request is made only when no rationale needs to be shown. Otherwise nothing is
            // requested on this screen.
            if (!PermissionHelper.shouldShowRationale
                    (this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionHelper.requestPermissions(
                        this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1
                );
            }
        }
        ((ImageView) findViewById(R.id.start)).setOnClickListener(new FrontScreenButtonListener(this, 0));
        ((ImageView) findViewById(R.id.myWork)).setOnClickListener(new MyWorkClickListener(0, this));
        ((ImageView) findViewById(R.id.closeapp)).setOnClickListener(new FrontScreenButtonListener(this, 1));
    }
}
