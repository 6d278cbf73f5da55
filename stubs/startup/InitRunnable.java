package startup;

import android.app.Activity;

import consent.ConsentInfo;
import consent.ConsentRegistry;

import request.RequestParameters;

import tasks.TaskRunner;

/**
 * Stand-in for the consent SDK's consent request. Nothing is fetched: it answers that consent is
 * not required, so ads may be requested, and tells the success listener. The failure listener
 * is kept for a request that fails, which this stand-in never does.
 */
public final class InitRunnable implements Runnable {
    public final TaskRunner runner;
    public final Activity activity;
    public final RequestParameters params;
    public final ConsentInfo.SuccessListener success;
    public final ConsentInfo.FailureListener failure;

    public InitRunnable(TaskRunner runner, Activity activity, RequestParameters params,
                        ConsentInfo.SuccessListener success, ConsentInfo.FailureListener failure) {
        this.runner = runner;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        // params and runner are ignored, and success runs on the thread that calls run, unlike the
        // main-thread answer that the consent listeners expect.
        ConsentInfo info = ConsentRegistry.forActivity(activity).consentInfoProvider.get();
        synchronized (info.lock) {
            info.answered = true;
        }
        success.onConsentInfoUpdateSuccess();
    }
}
