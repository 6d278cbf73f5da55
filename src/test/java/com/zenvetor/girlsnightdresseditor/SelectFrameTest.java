/*
 * Checks the frame picker's grid, its route to FrameFitting, and the full-screen ad that holds
 * back a frame once an ad has loaded. Before each test, two PNG files are written to the app's
 * private folder named by server_folder_name: one whose name starts with pnf_ and one whose name
 * does not.
 */
package com.zenvetor.girlsnightdresseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.GridView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class SelectFrameTest {
    private File savedFrame;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        Application app = RuntimeEnvironment.getApplication();
        File folder = app.getDir(app.getString(R.string.server_folder_name), Context.MODE_PRIVATE);
        // A 400 by 300 saved frame, which index 0 of the grid is expected to hold as a 250 by 200
        // thumbnail.
        savedFrame = Screens.png(new File(folder, "pnf_saved.png"), 400, 300);
        Screens.png(new File(folder, "other.png"), 40, 30);
    }

    @Test
    public void gridShowsSavedFramesFirstThenTheBundledOnesAndOpensTheTappedOne() {
        SelectFrame frames = Screens.open(SelectFrame.class);
        GridView grid = frames.findViewById(R.id.gridviewframes);
        assertEquals(21, grid.getAdapter().getCount());
        assertEquals(250, frames.bitmaps[0].getWidth());
        assertEquals(200, frames.bitmaps[0].getHeight());
        assertNotNull(frames.bitmaps[20]);
        // The banner was loaded on the first layout.
        assertEquals(1, frames.adView.getChildCount());

        // Position 2 opens the bundled frame/frm02.png and finishes the picker.
        grid.performItemClick(null, 2, 2);
        assertEquals("frame/frm02.png", Screens.next(frames, FrameFitting.class).getStringExtra("framepath"));
        assertTrue(frames.isFinishing());

        // Opening a frame loaded the next full-screen ad: the next tap shows it first.
        Screens.idle();
        assertNotNull(AppState.currentImage);
        // The picker still takes taps after finishing. The ad dialog holds back the start until it
        // is dismissed, and then position 0 opens the saved frame by its file path.
        grid.performItemClick(null, 0, 0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(null, shadowOf(frames).getNextStartedActivity());
        ad.dismiss();
        Screens.idle();
        assertEquals(savedFrame.getPath(), Screens.next(frames, FrameFitting.class).getStringExtra("framepath"));
    }

    @Test
    public void closeFinishesThePicker() {
        SelectFrame frames = Screens.open(SelectFrame.class);
        frames.findViewById(R.id.closeapp).performClick();
        assertTrue(frames.isFinishing());
        // Closing leaves the filled adapter in place.
        assertFalse(frames.frameGrid.getAdapter().isEmpty());
    }
}
