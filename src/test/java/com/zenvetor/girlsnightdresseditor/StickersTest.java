/*
 * Exercises the sticker screen on a 300 by 400 picture placed in SharedImage.bitmap before each
 * test. Stickers come from a sideways list or a grid dialog. Each one becomes a StickerView in
 * mainFrame and in stickerViews, and only the newest or last-touched sticker is in edit mode.
 * Handles scale, mirror, raise and remove a sticker, and their rectangles follow its last draw.
 * Saving renders mainFrame into SharedImage.bitmap and opens OfFitting, after a full-screen ad
 * when one has loaded.
 */
package com.zenvetor.girlsnightdresseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import app.editor.StickerAdapter;
import app.editor.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shared.SharedImage;
import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    private Stickers stickers;
    private HorizontalListView list;

    @Before
    public void setUp() {
        Screens.reset();
        SharedImage.bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        stickers = Screens.open(Stickers.class);
        list = stickers.findViewById(R.id.hlvCustomList2);
    }

    /**
     * Taps the list child at that index, 5 pixels from its left edge, and returns the newest
     * sticker.
     */
    private StickerView addFromList(int position) {
        View item = list.getChildAt(position);
        Screens.tap(list, item.getLeft() + 5, 5);
        StickerView sticker = (StickerView) stickers.stickerViews.get(stickers.stickerViews.size() - 1);
        // The handles are placed where the sticker is drawn.
        sticker.draw(new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)));
        return sticker;
    }

    @Test
    public void stickersComeFromTheListAndFromTheGridDialog() {
        assertEquals(27, list.getAdapter().getCount());
        StickerView first = addFromList(1);
        assertEquals(R.drawable.s12, shadowOf(first.bitmap).getCreatedFromResId());
        // The first sticker is expected at child 1 of mainFrame and as the current sticker.
        assertSame(first, stickers.mainFrame.getChildAt(1));
        assertSame(first, stickers.currentSticker);

        stickers.findViewById(R.id.Steakers1).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        GridView grid = picker.findViewById(R.id.gridView1);
        assertEquals(50, grid.getAdapter().getCount());
        // While the grid dialog is open the list is hidden. Choosing position 20 closes the
        // dialog, shows the list again and moves edit mode from the first sticker to the new one.
        assertEquals(View.INVISIBLE, list.getVisibility());
        grid.performItemClick(null, 20, 20);
        Screens.idle();
        assertFalse(picker.isShowing());
        assertEquals(View.VISIBLE, list.getVisibility());
        StickerView second = (StickerView) stickers.stickerViews.get(1);
        assertEquals(R.drawable.stricker4, shadowOf(second.bitmap).getCreatedFromResId());
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);
        assertSame(second, stickers.currentSticker);
    }

    @Test
    public void theStickerListScrollsSidewaysToItsLaterItems() {
        int width = list.getChildAt(0).getWidth();
        // Drags leftward from five item widths to one, four widths in all, so the list's offset
        // grows past 0.
        Screens.touch(list, MotionEvent.ACTION_DOWN, 5 * width, 5);
        Screens.touch(list, MotionEvent.ACTION_MOVE, 4 * width, 5);
        Screens.touch(list, MotionEvent.ACTION_MOVE, width, 5);
        Screens.touch(list, MotionEvent.ACTION_UP, width, 5);
        Screens.idle();
        assertTrue(list.offset > 0);
        // Adds the item expected at adapter index offset / width + 1 and checks its resource
        // against the adapter's own table.
        StickerView sticker = addFromList(list.offset / width + 1);
        assertEquals(StickerAdapter.stickerResources[list.offset / width + 1].intValue(),
                shadowOf(sticker.bitmap).getCreatedFromResId());
    }

    /**
     * Returns the nine entries of the sticker's matrix, read with Matrix constants such as
     * MSCALE_X.
     */
    private static float[] values(StickerView sticker) {
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        return values;
    }

    private static void press(StickerView sticker, Rect handle) {
        Screens.touch(sticker, MotionEvent.ACTION_DOWN, handle.centerX(), handle.centerY());
        Screens.touch(sticker, MotionEvent.ACTION_UP, handle.centerX(), handle.centerY());
    }

    @Test
    public void aStickerIsDraggedScaledFlippedBroughtToFrontAndDeleted() {
        StickerView below = addFromList(0);
        StickerView top = addFromList(2);
        // The bitmap's centre, mapped through the matrix, gives where the sticker's middle lies in
        // the view.
        float[] middle = {top.bitmap.getWidth() / 2f, top.bitmap.getHeight() / 2f};
        top.matrix.mapPoints(middle);
        float x = values(top)[Matrix.MTRANS_X];
        assertTrue(Screens.touch(top, MotionEvent.ACTION_DOWN, middle[0], middle[1]));
        Screens.touch(top, MotionEvent.ACTION_MOVE, middle[0] + 10, middle[1] + 15);
        Screens.touch(top, MotionEvent.ACTION_UP, middle[0] + 10, middle[1] + 15);
        // A move of (+10, +15) adds 10 to the x translation.
        assertEquals(x + 10, values(top)[Matrix.MTRANS_X], 0.01);
        // A touch outside the sticker and its handles is not taken.
        assertFalse(Screens.touch(top, MotionEvent.ACTION_DOWN, 1, 1));

        // The sticker is redrawn before each handle is used, because the handles follow the matrix
        // that the last step changed.
        top.draw(new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)));
        float scale = values(top)[Matrix.MSCALE_X];
        Rect resize = top.resizeRect;
        // Dragging the resize handle 20 pixels right and down is expected to enlarge the sticker.
        Screens.touch(top, MotionEvent.ACTION_DOWN, resize.centerX(), resize.centerY());
        Screens.touch(top, MotionEvent.ACTION_MOVE, resize.centerX() + 20, resize.centerY() + 20);
        Screens.touch(top, MotionEvent.ACTION_UP, resize.centerX() + 20, resize.centerY() + 20);
        assertTrue(values(top)[Matrix.MSCALE_X] > scale);

        // Two fingers spread on the sticker scale it by a damped step: 1 + 0.09 * (ratio - 1).
        top.draw(new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)));
        scale = values(top)[Matrix.MSCALE_X];
        Screens.pinch(top, middle[0], middle[1], 40, 80);
        // A spread from 40 to 80 is a ratio of 2, so the step is 1 + 0.09 * 1 = 1.09.
        assertEquals(scale * 1.09f, values(top)[Matrix.MSCALE_X], 0.001);

        top.draw(new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)));
        scale = values(top)[Matrix.MSCALE_X];
        press(top, top.flipRect);
        // The flip handle negates the x scale, which mirrors the sticker.
        assertEquals(-scale, values(top)[Matrix.MSCALE_X], 0.01);

        // Pressing the lower sticker's rotate handle is expected to move it to the end of
        // stickerViews and the top of mainFrame, and to put it alone in edit mode.
        press(below, below.rotateRect);
        assertSame(below, stickers.stickerViews.get(1));
        assertSame(below, stickers.mainFrame.getChildAt(stickers.mainFrame.getChildCount() - 1));
        assertTrue(below.inEdit);
        assertFalse(top.inEdit);

        top.draw(new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)));
        // The delete handle removes the sticker from both the list and the frame.
        press(top, top.deleteRect);
        assertEquals(1, stickers.stickerViews.size());
        assertEquals(-1, stickers.mainFrame.indexOfChild(top));
    }

    @Test
    public void doneEndsEditingAndSaveShowsTheLoadedAdThenOpensOfFitting() {
        StickerView sticker = addFromList(3);
        // iv_2 takes the current sticker out of edit mode.
        stickers.findViewById(R.id.iv_2).performClick();
        assertFalse(sticker.inEdit);

        // resetState followed by an idle looper loads a full-screen ad into AppState.currentImage.
        // Save therefore shows the ad and starts nothing until it is dismissed.
        AppState.resetState(stickers);
        Screens.idle();
        stickers.findViewById(R.id.save).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(stickers).getNextStartedActivity());
        Bitmap before = SharedImage.bitmap;
        ad.dismiss();
        Screens.idle();
        Screens.next(stickers, OfFitting.class);
        // The render replaces the earlier picture with one as wide as mainFrame, and another ad is
        // loaded for later.
        assertNotSame(before, SharedImage.bitmap);
        assertEquals(stickers.mainFrame.getWidth(), SharedImage.bitmap.getWidth());
        assertTrue(stickers.isFinishing());
        assertNotNull(AppState.currentImage);
    }

    @Test
    public void withoutALoadedAdSaveGoesStraightToOfFitting() {
        // Reset left AppState.currentImage null, so no ad comes first and OfFitting opens at once
        // with a picture as tall as mainFrame.
        stickers.findViewById(R.id.save).performClick();
        Screens.next(stickers, OfFitting.class);
        assertEquals(stickers.mainFrame.getHeight(), SharedImage.bitmap.getHeight());
        assertTrue(stickers.isFinishing());
    }
}
