/*
 * Feeds a list of sticker thumbnails. Each row reuses an inflated custom_data_view with a cached
 * ViewHolder and shows, as its background, the drawable at the same position in stickerResources.
 * The String array passed in only sets the item count through ArrayAdapter, because getView never
 * reads its text. It therefore must not have more entries than stickerResources, or getView
 * indexes past the array.
 */
package app.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.zenvetor.girlsnightdresseditor.R;

public final class StickerAdapter extends ArrayAdapter {
    /**
     * Order matters: item n shows stickerResources[n], so reordering or inserting entries changes
     * which sticker each position displays.
     */
    public final static Integer[] stickerResources = new Integer[]{R.drawable.s11, R.drawable.s12, R.drawable.s13, R.drawable.s14, R.drawable.s15,
            R.drawable.s16, R.drawable.s17, R.drawable.s18, R.drawable.s19, R.drawable.s20,
            R.drawable.s21, R.drawable.s22, R.drawable.s23, R.drawable.s24, R.drawable.s25,
            R.drawable.s26, R.drawable.s27, R.drawable.stricker1, R.drawable.stricker2, R.drawable.stricker3,
            R.drawable.stricker4, R.drawable.stricker5, R.drawable.stricker6, R.drawable.stricker7, R.drawable.stricker8,
            R.drawable.stricker9, R.drawable.stricker10, R.drawable.stricker11, R.drawable.stricker12, R.drawable.stricker13,
            R.drawable.stricker14, R.drawable.stricker15, R.drawable.stricker16, R.drawable.stricker17, R.drawable.stricker18,
            R.drawable.stricker19, R.drawable.stricker20, R.drawable.stricker21, R.drawable.stricker22, R.drawable.stricker23,
            R.drawable.stricker24, R.drawable.stricker25, R.drawable.stricker26, R.drawable.stricker27, R.drawable.stricker28,
            R.drawable.stricker29, R.drawable.stricker30, R.drawable.stricker31, R.drawable.stricker32, R.drawable.stricker33,
            R.drawable.stricker34, R.drawable.stricker35, R.drawable.stricker36, R.drawable.stricker37, R.drawable.stricker38,
            R.drawable.stricker39, R.drawable.stricker40, R.drawable.stricker41, R.drawable.stricker42, R.drawable.stricker43,
            R.drawable.stricker44, R.drawable.stricker45, R.drawable.stricker46, R.drawable.stricker47, R.drawable.stricker48,
            R.drawable.stricker49, R.drawable.stricker50, R.drawable.stricker51, R.drawable.stricker52, R.drawable.stricker53,
            R.drawable.stricker54, R.drawable.stricker55, R.drawable.stricker56, R.drawable.stricker57, R.drawable.stricker58,
            R.drawable.stricker59, R.drawable.stricker60};
    public final LayoutInflater inflater;

    public StickerAdapter(Context context, String[] content) {
        super(context, R.layout.custom_data_view, content);
        // The inflater is fetched once from the adapter's context and reused for every new row.
        this.inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means no recycled row is available. The new row is inflated with
        // attachToRoot false because the AdapterView adds the returned view itself.
        if (view == null) {
            view = this.inflater.inflate(R.layout.custom_data_view, viewGroup, false);
            viewHolder = new ViewHolder();
            // The lookup uses R.id.textView; the cast throws if that view in custom_data_view is
            // not an ImageView.
            viewHolder.thumbnail = (ImageView) view.findViewById(R.id.textView);
            view.setTag(viewHolder);
        }else {
            // Recycled rows reuse the holder stored in their tag, which avoids repeating
            // findViewById.
            viewHolder =(ViewHolder)view.getTag();
        }
        // The sticker is set as the view background, not its image source. A position at or past
        // the array length throws ArrayIndexOutOfBoundsException.
        viewHolder.thumbnail.setBackgroundResource((int) stickerResources[position]);
        return view;
    }

}
