/*
 * A tap shows the bitmap at the tapped position of activity.thumbnails in outerFrameView. The
 * gallery's adapter must list those bitmaps in the same order, or a different frame shows. mode is
 * never read.
 */
package gallery;

import android.view.View;
import android.widget.AdapterView;

import com.zenvetor.girlsnightdresseditor.OfFitting;

/**
 * Sets the tapped thumbnail as the outer frame over the picture.
 */
public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final OfFitting activity;

    public GalleryItemClickListener(int mode, OfFitting activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.outerFrameView.setImageBitmap(activity.thumbnails[position]);
    }
}
