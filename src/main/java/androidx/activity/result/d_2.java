package androidx.activity.result;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The front screen's consent state: k is the activity, l whether ads were already initialised.
 */
public final class d_2 {
    public final Activity k;
    public final AtomicBoolean l = new AtomicBoolean(false);

    public d_2(Activity activity) {
        this.k = activity;
    }
}
