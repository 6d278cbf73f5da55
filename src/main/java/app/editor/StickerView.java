/*
 * A view that draws one bitmap through its own Matrix and lets the user drag, pinch,
 * rotate-and-scale, flip, delete or raise it by touch. Each onDraw maps the bitmap's four corners
 * through the matrix, draws the bitmap and outline, and rebuilds four icon rectangles at those
 * corners; onTouchEvent hit-tests those rectangles on ACTION_DOWN to pick a gesture, and
 * ACTION_MOVE applies it to the matrix. setBitmap supplies the bitmap, icons, scale limits and
 * starting placement, and onDraw draws nothing before it has run. A set operationListener is cast
 * to StickerOperationListener to reach the Stickers screen's sticker list, mainFrame and
 * currentSticker.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.zenvetor.girlsnightdresseditor.R;

import java.util.ArrayList;

public final class StickerView extends ImageView {

    /**
     * Pivot for pinch scaling and for the resize handle's rotate-and-scale; set by updateCenter.
     */
    public final PointF center = new PointF();

    /**
     * Inclusive bounds test of the first pointer, with no margin around the rectangle.
     */
    public static boolean isPointInRect(MotionEvent event, Rect rect)

    {

        int extendLeft = rect.left;

        int extendRight = rect.right;

        int extendTop = rect.top;

        int extendBottom = rect.bottom;

        return (event.getX(0) >= extendLeft && event.getX(0) <= extendRight && event
                .getY(0) >= extendTop && event.getY(0) <= extendBottom);

    }

    /**
     * Distance between the first two pointers, or 0 unless exactly two are down; pointers at (0,0)
     * and (30,40) give 50.
     */
    public static float getSpacing(MotionEvent event) {

        float result = 0;

        if (event.getPointerCount() == 2) {

            result = (float) Math
                    .sqrt((event.getX(0) - event.getX(1))
                            * (event.getX(0) - event.getX(1))
                            + (event.getY(0) - event.getY(1))
                            * (event.getY(0) - event.getY(1)));

        }

        return result;

    }

    /**
     * Straight-line distance from the first pointer to center, used as the radius for the resize
     * handle's scaling.
     */
    public final float distanceFromCenter(MotionEvent event)

    {

        return (float) Math.hypot(event.getX(0) - this.center.x, event.getY(0)
                - this.center.y);

    }

    /**
     * Tests the first pointer against resizeRect grown by 20 px on every side, so a 40 by 40
     * handle accepts touches in an 80 by 80 square.
     */
    public final boolean isInResizeHandle(MotionEvent event)

    {

        int extendLeft = resizeRect.left - 20;

        int extendTop = resizeRect.top - 20;

        int extendRight = resizeRect.right + 20;

        int extendBottom = resizeRect.bottom + 20;

        return (event.getX(0) >= extendLeft && event.getX(0) <= extendRight &&
                event.getY(0) >= extendTop && event.getY(0) <= extendBottom);

    }

    /**
     * The four icon bitmaps are decoded in setBitmap.
     */
    public Bitmap deleteBitmap;

    public Bitmap resizeBitmap;

    public Bitmap flipBitmap;

    public Bitmap rotateBitmap;

    public Paint paint;

    public OperationListener operationListener;

    /**
     * Gesture flags; ACTION_MOVE checks scaling, then rotating, then dragging, so only the first
     * one set acts.
     */
    public boolean dragging;

    public boolean scaling = false;

    public boolean rotating = false;

    /**
     * Maps bitmap pixels to view pixels; every gesture post-concatenates onto it and setBitmap
     * resets it.
     */
    public final Matrix matrix = new Matrix();

    /**
     * Half the bitmap's unscaled diagonal, the reference the resize handle divides its finger
     * distance by when checking the scale limits.
     */
    public double halfDiagonal;

    /**
     * The 0 * terms vanish, so translateX and translateY are where the bitmap's (0,0) corner
     * lands; center becomes the midpoint between that corner and the first pointer, e.g. corner
     * (100,100) and pointer (300,200) give (200,150).
     */
    public final void updateCenter(MotionEvent event)

    {

        final float matrixValues[] = new float[9];

        matrix.getValues(matrixValues);

        float translateX = 0 * matrixValues[Matrix.MSCALE_X] + 0
                * matrixValues[Matrix.MSKEW_X] + matrixValues[Matrix.MTRANS_X];

        float translateY = 0 * matrixValues[Matrix.MSKEW_Y] + 0
                * matrixValues[Matrix.MSCALE_Y] + matrixValues[Matrix.MTRANS_Y];

        float x0 = translateX + (event.getX(0));

        float y0 = translateY + (event.getY(0));

        this.center.set(x0 / 2, y0 / 2);

    }

    /**
     * Finger spacing when the pinch began; each move measures against it rather than against the
     * previous move.
     */
    public float startSpacing;

    /**
     * When true, onDraw adds the outline and the four icons.
     */
    public boolean inEdit = true;

    /**
     * Bounds on the sticker's size relative to its original, recomputed by setBitmap.
     */
    public float minScale = 0.5f;

    public float maxScale = 1.2f;

    /**
     * Icon sizes are 70 percent of the decoded icons; in onDraw flipWidth and flipHeight size
     * rotateRect, while topIconWidth and topIconHeight size flipRect.
     */
    public int deleteWidth, deleteHeight;

    public int resizeWidth, resizeHeight;

    public Bitmap bitmap;

    public int flipWidth;

    public int flipHeight;

    public int topIconWidth;

    public int topIconHeight;

    /**
     * Bitmap width at setBitmap, the denominator of the pinch size check.
     */
    public float baseWidth = 0;

    /**
     * Display width in pixels, read once in the constructor and used for the scale limits and the
     * starting position.
     */
    public int screenWidth;

    /**
     * Rebuilt on every draw, so touch hit tests use the positions from the last frame.
     */
    public Rect deleteRect = new Rect();

    public Rect resizeRect = new Rect();

    public Rect flipRect = new Rect();

    public Rect rotateRect = new Rect();

    public StickerView(Context context) {

        super(context);

        this.paint = new Paint();

        this.paint.setColor(this.getResources().getColor(
                R.color.red_e73a3d));

        this.paint.setAntiAlias(true);

        this.paint.setDither(true);

        this.paint.setStyle(Paint.Style.STROKE);

        this.paint.setStrokeWidth(2);

        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;

    }

    /**
     * Angle in degrees from the bitmap's mapped (0,0) corner to the first pointer, from atan2 in
     * the range -180 to 180; with y growing downward, a pointer 100 px right of and 100 px below
     * that corner gives 45.
     */
    public final float getAngle(MotionEvent event)

    {

        final float matrixValues[] = new float[9];

        matrix.getValues(matrixValues);

        float translateX = 0 * matrixValues[Matrix.MSCALE_X] + 0
                * matrixValues[Matrix.MSKEW_X] + matrixValues[Matrix.MTRANS_X];

        float translateY = 0 * matrixValues[Matrix.MSKEW_Y] + 0
                * matrixValues[Matrix.MSCALE_Y] + matrixValues[Matrix.MTRANS_Y];

        double delta_x = event.getX(0) - translateX;

        double delta_y = event.getY(0) - translateY;

        double radians = Math.atan2(delta_y, delta_x);

        return (float) Math.toDegrees(radians);

    }

    /**
     * lastAngle and lastDistance carry the resize handle gesture between moves; lastX and lastY
     * carry the drag.
     */
    public float lastAngle;

    public float lastX;

    public float lastY;

    public float lastDistance;

    /**
     * Only the affine matrix entries are read, which matches the scale, rotate and translate steps
     * this class posts onto the matrix.
     */
    @Override

    public final void onDraw(Canvas canvas)

    {

        if (null != this.bitmap) {

            final float matrixValues[] = new float[9];

            matrix.getValues(matrixValues);

            // Corners: (x1,y1) is bitmap (0,0), (x2,y2) is (width,0), (x3,y3) is (0,height) and
            // (x4,y4) is (width,height), each mapped through the matrix, so they follow any
            // rotation.
            float x1 = 0 * matrixValues[Matrix.MSCALE_X]
                    + 0 * matrixValues[Matrix.MSKEW_X]
                    + matrixValues[Matrix.MTRANS_X];

            float y1 = 0 * matrixValues[Matrix.MSKEW_Y]
                    + 0 * matrixValues[Matrix.MSCALE_Y]
                    + matrixValues[Matrix.MTRANS_Y];

            float x2 = (bitmap.getWidth())
                    * matrixValues[Matrix.MSCALE_X] + 0
                    * matrixValues[Matrix.MSKEW_X] + matrixValues[Matrix.MTRANS_X];

            float y2 = (bitmap.getWidth())
                    * matrixValues[Matrix.MSKEW_Y] + 0
                    * matrixValues[Matrix.MSCALE_Y] + matrixValues[Matrix.MTRANS_Y];

            float x3 = 0 * matrixValues[Matrix.MSCALE_X] + (bitmap.getHeight())
                    * matrixValues[Matrix.MSKEW_X] + matrixValues[Matrix.MTRANS_X];

            float y3 = 0 * matrixValues[Matrix.MSKEW_Y] + (bitmap.getHeight())
                    * matrixValues[Matrix.MSCALE_Y] + matrixValues[Matrix.MTRANS_Y];

            float x4 = (bitmap.getWidth()) * matrixValues[Matrix.MSCALE_X]
                    + (bitmap.getHeight())
                    * matrixValues[Matrix.MSKEW_X] + matrixValues[Matrix.MTRANS_X];

            float y4 = (bitmap.getWidth()) * matrixValues[Matrix.MSKEW_Y]
                    + (bitmap.getHeight())
                    * matrixValues[Matrix.MSCALE_Y] + matrixValues[Matrix.MTRANS_Y];

            canvas.save();

            canvas.drawBitmap(this.bitmap, this.matrix, null);

            // Delete sits on the (width,0) corner, resize on (width,height), rotateRect on (0,0)
            // and flipRect on (0,height), each centred on its corner.
            this.deleteRect.left = (int) (x2 - (this.deleteWidth / 2));

            this.deleteRect.right = (int) (x2 + (this.deleteWidth / 2));

            this.deleteRect.top = (int) (y2 - (this.deleteHeight / 2));

            this.deleteRect.bottom = (int) (y2 + (this.deleteHeight / 2));

            this.resizeRect.left = (int) (x4 - (this.resizeWidth / 2));

            this.resizeRect.right = (int) (x4 + (this.resizeWidth / 2));

            this.resizeRect.top = (int) (y4 - (this.resizeHeight / 2));

            this.resizeRect.bottom = (int) (y4 + (this.resizeHeight / 2));

            this.rotateRect.left = (int) (x1 - (this.flipWidth / 2));

            this.rotateRect.right = (int) (x1 + (this.flipWidth / 2));

            this.rotateRect.top = (int) (y1 - (this.flipHeight / 2));

            this.rotateRect.bottom = (int) (y1 + (this.flipHeight / 2));

            this.flipRect.left = (int) (x3 - (this.topIconWidth / 2));

            this.flipRect.right = (int) (x3 + (this.topIconWidth / 2));

            this.flipRect.top = (int) (y3 - (this.topIconHeight / 2));

            this.flipRect.bottom = (int) (y3 + (this.topIconHeight / 2));

            // The outline is four lines between mapped corners, so it stays on the sticker's
            // rotated edges.
            if (this.inEdit)

            {

                canvas.drawLine(x1, y1, x2, y2, paint);

                canvas.drawLine(x2, y2, x4, y4, paint);

                canvas.drawLine(x3, y3, x4, y4, paint);

                canvas.drawLine(x3, y3, x1, y1, paint);

                canvas.drawBitmap(this.deleteBitmap, null, this.deleteRect,
                        null);

                canvas.drawBitmap(this.resizeBitmap, null, this.resizeRect,
                        null);

                canvas.drawBitmap(this.flipBitmap, null, this.flipRect, null);

                canvas.drawBitmap(this.rotateBitmap, null, this.rotateRect,
                        null);

            }

            canvas.restore();

        }

    }

    @Override

    public final boolean onTouchEvent(MotionEvent event)

    {

        // Stays false only when ACTION_DOWN hits neither an icon nor the sticker body; returning
        // false then lets that gesture pass to views beneath.
        boolean handled = false;

        PointF mid = new PointF();

        int action = event.getActionMasked();

        switch (action) {

            // A second finger starts a pinch only when the fingers are more than 20 px apart;
            // either way drag and rotate stop, so neither continues under two fingers.
            case MotionEvent.ACTION_POINTER_DOWN:

                if (getSpacing(event) > 20f) {

                    this.startSpacing = getSpacing(event);

                    this.scaling = true;

                    updateCenter(event);

                } else {

                    this.scaling = false;

                }

                this.dragging = false;

                this.rotating = false;

                handled = true;

                break;

            case MotionEvent.ACTION_MOVE:

                if (this.scaling) {

                    float newDist = getSpacing(event);

                    float scaleX = 1f;

                    float scaleY = 1f;

                    // The factor is damped and measured from the pinch start, so holding a steady
                    // spread keeps scaling on every move: startSpacing 100 and newDist 200 give (2
                    // - 1) * 0.09 + 1 = 1.09 per event. A spacing under 20 px, or 0 when not
                    // exactly two pointers are down, leaves the factor at 1.
                    if (newDist != 0 && !((newDist) < 20)) {

                        scaleX = scaleY = ((newDist / startSpacing - 1) * 0.09f + 1);

                    }

                    // Estimates the size after this step as the horizontal gap between flipRect
                    // and resizeRect from the last draw, times the factor, over baseWidth.
                    float tempBaseWidth = Math.abs(flipRect.left - resizeRect.left) * scaleX / this.baseWidth;

                    // A step is refused only when it shrinks at or below minScale or grows at or
                    // above maxScale; with minScale 0.5 and an estimate of 0.45, a factor of 0.95
                    // is refused while 1.05 passes, so the sticker can always grow back.
                    if ((!(tempBaseWidth <= this.minScale) || !(scaleX < 1)) && (!(tempBaseWidth >= this.maxScale) || !(scaleX > 1))) {

                        matrix.postScale(scaleX, scaleY, this.center.x,
                                this.center.y);

                        this.lastDistance = distanceFromCenter(event);

                        invalidate();

                    } else {

                        // Scaling by 1 leaves the matrix as it was, so this branch only redraws.
                        matrix.postScale(1, 1, this.center.x, this.center.y);

                        invalidate();

                    }

                } else if (this.rotating) {

                    // Rotates by twice the change in the corner-to-finger angle, around the center
                    // set at touch down; a move from 30 to 35 degrees turns the sticker 10
                    // degrees.
                    matrix.postRotate((getAngle(event) - this.lastAngle) * 2,
                            this.center.x, this.center.y);

                    this.lastAngle = getAngle(event);

                    float scaleX = 1f;

                    float scaleY = 1f;

                    // Scales by the ratio of the finger's distance from center now to that at the
                    // previous move, so going from 100 to 110 px grows the sticker by 1.1.
                    scaleX = scaleY = distanceFromCenter(event) / lastDistance;

                    // Here the limit compares the distance over halfDiagonal instead of the pinch
                    // estimate; once a step is refused and the finger has left the widened handle,
                    // rotating ends until the next ACTION_DOWN.
                    if ((!(distanceFromCenter(event) / halfDiagonal <= this.minScale) || !(scaleX < 1)) && (!(distanceFromCenter(event) / halfDiagonal >= this.maxScale) || !(scaleX > 1))) {

                        matrix.postScale(scaleX, scaleY, this.center.x,
                                this.center.y);

                        this.lastDistance = distanceFromCenter(event);

                        invalidate();

                    } else {

                        if (!isInResizeHandle(event)) {

                            this.rotating = false;

                        }

                        matrix.postScale(1, 1, this.center.x, this.center.y);

                        invalidate();

                    }

                } else if (this.dragging) {

                    final float x = event.getX(0);

                    final float y = event.getY(0);

                    // Moves by the first pointer's change since the last event.
                    float dx = (x - this.lastX);

                    float dy = (y - this.lastY);

                    matrix.postTranslate(dx, dy);

                    this.lastX = x;

                    this.lastY = y;

                    invalidate();

                }

                handled = true;

                break;

            // Up and cancel clear every gesture flag; ACTION_POINTER_UP goes to the default
            // branch, so scaling stays set, but with one finger getSpacing returns 0 and the
            // factor stays 1.
            case MotionEvent.ACTION_UP:

                this.rotating = false;

                this.dragging = false;

                this.scaling = false;

                handled = true;

                break;

            case MotionEvent.ACTION_CANCEL:

                this.rotating = false;

                this.dragging = false;

                this.scaling = false;

                handled = true;

                break;

            case MotionEvent.ACTION_DOWN:

                // Hit tests run delete, resize handle, flip, rotateRect, then the body, and the
                // first match wins where icons overlap.
                if (isPointInRect(event, this.deleteRect)) {

                    // Without a listener nothing is removed, but the touch is still consumed.
                    if (this.operationListener != null) {

                        StickerOperationListener listener = (StickerOperationListener) this.operationListener;

                        listener.stickers.stickerViews.remove(listener.sticker);

                        listener.stickers.mainFrame.removeView(listener.sticker);

                    }

                    handled = true;

                } else if (isInResizeHandle(event)) {

                    // Angle, center and distance are recorded now so the first move measures from
                    // this touch.
                    this.rotating = true;

                    this.lastAngle = getAngle(event);

                    updateCenter(event);

                    this.lastDistance = distanceFromCenter(event);

                    handled = true;

                } else if (isPointInRect(event, this.flipRect)) {

                    // Flip(horizontal)

                    final float matrixValues[] = new float[9];

                    matrix.getValues(matrixValues);

                    float x1 = 0 * matrixValues[Matrix.MSCALE_X]
                            + 0 * matrixValues[Matrix.MSKEW_X]
                            + matrixValues[Matrix.MTRANS_X];

                    float y1 = 0 * matrixValues[Matrix.MSKEW_Y]
                            + 0 * matrixValues[Matrix.MSCALE_Y]
                            + matrixValues[Matrix.MTRANS_Y];

                    float x4 = (bitmap.getWidth())
                            * matrixValues[Matrix.MSCALE_X]
                            + (bitmap.getHeight())
                            * matrixValues[Matrix.MSKEW_X]
                            + matrixValues[Matrix.MTRANS_X];
                    float y4 = (bitmap.getWidth())
                            * matrixValues[Matrix.MSKEW_Y]
                            + (bitmap.getHeight())
                            * matrixValues[Matrix.MSCALE_Y]
                            + matrixValues[Matrix.MTRANS_Y];

                    // mid is the midpoint of the (0,0) to (width,height) diagonal, the sticker's
                    // own center, so the mirror happens in place.
                    mid.set((x1 + x4) / 2, (y1 + y4) / 2);

                    matrix.postScale((-1), 1, mid.x, mid.y);

                    invalidate();

                    handled = true;

                } else if (isPointInRect(event, this.rotateRect)) {

                    // The view is raised in its parent and moved to the end of stickerViews,
                    // keeping the list in drawing order; a list [A, B, C] becomes [B, C, A] when A
                    // is tapped.
                    bringToFront();

                    if (this.operationListener != null) {

                        StickerOperationListener listener = (StickerOperationListener) this.operationListener;

                        int indexOf = listener.stickers.stickerViews.indexOf(this);

                        if (indexOf != listener.stickers.stickerViews.size() - 1) {

                            ArrayList stickerViews = listener.stickers.stickerViews;

                            // Move this sticker to the end of the list
                            stickerViews.add((StickerView) stickerViews.remove(indexOf));

                        }

                    }

                    handled = true;

                } else {

                    final float matrixValues[] = new float[9];

                    matrix.getValues(matrixValues);

                    float x1 = 0 * matrixValues[Matrix.MSCALE_X]
                            + 0 * matrixValues[Matrix.MSKEW_X]
                            + matrixValues[Matrix.MTRANS_X];

                    float y1 = 0 * matrixValues[Matrix.MSKEW_Y]
                            + 0 * matrixValues[Matrix.MSCALE_Y]
                            + matrixValues[Matrix.MTRANS_Y];

                    float x2 = (bitmap.getWidth())
                            * matrixValues[Matrix.MSCALE_X]
                            + 0 * matrixValues[Matrix.MSKEW_X]
                            + matrixValues[Matrix.MTRANS_X];
                    float y2 = (bitmap.getWidth())
                            * matrixValues[Matrix.MSKEW_Y]
                            + 0 * matrixValues[Matrix.MSCALE_Y]
                            + matrixValues[Matrix.MTRANS_Y];

                    float x3 = 0 * matrixValues[Matrix.MSCALE_X]
                            + (bitmap.getHeight())
                            * matrixValues[Matrix.MSKEW_X]
                            + matrixValues[Matrix.MTRANS_X];
                    float y3 = 0 * matrixValues[Matrix.MSKEW_Y]
                            + (bitmap.getHeight())
                            * matrixValues[Matrix.MSCALE_Y]
                            + matrixValues[Matrix.MTRANS_Y];

                    float x4 = (bitmap.getWidth())
                            * matrixValues[Matrix.MSCALE_X]
                            + (bitmap.getHeight())
                            * matrixValues[Matrix.MSKEW_X]
                            + matrixValues[Matrix.MTRANS_X];
                    float y4 = (bitmap.getWidth())
                            * matrixValues[Matrix.MSKEW_Y]
                            + (bitmap.getHeight())
                            * matrixValues[Matrix.MSCALE_Y]
                            + matrixValues[Matrix.MTRANS_Y];


                    // Corners go round the quadrilateral as A=(0,0), B=(width,0),
                    // C=(width,height), D=(0,height).
                    float[] pX = new float[]{x1, x2, x4, x3};

                    float[] pY = new float[]{y1, y2, y4, y3};

                    float testX = event.getX(0);

                    float testY = event.getY(0);

                    double lengthAB = Math.hypot(pX[0] - pX[1], pY[0] - pY[1]);

                    double lengthBC = Math.hypot(pX[1] - pX[2], pY[1] - pY[2]);

                    double lengthCD = Math.hypot(pX[3] - pX[2], pY[3] - pY[2]);

                    double lengthDA = Math.hypot(pX[0] - pX[3], pY[0] - pY[3]);

                    double lengthPA = Math.hypot(testX - pX[0], testY - pY[0]);

                    double lengthPB = Math.hypot(testX - pX[1], testY - pY[1]);

                    double lengthPC = Math.hypot(testX - pX[2], testY - pY[2]);

                    double lengthPD = Math.hypot(testX - pX[3], testY - pY[3]);

                    // Heron's formula: each p is half a triangle's perimeter and each s that
                    // triangle's area, sqrt(p(p-a)(p-b)(p-c)).
                    double pa = (lengthAB + lengthPA + lengthPB) / 2;

                    double pb = (lengthBC + lengthPB + lengthPC) / 2;

                    double pc = (lengthCD + lengthPC + lengthPD) / 2;

                    double pd = (lengthDA + lengthPD + lengthPA) / 2;

                    double sa = Math.sqrt(pa * (pa - lengthAB) * (pa - lengthPA)
                            * (pa - lengthPB));

                    double sb = Math.sqrt(pb * (pb - lengthBC) * (pb - lengthPB)
                            * (pb - lengthPC));

                    double sc = Math.sqrt(pc * (pc - lengthCD) * (pc - lengthPC)
                            * (pc - lengthPD));

                    double sd = Math.sqrt(pd * (pd - lengthDA) * (pd - lengthPD)
                            * (pd - lengthPA));

                    // AB times BC is the sticker's area because the transforms posted here keep
                    // its corners square.
                    double sr = lengthAB * lengthBC;

                    // The touch is inside the sticker when the four triangles it forms
                    // with the corners add up to the sticker's area
                    double target = sr - (sa + sb + sc + sd);

                    // The 0.5 tolerance absorbs rounding: for a 100 by 50 sticker a touch inside
                    // gives triangles summing to about 5000, while a touch outside gives more, so
                    // target falls below -0.5 and the touch stays unhandled.
                    if (Math.abs(target) < 0.5) {

                        this.dragging = true;

                        // Seeds the drag so the first move translates by the finger's change from
                        // here.
                        this.lastX = event.getX(0);
                        this.lastY = event.getY(0);

                        handled = true;

                    }

                }

                break;

            // Other actions, including ACTION_POINTER_UP, are consumed with no change.
            default:

                handled = true;

                break;

        }

        // currentSticker must already hold a view here. The previous current sticker leaves edit
        // and this one enters it.
        if (handled && this.operationListener != null) {

            // This runs for every handled event, each move included, and also after a delete, so a
            // removed view still becomes currentSticker.
            StickerOperationListener listener = (StickerOperationListener) this.operationListener;

            listener.stickers.currentSticker.setInEdit(false);

            listener.stickers.currentSticker = this;

            setInEdit(true);

        }

        return handled;

    }

    public void setBitmap(Bitmap bitmap) {

        // Reset first so transforms from an earlier bitmap do not carry over.
        this.matrix.reset();

        this.bitmap = bitmap;

        this.halfDiagonal = Math.hypot(this.bitmap.getWidth(),
                this.bitmap.getHeight()) / 2;

        // Limits follow the longer side: minScale shrinks it to screenWidth / 8 and maxScale grows
        // it to screenWidth, each falling back to 1 when the side is already past that bound. With
        // screenWidth 1080 and a 540 by 300 bitmap, minScale is 135 / 540 = 0.25 and maxScale is
        // 1080 / 540 = 2.
        if (this.bitmap.getWidth() >= this.bitmap.getHeight()) {

            if (this.bitmap.getWidth() < screenWidth / 8) {

                this.minScale = 1;

            } else {

                this.minScale = (screenWidth / 8) * 1f / this.bitmap.getWidth();

            }

            if (this.bitmap.getWidth() > screenWidth) {

                this.maxScale = 1;

            } else {

                this.maxScale = 1f * screenWidth / this.bitmap.getWidth();

            }

        } else {

            if (this.bitmap.getHeight() < screenWidth / 8) {

                this.minScale = 1;

            } else {

                this.minScale = (screenWidth / 8) * 1f / this.bitmap.getHeight();

            }

            if (this.bitmap.getHeight() > screenWidth) {

                this.maxScale = 1;

            } else {

                this.maxScale = 1f * screenWidth / this.bitmap.getHeight();

            }

        }

        this.rotateBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_top_enable);

        this.deleteBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_delete);

        this.flipBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_flip);

        this.resizeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_resize);

        // Icons are drawn at 70 percent of their decoded size.
        this.deleteWidth = (int) (this.deleteBitmap.getWidth() * 0.7f);

        this.deleteHeight = (int) (this.deleteBitmap.getHeight() * 0.7f);

        this.resizeWidth = (int) (this.resizeBitmap.getWidth() * 0.7f);

        this.resizeHeight = (int) (this.resizeBitmap.getHeight() * 0.7f);

        this.flipWidth = (int) (this.flipBitmap.getWidth() * 0.7f);

        this.flipHeight = (int) (this.flipBitmap.getHeight() * 0.7f);

        this.topIconWidth = (int) (this.rotateBitmap.getWidth() * 0.7f);

        this.topIconHeight = (int) (this.rotateBitmap.getHeight() * 0.7f);

        int w = this.bitmap.getWidth();

        int h = this.bitmap.getHeight();

        this.baseWidth = w;

        // Starts halfway between the limits, scaled about the bitmap's center, then moved so that
        // center lands at (screenWidth / 2, screenWidth / 2); the 540 by 300 example starts at
        // 1.125 with its center moved from (270,150) to (540,540).
        float newScale = (minScale + maxScale) / 2;

        matrix.postScale(newScale, newScale, w / 2, h / 2);

        matrix.postTranslate(screenWidth / 2 - w / 2, screenWidth / 2 - h / 2);

        this.invalidate();

    }

    @Override

    public void setImageResource(int resId) {

        // Routes a resource through setBitmap so it gets the same matrix, limits and icons; onDraw
        // does not call super, so ImageView's own drawable is not drawn.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), resId);

        this.setBitmap(bitmap);

    }

    /**
     * Redraws so the outline and icons appear or vanish at once.
     */
    public void setInEdit(boolean inEdit)

    {

        this.inEdit = inEdit;

        this.invalidate();

    }

    /**
     * onTouchEvent casts the listener to StickerOperationListener, so any other OperationListener
     * type fails there with a ClassCastException.
     */
    public void setOperationListener(OperationListener listener)

    {

        this.operationListener = listener;

    }

}
