/*
 * The item-tap handler for several grids, switched on mode. Mode 3 builds a StickerView on the
 * Stickers screen and makes it the one being edited. Every other mode wraps the tap in an
 * ItemClickTask. That task runs either as the dismiss callback of the full-screen ad held in
 * AppState.currentImage, or at once when none is loaded.
 */
package listeners;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import app.editor.ItemClickTask;
import app.editor.StickerAdapter;
import app.editor.StickerOperationListener;
import app.editor.StickerView;

import com.zenvetor.girlsnightdresseditor.Stickers;

import state.AppState;

/**
 * Item taps of the app's grids and lists on the given activity: mode 1 opens a saved picture,
 * mode 2 a frame (each after the full-screen ad when one is loaded), mode 3 adds a sticker.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final int mode;

    public ItemClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mode == 3) {
            // Mode 3 needs the activity to be Stickers, or this cast throws.
            Stickers stickers = (Stickers) activity;
            StickerView sticker = new StickerView(stickers);
            sticker.setImageResource(StickerAdapter.stickerResources[position]);
            sticker.setOperationListener(new StickerOperationListener(sticker, stickers));
            // The sticker fills the whole main frame, so it can be placed anywhere over the
            // picture.
            stickers.mainFrame.addView(sticker, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (stickers.currentSticker != null) {
                // Only the newest sticker stays in edit mode; the previous one is switched off
                // first.
                stickers.currentSticker.setInEdit(false);
            }
            stickers.stickerViews.add(sticker);
            stickers.currentSticker = sticker;
            // Every added sticker sets selectedIndex to 1, whatever its position.
            stickers.selectedIndex = 1;
            return;
        }
        // Mode 2 passes 1; mode 1 and any other mode pass 0.
        ItemClickTask task = new ItemClickTask(this, position, mode == 2 ? 1 : 0);
        if (AppState.currentImage != null) {
            // The task becomes the ad's callback, so the saved picture or frame opens only after
            // the ad is done.
            AppState.currentImage.setCallback(task);
            AppState.currentImage.show(activity);
        } else {
            task.execute();
        }
    }
}
