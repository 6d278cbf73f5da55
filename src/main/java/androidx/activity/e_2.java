package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import com.zenvetor.girlsnightdresseditor.FrontScreen;

/**
 * The splash screen's delayed step: opens FrontScreen and closes the splash.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Activity activity;

    public e_2(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, FrontScreen.class));
        activity.finish();
    }
}
