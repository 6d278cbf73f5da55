/*
 * A click handler for the preview screen that either shares imagePath or opens My Work, depending
 * only on mode.
 */
package editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvetor.girlsnightdresseditor.DisplayGalleryActivity;
import com.zenvetor.girlsnightdresseditor.R;
import com.zenvetor.girlsnightdresseditor.imageView1;

import java.io.File;

/**
 * mode 0 shares the previewed picture; any other mode opens My Work.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final imageView1 activity;
    public final int mode;

    public PreviewClickListener(imageView1 activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.imagePath)));
            share.setType("image/*");
            // The receiving app gets read access to the URI for this intent only.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser is titled with the shareto string, so the user picks the target app each
            // time.
            activity.startActivity(Intent.createChooser(share, activity.getString(R.string.shareto)));
        } else {
            // My Work opens on top, and the preview stays below it in the back stack.
            activity.startActivity(new Intent(activity, DisplayGalleryActivity.class));
        }
    }
}
