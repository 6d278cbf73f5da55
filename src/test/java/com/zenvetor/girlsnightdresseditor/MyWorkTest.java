/*
 * Checks the saved-pictures gallery and the viewer it opens. Before each test, external storage is
 * mounted and SavedPhotoFrames holds two small PNG files with .JPEG names and one empty file. The
 * viewer gets its file through "prev_image" and can share, close or delete it. A deletion also
 * shrinks the static GalleryAdapter.adapterPaths list that an open gallery shows.
 */
package com.zenvetor.girlsnightdresseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import app.editor.GalleryAdapter;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    private File first;
    private File second;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), "SavedPhotoFrames");
        first = Screens.png(new File(folder, "2026Dec011200.JPEG"), 30, 40);
        second = Screens.png(new File(folder, "2026Dec021200.JPEG"), 30, 40);
        // This zero-length file sits in the same folder, and the grid count of 2 shows that it is
        // left out.
        assertTrue(new File(folder, "empty.JPEG").createNewFile());
    }

    @Test
    public void myWorkListsTheSavedPicturesAndOpensTheTappedOne() {
        DisplayGalleryActivity gallery = Screens.open(DisplayGalleryActivity.class);
        assertEquals(1, gallery.adView.getChildCount());
        GridView grid = gallery.findViewById(R.id.gridgallery);
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping position 1 opens imageView with that entry's path from the shared adapterPaths
        // list.
        grid.performItemClick(null, 1, 1);
        Intent open = Screens.next(gallery, imageView.class);
        assertEquals(GalleryAdapter.adapterPaths.get(1), open.getStringExtra("prev_image"));
        gallery.findViewById(R.id.closeapp).performClick();
        assertTrue(gallery.isFinishing());
    }

    /**
     * Opens the viewer straight on one file, with the extra the gallery passes.
     */
    private imageView view(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), imageView.class)
                .putExtra("prev_image", picture.getAbsolutePath());
        return Screens.open(imageView.class, intent);
    }

    @Test
    public void anOpenedPictureIsSharedClosedOrDeleted() {
        DisplayGalleryActivity gallery = Screens.open(DisplayGalleryActivity.class);
        imageView shown = view(first);
        shown.findViewById(R.id.share).performClick();
        // Share starts a chooser whose wrapped ACTION_SEND intent carries the file Uri as its
        // stream.
        Intent send = shadowOf(shown).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(first), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        shown.findViewById(R.id.myWork).performClick();
        assertTrue(shown.isFinishing());
        imageView backed = view(first);
        backed.onBackPressed();
        assertTrue(backed.isFinishing());

        // Deleting removes the file and its path, and the grid of the gallery opened at the start
        // drops to one item without being reopened.
        imageView deleting = view(second);
        deleting.findViewById(R.id.delete).performClick();
        assertFalse(second.exists());
        assertEquals(1, GalleryAdapter.adapterPaths.size());
        assertEquals(1, ((GridView) gallery.findViewById(R.id.gridgallery)).getAdapter().getCount());
        assertTrue(deleting.isFinishing());
    }
}
