/*
 * The failure side of a consent update: it logs a warning tagged with the helper activity's simple
 * class name and takes no further step. kind is never read.
 */
package callback;

import android.util.Log;

import consent.ConsentInfo;

import consentflow.ConsentHelper;

/**
 * A failed consent request is logged; the screen goes on without ads.
 */
public final class ActivityCallback implements ConsentInfo.FailureListener {
    public final int kind;
    public final ConsentHelper helper;

    public ActivityCallback(int kind, ConsentHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void onConsentInfoUpdateFailure(String message) {
        Log.w(helper.activity.getClass().getSimpleName(), "Consent request failed: " + message);
    }
}
