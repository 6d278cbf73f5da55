/*
 * Clicks go only by mode, never by the clicked view: a mode of 0 starts SelectFrame on top of the
 * stored activity, and any other value finishes that activity.
 */
package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvetor.girlsnightdresseditor.SelectFrame;

/**
 * mode 0 opens the frame picker; any other mode closes the app's front screen.
 */
public final class FrontScreenButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public FrontScreenButtonListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            activity.startActivity(new Intent(activity, SelectFrame.class));
        } else {
            activity.finish();
        }
    }
}
