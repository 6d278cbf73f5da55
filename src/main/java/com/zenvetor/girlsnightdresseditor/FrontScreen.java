package com.zenvetor.girlsnightdresseditor;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.activity.result.d_2;

import adsclient.MobileAdsClient;

import app.editor.FrontScreenButtonListener;
import app.editor.FrontScreenConsumer;
import app.editor.MyWorkClickListener;

import callback.ActivityCallback;

import compat.PermissionHelper;

import consent.ConsentInfo;
import consent.ConsentRegistry;

import consentflow.InitTask;

import debugimpl.DebugImpl;

import h7.c_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import push.NotificationCallback;
import push.Sdk;

import request.RequestParameters;

import startup.InitRunnable;

import tasks.TaskRunner;

/**
 * Start screen that sets up consent, push notifications and the storage permission, then wires its
 * buttons.
 */
public class FrontScreen extends Activity {

    public static final int STATE_INITIAL = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.frntscreen);

        d_2 activityResultHelper = new d_2(this);
        RequestParameters builder = new RequestParameters();
        builder.enabled = false;
        // Parameters are copied from a builder whose enabled flag is false.
        RequestParameters params = new RequestParameters(builder);
        ConsentInfo consentInfo = (ConsentInfo) ConsentRegistry.forActivity((Activity) activityResultHelper.k).consentInfoProvider.get();
        Activity operation = (Activity) activityResultHelper.k;
        InitTask initTask = new InitTask(activityResultHelper, consentInfo);
        ActivityCallback activityCallback = new ActivityCallback(1, activityResultHelper);
        // The flag is written under consentInfo.lock so readers holding the same lock see it.
        synchronized (consentInfo.lock) {
            consentInfo.requested = true;
        }
        TaskRunner runner = consentInfo.taskRunner;
        ((Executor) runner.executor).execute(new InitRunnable(runner, operation, params, initTask, activityCallback));
        // Runs only if ads may already be requested. getAndSet makes the consent manager start at
        // most once per helper: the first caller flips the flag, and later callers see true.
        if (consentInfo.canRequestAds() && !((AtomicBoolean) activityResultHelper.l).getAndSet(true)) {
            Activity activity2 = (Activity) activityResultHelper.k;
            MobileAdsClient consent = MobileAdsClient.getInstance();
            consent.initialize(activity2, null);
        }
        ((DebugImpl) Sdk.getInstance().getDebug()).setLogLevel(c_2.VERBOSE);
        Sdk.getInstance().initWithContext(this, "ONESIGNAL_APP_ID");
        FrontScreenConsumer consumer = new FrontScreenConsumer();
        MainCoroutineDispatcher mainContext = Dispatchers.getMain();
        Intrinsics.checkNotNullParameter(mainContext, "context");
        Sdk.getInstance().getNotifications().requestPermission(
                true,
                new NotificationCallback(consumer, mainContext)
        );

        // Storage is requested, with code 1, only when not granted and no rationale is due; if a
        // rationale is due, nothing is asked here.
        if (PermissionHelper.checkSelfPermission
                (this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
        ) {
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
