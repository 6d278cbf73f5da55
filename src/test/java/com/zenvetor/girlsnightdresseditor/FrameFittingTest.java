/*
 * Drives the frame-fitting screen, opened by its "framepath" extra. A photo returns from the image
 * chooser, and the test drags, pinches and mirrors it under the frame. The result then goes on to
 * Stickers through SharedImage. Screens.reset runs first, so the static ImagePlacement and
 * SharedImage fields hold only what each test puts there. Other tests cover the camera alert below
 * API 33, a frame read from a file path and a frame that cannot be decoded.
 */
package com.zenvetor.girlsnightdresseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.widget.Button;

import app.editor.ImagePlacement;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import shared.SharedImage;

@RunWith(RobolectricTestRunner.class)
public class FrameFittingTest {
    /**
     * Gives each test its own folder for the photo and frame files, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        Screens.reset();
    }

    /**
     * Puts the frame path in the "framepath" extra and runs the screen through setup and an idle
     * main looper.
     */
    private static FrameFitting open(String framePath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameFitting.class).putExtra("framepath", framePath);
        return Screens.open(FrameFitting.class, intent);
    }

    @Test
    public void pickedPhotoShowsUnderTheFrameMovesFlipsAndGoesOnToStickers() throws Exception {
        FrameFitting fitting = open("frame/frm03.png");
        // The bundled frame is expected in the frame view as a bitmap 300 pixels wide.
        assertEquals(300, ((BitmapDrawable) fitting.frameImage.getDrawable()).getBitmap().getWidth());
        assertEquals(1, fitting.adView.getChildCount());

        fitting.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(fitting).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals("image/*", chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getType());
        File photo = Screens.png(folder.newFile("photo.png"), 90, 60);
        // The chooser is answered with a 90 by 60 PNG, and the placed photo is then expected to be
        // 30 pixels wide.
        shadowOf(fitting).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(30, ImagePlacement.bitmap.getWidth());
        ImagePlacement placement = fitting.canvasView.pinchWidget;
        float x = placement.pivotX;
        float y = placement.pivotY;

        MultiTouchView canvas = fitting.canvasView;
        // One finger moves from (100, 100) to (130, 80), a move of (+30, -20), so the pivot is
        // expected at x + 30 and y - 20.
        Screens.touch(canvas, MotionEvent.ACTION_DOWN, 100, 100);
        Screens.touch(canvas, MotionEvent.ACTION_MOVE, 130, 80);
        Screens.touch(canvas, MotionEvent.ACTION_UP, 130, 80);
        assertEquals(x + 30, placement.pivotX, 0.01);
        assertEquals(y - 20, placement.pivotY, 0.01);

        // Two fingers spread from 100 to 200 pixels apart, a ratio of 2, so the scale is 2 and the
        // 30-pixel photo now spans 60 pixels.
        Screens.pinch(canvas, 100, 100, 100, 200);
        assertEquals(2f, placement.scale, 0.01);
        assertEquals(60f, placement.right - placement.left, 0.01);

        Bitmap photoShown = ImagePlacement.bitmap;
        fitting.findViewById(R.id.flip).performClick();
        // Flip replaces the bitmap with one made from the shown photo through a matrix of x scale
        // -1 and y scale 1, a left-right mirror.
        assertSame(photoShown, shadowOf(ImagePlacement.bitmap).getCreatedFromBitmap());
        float[] mirror = new float[9];
        shadowOf(ImagePlacement.bitmap).getCreatedFromMatrix().getValues(mirror);
        assertEquals(-1f, mirror[Matrix.MSCALE_X], 0f);
        assertEquals(1f, mirror[Matrix.MSCALE_Y], 0f);

        // OK renders the frame into SharedImage.bitmap at mainFrame's width, starts Stickers and
        // finishes this screen.
        fitting.findViewById(R.id.ok).performClick();
        assertNotNull(SharedImage.bitmap);
        assertEquals(fitting.mainFrame.getWidth(), SharedImage.bitmap.getWidth());
        Screens.next(fitting, Stickers.class);
        assertTrue(fitting.isFinishing());
    }

    @Test
    public void belowApi33AnAlertExplainsTheCameraThenAllowAsksForItAndDontAllowCloses() {
        // Runs the screen as API 32. The finally block sets the static SDK level back to 35 so the
        // change does not carry into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            // With a rationale to show for CAMERA, opening the screen is expected to request it
            // under code 1 and show the alert.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
            FrameFitting fitting = open("frame/frm01.png");
            assertEquals(1, shadowOf(fitting).getLastRequestedPermission().requestCode);
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("App needs to access the Camera.", shadowOf(alert).getMessage().toString());
            Button allow = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            assertEquals("ALLOW", allow.getText().toString());
            allow.performClick();
            Screens.idle();
            assertFalse(alert.isShowing());
            // ALLOW closes the alert and asks for CAMERA again, this time under request code 100.
            assertEquals(100, shadowOf(fitting).getLastRequestedPermission().requestCode);
            assertEquals(Manifest.permission.CAMERA, shadowOf(fitting).getLastRequestedPermission().requestedPermissions[0]);

            // The same alert is shown again to try its other button, and DONT ALLOW finishes the
            // screen.
            alert.show();
            Button dontAllow = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            assertEquals("DONT ALLOW", dontAllow.getText().toString());
            dontAllow.performClick();
            Screens.idle();
            assertTrue(fitting.isFinishing());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void savedFrameLoadsFromItsFileAndBackReturnsToThePicker() throws Exception {
        File saved = Screens.png(folder.newFile("pnf_saved_frame.png"), 200, 100);
        FrameFitting fitting = open(saved.getPath());
        assertEquals(200, ((BitmapDrawable) fitting.frameImage.getDrawable()).getBitmap().getWidth());
        // Back is expected to return to SelectFrame and finish this screen.
        fitting.onBackPressed();
        Screens.next(fitting, SelectFrame.class);
        assertTrue(fitting.isFinishing());
    }

    @Test
    public void unreadableFrameClosesTheScreen() {
        // Robolectric's BitmapFactory now returns null for data it cannot decode, so the missing
        // file gives no frame and the screen finishes itself.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        FrameFitting fitting = open(new File("missing/pnf_none.png").getPath());
        assertTrue(fitting.isFinishing());
    }
}
