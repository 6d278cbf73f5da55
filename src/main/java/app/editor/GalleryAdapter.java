/*
 * A ThumbnailAdapter driven by the static adapterPaths list instead of a bitmap array, decoding
 * each file only when its cell is asked for.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import editor.ThumbnailAdapter;

import java.util.ArrayList;

/**
 * My Work's grid: the saved pictures at adapterPaths, read at a quarter of their size, in cells of
 * 100 dp at the given screen density.
 */
public final class GalleryAdapter extends ThumbnailAdapter {
    public static final ArrayList<String> adapterPaths = new ArrayList<>();

    public GalleryAdapter(Context context, int dpi) {
        // No bitmap array is passed, because getCount and bitmapAt are overridden; cells are 100 *
        // 480 / 160 = 300 px at 480 dpi.
        super(context, null, 100 * dpi / 160);
    }

    @Override
    public final int getCount() {
        return adapterPaths.size();
    }

    @Override
    public final Bitmap bitmapAt(int position) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A 1200 by 800 file decodes to 300 by 200; an unreadable file gives null and an empty
        // cell.
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(adapterPaths.get(position), options);
    }
}
