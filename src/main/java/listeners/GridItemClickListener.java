/*
 * A dialog grid's tap handler that hands off to the sticker list's own tap handling. It then
 * dismisses the dialog and makes the Stickers list visible again. mode is never read.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.zenvetor.girlsnightdresseditor.Stickers;

/**
 * A tap in the sticker picker dialog adds that sticker as a list tap does, closes the dialog and
 * shows the sticker list again.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final Stickers stickers;
    public final int mode;
    public final Dialog dialog;

    public GridItemClickListener(Stickers stickers, int mode, Dialog dialog) {
        this.stickers = stickers;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same position goes to a mode 3 ItemClickListener, so the dialog grid must list
        // stickers in StickerAdapter.stickerResources order.
        new ItemClickListener(stickers, 3).onItemClick(parent, view, position, id);
        dialog.dismiss();
        stickers.stickerList.setVisibility(View.VISIBLE);
    }
}
