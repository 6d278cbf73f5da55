/*
 * Caches a row's thumbnail ImageView so recycled rows skip findViewById lookups.
 */
package app.editor;

import android.widget.ImageView;

public final class ViewHolder {
    public ImageView thumbnail;

    public ViewHolder() {
    }
}
