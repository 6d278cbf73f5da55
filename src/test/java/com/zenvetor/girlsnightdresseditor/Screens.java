/*
 * Helpers shared by the screen tests. reset clears the app's static fields. open runs an activity
 * through its full setup and then drains the main looper so posted work such as ad loads has run.
 * next takes an activity's started intent and checks its target. touch, tap and pinch send built
 * MotionEvents straight to a view, and png writes real image files for the app to decode.
 */
package com.zenvetor.girlsnightdresseditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.editor.GalleryAdapter;
import app.editor.ImagePlacement;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shared.SharedImage;
import state.AppState;

/** Shared steps of the screen tests: open screens as the app hands them on, touch, make files. */
final class Screens {
    private Screens() {
    }

    /** The app's static state starts empty in each test, as in a new process. */
    static void reset() {
        AppState.currentImage = null;
        SharedImage.bitmap = null;
        ImagePlacement.bitmap = null;
        ImagePlacement.lastIndex = 0;
        // The list is cleared in place, so any other holder of the same list sees it empty too.
        GalleryAdapter.adapterPaths.clear();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and becoming
        // visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent the activity started last, checked to open the expected screen. */
    static Intent next(Activity from, Class<? extends Activity> expected) {
        // Each call takes the next intent off the started-activity queue. With none started, or
        // with an intent naming no component, the class-name check throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap at (x, y) in the view's own coordinates. */
    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        // The event is recycled once it has been dispatched, and the handled flag is returned for
        // tests that check whether the touch was taken.
        event.recycle();
        return handled;
    }

    /** Two fingers on a horizontal line from (x, y), spread from one distance to another. */
    static void pinch(View view, float x, float y, float from, float to) {
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The second pointer gets id 1, and the first keeps the default id 0.
        ids[1].id = 1;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // Each step holds an action and the second finger's x offset from the first. POINTER_DOWN
        // for pointer index 1 is the action with 1 shifted into the index bits, carried as a float
        // and cast back. For example, from 40 to 80 puts finger two at x + 40 and then at x + 80,
        // a spread ratio of 2.
        for (float[] step : new float[][]{{MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from},
                {MotionEvent.ACTION_MOVE, to}}) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = x;
            at[0].y = y;
            at[1].x = x + step[1];
            at[1].y = y;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, (int) step[0], 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** A real PNG file: its left half red, its right half blue. */
    static File png(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // For width 90, columns 0 to 44 are red and columns 45 to 89 are blue.
                image.setRGB(x, y, x < width / 2 ? 0xFF0000 : 0x0000FF);
            }
        }
        // The content is PNG whatever the extension, as the .JPEG names in MyWorkTest show.
        ImageIO.write(image, "png", file);
        return file;
    }
}
