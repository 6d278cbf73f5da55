/*
 * Handles clicks on the FrameFitting screen, with the branch fixed by the mode given at
 * construction: 0 asks the system for an openable image, 1 mirrors the placed image, and any other
 * value saves the composed frame through SharedImage and opens Stickers.
 */
package app.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.zenvetor.girlsnightdresseditor.FrameFitting;
import com.zenvetor.girlsnightdresseditor.Stickers;

import shared.SharedImage;

public final class FrameFittingClickListener implements View.OnClickListener {

    public final int mode;

    public final FrameFitting fitting;

    public FrameFittingClickListener(final FrameFitting fitting, final int mode) {

        this.mode = mode;

        this.fitting = fitting;

    }

    @Override
    public final void onClick(final View view) {

        switch (mode) {

            case 0: {

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);

                intent.setType("image/*");

                intent.addCategory(Intent.CATEGORY_OPENABLE);

                Intent chooser = new Intent(Intent.ACTION_CHOOSER);

                chooser.putExtra(Intent.EXTRA_INTENT, intent);

                // The chosen image returns to the activity under request code 1.
                fitting.startActivityForResult(chooser, 1);

                break;

            }

            case 1: {

                try {

                    Bitmap fliped_bitmap = ImagePlacement.bitmap;

                    Matrix matrix = new Matrix();

                    matrix.preScale(-1.0F, 1.0F);

                    // The mirrored copy replaces the shared static bitmap, so a second tap
                    // restores the original orientation.
                    ImagePlacement.bitmap = Bitmap.createBitmap(fliped_bitmap, 0, 0, fliped_bitmap.getWidth(), fliped_bitmap.getHeight(), matrix, true);

                    fitting.canvasView.invalidate();

                } catch (Exception e) {}

                break;

            }

            default: {

                // The frame is made fully opaque only for the capture and set back to 0.9
                // afterwards, so the snapshot gets the frame at full strength.
                fitting.frameImage.setAlpha(1.0F);

                fitting.mainFrame.setDrawingCacheEnabled(true);

                // The drawing cache is copied before caching is switched off, since turning it off
                // releases the cache bitmap.
                SharedImage.bitmap = Bitmap.createBitmap(fitting.mainFrame.getDrawingCache());

                fitting.mainFrame.setDrawingCacheEnabled(false);

                fitting.frameImage.setAlpha(0.9F);

                fitting.startActivity(new Intent(fitting, Stickers.class));

                fitting.finish();

                break;

            }

        }

    }

}
