/*
 * StickersClickListener installs this task as the callback of AppState.currentImage, and execute
 * reaches the Stickers screen through that listener's stickers field.
 */
package app.editor;

import android.content.Intent;
import android.graphics.Bitmap;

import com.zenvetor.girlsnightdresseditor.OfFitting;

import shared.SharedImage;
import state.AppState;
import tasks.Task;

/**
 * Runs after the interstitial finishes: it captures mainFrame into SharedImage, opens OfFitting
 * and closes Stickers.
 */
public final class OfFittingLaunchTask extends Task {

    public final StickersClickListener clickListener;

    public OfFittingLaunchTask(final StickersClickListener clickListener) {

        super(3);

        this.clickListener = clickListener;

    }

    @Override
    public final void execute() {

        // Clearing currentImage means a later tap on the same button in StickersClickListener
        // skips the show step and captures straight away.
        AppState.currentImage = null;

        AppState.resetState(clickListener.stickers);

        clickListener.stickers.mainFrame.setDrawingCacheEnabled(true);

        // The cache is copied before it is switched off.
        SharedImage.bitmap = Bitmap.createBitmap(clickListener.stickers.mainFrame.getDrawingCache());

        clickListener.stickers.mainFrame.setDrawingCacheEnabled(false);

        clickListener.stickers.startActivity(new Intent(clickListener.stickers, OfFitting.class));

        clickListener.stickers.finish();

    }

}
