package androidx.appcompat.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import app.editor.ItemClickTask;
import app.editor.StickerAdapter;
import app.editor.StickerView;

import com.zenvetor.girlsnightdresseditor.Stickers;

import state.AppState;

/**
 * Item taps of the app's grids and lists, j being the activity: mode 1 opens a saved picture,
 * mode 2 a frame (each after the full-screen ad when one is loaded), mode 3 adds a sticker.
 */
public final class k3_2 implements AdapterView.OnItemClickListener {
    public final Activity j;
    public final int mode;

    public k3_2(Activity j, int mode) {
        this.j = j;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mode == 3) {
            Stickers stickers = (Stickers) j;
            StickerView sticker = new StickerView(stickers);
            sticker.setImageResource(StickerAdapter.stickerResources[position]);
            sticker.setOperationListener(new a0_2(sticker, stickers));
            stickers.mainFrame.addView(sticker, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (stickers.stickerAdapter != null) {
                stickers.stickerAdapter.setInEdit(false);
            }
            stickers.stickerViews.add(sticker);
            stickers.stickerAdapter = sticker;
            stickers.selectedIndex = 1;
            return;
        }
        ItemClickTask task = new ItemClickTask(this, position, mode == 2 ? 1 : 0);
        if (AppState.currentImage != null) {
            AppState.currentImage.setCallback(task);
            AppState.currentImage.show(j);
        } else {
            task.execute();
        }
    }
}
