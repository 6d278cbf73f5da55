/*
 * A ThumbnailAdapter with 100 dp cells, for example 100 * 320 / 160 = 200 px at 320 dpi; userCount
 * is stored but the adapter never reads it.
 */
package editor;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The frame grid: the user's saved frames (the first userCount bitmaps), then the bundled ones,
 * in cells of 100 dp at the given screen density.
 */
public final class FrameAdapter extends ThumbnailAdapter {
    public final int userCount;

    public FrameAdapter(Context context, Bitmap[] bitmaps, int userCount, int dpi) {
        super(context, bitmaps, 100 * dpi / 160);
        this.userCount = userCount;
    }
}
