/*
 * A BaseAdapter that turns positions into square ImageView cells. getItem and getView both go
 * through bitmapAt, so a subclass that overrides it and getCount, as GalleryAdapter does, can
 * serve bitmaps from elsewhere.
 */
package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows each bitmap in a square cell of size pixels; a null bitmap leaves its cell empty.
 */
public class ThumbnailAdapter extends BaseAdapter {
    public final Context context;
    public final Bitmap[] bitmaps;
    public final int size;

    public ThumbnailAdapter(Context context, Bitmap[] bitmaps) {
        // The default cell is 64 dp. Integer division truncates, so 64 * 213 / 160 gives 85 px.
        this(context, bitmaps, 64 * context.getResources().getDisplayMetrics().densityDpi / 160);
    }

    public ThumbnailAdapter(Context context, Bitmap[] bitmaps, int size) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.size = size;
    }

    @Override
    public int getCount() {
        // The array must not be null unless a subclass overrides this and bitmapAt.
        return bitmaps.length;
    }

    @Override
    public Object getItem(int position) {
        return bitmapAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, and HorizontalListView passes it on with each tap.
        return position;
    }

    public Bitmap bitmapAt(int position) {
        return bitmaps[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused; any other convertView, or null, gets a new one.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The padding is 4 raw pixels, not dp, so it looks thinner on dense screens.
        view.setPadding(4, 4, 4, 4);
        view.setImageBitmap(bitmapAt(position));
        return view;
    }
}
