/*
 * On click, saves the OfFitting screen through its saveScreenshot and opens imageView1 with the
 * returned path under the "prev_image" extra.
 */
package editor;

import android.content.Intent;
import android.view.View;

import com.zenvetor.girlsnightdresseditor.OfFitting;
import com.zenvetor.girlsnightdresseditor.imageView1;

/**
 * Saves the framed picture and, once saved, opens its preview.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final OfFitting activity;

    public ButtonClickListener(int mode, OfFitting activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null result means nothing was saved. mode is never read, and the OfFitting screen
        // stays below the preview.
        String saved = activity.saveScreenshot();
        // A failed save keeps the user on the frame.
        if (saved != null) {
            Intent preview = new Intent(activity, imageView1.class);
            preview.putExtra("prev_image", saved);
            activity.startActivity(preview);
        }
    }
}
