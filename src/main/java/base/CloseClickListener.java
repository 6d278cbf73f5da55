/*
 * Any click finishes the stored activity, whichever view was clicked; mode is stored but never
 * read, so all modes act alike.
 */
package base;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen it sits on.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public CloseClickListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
