/*
 * Keeps the on-screen bounds of a bitmap placed around a pivot point, along with its scale and
 * rotation. The bounds come from the size of the shared static bitmap, so that bitmap must be set
 * before any transform. If the bitmap is null, the exception is swallowed and every field stays
 * unchanged.
 */
package app.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public final class ImagePlacement {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float pivotX = 0;
    public float pivotY = 0;
    public float scale = 1;
    public float rotation = 0;
    public int screenSize;
    public static Bitmap bitmap;
    public static int lastIndex;

    /**
     * Picks the short or long screen side by orientation (2 is Configuration's landscape value).
     * When no pivot is set yet, it centres the pivot; for example, a 1080x1920 portrait screen
     * gives a pivot of (540, 960).
     */
    public void updateFromDisplay(Resources res) {
        DisplayMetrics displaymetrics = res.getDisplayMetrics();
        screenSize = (res.getConfiguration().orientation == 2) ? Math.max(displaymetrics.widthPixels, displaymetrics.heightPixels) :
                Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels);
        int screenLength = res.getConfiguration().orientation == 2 ? Math.min(displaymetrics.widthPixels, displaymetrics.heightPixels) :
                Math.max(displaymetrics.widthPixels, displaymetrics.heightPixels);
        float pivotX = this.pivotX == 0 ? screenSize * 0.5f : this.pivotX;
        float pivotY = this.pivotY == 0 ? screenLength * 0.5f : this.pivotY;
        setTransform(pivotX, pivotY, scale, scale, rotation);
    }

    public void setTransform(float pivotX, float pivotY, float scaleX, float scaleY, float rotation) {
        try {
            // These are half-extents: a 200x100 bitmap at scale 1.5 gives 150 and 75, so the
            // bounds span the pivot ±150 horizontally and ±75 vertically. Rotation is stored but
            // not applied to the bounds.
            float horbounds = (scaleX * (bitmap.getWidth() / 2f));
            float verbounds = (scaleY * (bitmap.getHeight() / 2f));
            this.pivotX = pivotX;
            this.pivotY = pivotY;
            this.scale = scaleX;
            this.rotation = rotation;
            left = pivotX - horbounds;
            top = pivotY - verbounds;
            right = pivotX + horbounds;
            bottom = pivotY + verbounds;
        } catch (Exception e) {
        }
    }
}
