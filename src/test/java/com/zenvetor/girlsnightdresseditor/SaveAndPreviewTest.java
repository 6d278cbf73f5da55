/*
 * Covers the last editing steps. OfFitting takes the picture in SharedImage.bitmap, lays a chosen
 * outer frame over it and saves the result as a .JPEG file, which imageView1 then previews, shares
 * or leaves. Saves go to SavedPhotoFrames on external storage when it is mounted, and in the app's
 * files directory when it is not. Three failures are expected to show the tryagain toast: a save
 * from a zero-sized frame, editing screens with no picture, and an unreadable preview file.
 */
package com.zenvetor.girlsnightdresseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import com.zenvetor.girlsnightdresseditor.ecogallery.EcoGallery;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import shared.SharedImage;

@RunWith(RobolectricTestRunner.class)
public class SaveAndPreviewTest {
    @Before
    public void setUp() {
        Screens.reset();
        // Most tests save to external storage, so it is mounted here and unmounted only where
        // needed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void outerFrameIsChosenAndSaveWritesAJpegThatThePreviewShows() {
        // The picture OfFitting frames, in the form Stickers leaves it after saving.
        SharedImage.bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        OfFitting outer = Screens.open(OfFitting.class);
        assertEquals(1, outer.adView.getChildCount());
        EcoGallery gallery = outer.findViewById(R.id.gallery);
        assertEquals(20, gallery.getAdapter().getCount());
        // Taps 5 pixels inside the third gallery item. The outer frame view is then expected to
        // show that same thumbnail bitmap instance.
        Screens.tap(gallery, gallery.getChildAt(2).getLeft() + 5, 5);
        assertSame(outer.thumbnails[2], ((BitmapDrawable) outer.outerFrameView.getDrawable()).getBitmap());

        outer.findViewById(R.id.btnsave).performClick();
        Intent preview = Screens.next(outer, imageView1.class);
        // The saved file's path comes back in the preview intent's "prev_image" extra.
        File saved = new File(preview.getStringExtra("prev_image"));
        assertEquals(new File(OfFitting.externalStorageDir, "SavedPhotoFrames"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".JPEG"));
        assertTrue(saved.length() > 0);

        imageView1 shown = Screens.open(imageView1.class, preview);
        assertEquals(1, shown.adView.getChildCount());
        // Opening the preview clears SharedImage.bitmap.
        assertNull(SharedImage.bitmap);
        shown.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(shown.getString(R.string.shareto), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        shown.findViewById(R.id.myWork).performClick();
        Screens.next(shown, DisplayGalleryActivity.class);
    }

    @Test
    public void withoutMountedStorageThePictureIsSavedInTheAppsOwnFiles() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        SharedImage.bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        OfFitting outer = Screens.open(OfFitting.class);
        // Calls the save directly and gets back the written file's path.
        File saved = new File(outer.saveScreenshot());
        assertEquals(new File(outer.getFilesDir(), "SavedPhotoFrames"), saved.getParentFile());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aFailedSaveStaysOnTheFrameWithAToastAndLeavesNoFile() {
        SharedImage.bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        OfFitting outer = Screens.open(OfFitting.class);
        File folder = new File(OfFitting.externalStorageDir, "SavedPhotoFrames");
        // Empties the folder so that the final count covers only this save. listFiles gives null
        // when the folder does not exist.
        for (File earlier : folder.listFiles() == null ? new File[0] : folder.listFiles()) {
            assertTrue(earlier.delete());
        }
        // A zero-by-zero frame makes the save fail, so no preview starts, the toast shows and no
        // file is left.
        outer.mainFrame.layout(0, 0, 0, 0);
        outer.findViewById(R.id.btnsave).performClick();
        assertNull(shadowOf(outer).getNextStartedActivity());
        assertEquals(outer.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        assertEquals(0, folder.list().length);
    }

    @Test
    public void withoutAPictureTheEditingScreensCloseWithAToast() {
        // Reset left SharedImage.bitmap null, so both screens finish at once, each with one toast.
        Stickers stickers = Screens.open(Stickers.class);
        assertTrue(stickers.isFinishing());
        OfFitting outer = Screens.open(OfFitting.class);
        assertTrue(outer.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(outer.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreadablePreviewGoesBackToTheFramePicker() {
        // Undecodable data now gives null, so the missing preview file shows the toast and returns
        // to SelectFrame.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), imageView1.class).putExtra("prev_image", "/missing.JPEG");
        imageView1 shown = Screens.open(imageView1.class, intent);
        assertEquals(shown.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        Screens.next(shown, SelectFrame.class);
        assertTrue(shown.isFinishing());
    }
}
