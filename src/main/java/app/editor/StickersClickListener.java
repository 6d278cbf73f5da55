/*
 * Click handler for the Stickers screen, with the branch fixed by the mode given at construction.
 * Mode 0 leads to OfFitting: when AppState.currentImage holds content it is shown first and
 * OfFittingLaunchTask does the capture and navigation later, otherwise mainFrame is captured into
 * SharedImage at once. Mode 1 takes the current sticker out of edit when selectedIndex is 1, and
 * any other mode opens a full-screen sticker picker dialog.
 */
package app.editor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.zenvetor.girlsnightdresseditor.OfFitting;
import com.zenvetor.girlsnightdresseditor.R;
import com.zenvetor.girlsnightdresseditor.Stickers;

import shared.SharedImage;
import listeners.GridItemClickListener;
import loaded.LoadedContent;
import state.AppState;

public final class StickersClickListener implements View.OnClickListener {

    public final int mode;

    public final Stickers stickers;

    public StickersClickListener(final Stickers stickers, final int mode) {

        this.mode = mode;

        this.stickers = stickers;

    }

    @Override
    public final void onClick(final View view) {

        switch (mode) {

            case 0: {

                LoadedContent task = AppState.currentImage;

                if (task != null) {

                    task.show(stickers);

                    // The callback is attached after show, through the same AppState field that
                    // task was read from.
                    AppState.currentImage.setCallback(new OfFittingLaunchTask(this));

                } else {

                    stickers.mainFrame.setDrawingCacheEnabled(true);

                    // The cache is copied before caching is switched off.
                    SharedImage.bitmap = Bitmap.createBitmap(stickers.mainFrame.getDrawingCache());

                    stickers.mainFrame.setDrawingCacheEnabled(false);

                    stickers.startActivity(new Intent(stickers, OfFitting.class));

                    stickers.finish();

                }

                break;

            }

            case 1: {

                // currentSticker must be non-null when selectedIndex is 1.
                if (stickers.selectedIndex == 1) {

                    stickers.currentSticker.setInEdit(false);

                }

                break;

            }

            default: {

                // selectedSticker is set to 3 just before the check below, so this path always
                // installs the adapter.
                stickers.selectedSticker = 3;

                // Create dialog

                Dialog dialog = new Dialog(stickers);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.stickers_xml1);

                dialog.setCanceledOnTouchOutside(false);

                // Set dialog style

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // copyFrom keeps the dialog window's current attributes, and only width and height
                // are widened to fill the screen.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();

                params.copyFrom(dialog.getWindow().getAttributes());

                params.width = ViewGroup.LayoutParams.MATCH_PARENT;

                params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                dialog.getWindow().setAttributes(params);

                // The grid reference is stored on the activity and replaced each time the dialog
                // is opened.
                stickers.gridView = (GridView) dialog.findViewById(R.id.gridView1);

                if (stickers.selectedSticker == 3) {

                    StickerAdapter gridviewAdapter = new StickerAdapter(stickers, stickers.stickerIds);

                    stickers.gridView.setAdapter(gridviewAdapter);

                }

                stickers.gridView.setOnItemClickListener(new GridItemClickListener(stickers, 2, dialog));

                dialog.show();

                stickers.stickerList.setVisibility(View.INVISIBLE);

            }

        }

    }

}
