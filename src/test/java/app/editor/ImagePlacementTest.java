/*
 * Checks ImagePlacement on a 640 by 360 dp landscape screen. Without a bitmap, the pivot is left
 * at 0. With a 301 by 100 bitmap, it is centred at 320 by 180. Scale factors are then applied to
 * width and height separately.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ImagePlacementTest {
    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void placementCentresOnTheLandscapeScreenKeepsOddSizesAndNeedsABitmap() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        ImagePlacement placement = new ImagePlacement();
        // The bitmap field is static, so it is cleared here so that none left over from another
        // test is used.
        ImagePlacement.bitmap = null;
        placement.updateFromDisplay(res);
        assertEquals(0f, placement.pivotX, 0f);

        // An odd width of 301 shows that doubling gives exactly 602, with no rounding to even
        // pixels.
        ImagePlacement.bitmap = Bitmap.createBitmap(301, 100, Bitmap.Config.ARGB_8888);
        placement.updateFromDisplay(res);
        assertEquals(640, placement.screenSize);
        assertEquals(320f, placement.pivotX, 0f);
        assertEquals(180f, placement.pivotY, 0f);
        // Scales of 2 across and 1 down stretch only the width; the pivot stays at the centre.
        placement.setTransform(320f, 180f, 2f, 1f, 0f);
        assertEquals(602f, placement.right - placement.left, 0f);
        assertEquals(100f, placement.bottom - placement.top, 0f);
    }
}
