/*
 * Holds the state shared by the consent listeners: the activity they act on, and a flag that
 * InitTask sets once ads are initialised.
 */
package consentflow;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The front screen's consent state: the activity, and whether ads were already initialised.
 */
public final class ConsentHelper {
    public final Activity activity;
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public ConsentHelper(Activity activity) {
        this.activity = activity;
    }
}
