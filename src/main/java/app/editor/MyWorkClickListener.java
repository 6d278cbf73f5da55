/*
 * Every click starts DisplayGalleryActivity from the stored activity without finishing it, so back
 * returns to the caller; mode is stored but onClick never reads it.
 */
package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvetor.girlsnightdresseditor.DisplayGalleryActivity;

/**
 * Opens My Work, the grid of saved pictures.
 */
public final class MyWorkClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public MyWorkClickListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, DisplayGalleryActivity.class));
    }
}
