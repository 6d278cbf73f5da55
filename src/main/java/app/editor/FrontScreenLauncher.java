/*
 * The Runnable starts FrontScreen and then finishes the stored activity, so back does not return
 * to the splash. kind is stored but run never reads it.
 */
package app.editor;

import android.app.Activity;
import android.content.Intent;

import com.zenvetor.girlsnightdresseditor.FrontScreen;

/**
 * The splash screen's delayed step: opens FrontScreen and closes the splash.
 */
public final class FrontScreenLauncher implements Runnable {
    public final int kind;
    public final Activity activity;

    public FrontScreenLauncher(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, FrontScreen.class));
        activity.finish();
    }
}
