package callback;

import android.util.Log;

import androidx.activity.result.d_2;

import consent.ConsentInfo;

/**
 * A failed consent request is logged; the screen goes on without ads.
 */
public final class ActivityCallback implements ConsentInfo.FailureListener {
    public final int kind;
    public final d_2 helper;

    public ActivityCallback(int kind, d_2 helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void onConsentInfoUpdateFailure(String message) {
        Log.w(helper.k.getClass().getSimpleName(), "Consent request failed: " + message);
    }
}
