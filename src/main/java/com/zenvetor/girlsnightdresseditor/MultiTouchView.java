/*
 * A View that draws the one bitmap held in ImagePlacement's static field through the placement it
 * keeps in pinchWidget. setPinchWidget must run first: until then touches are refused and nothing
 * is drawn. Touches rewrite the placement through setTransform, and each change triggers a redraw.
 * Because the bitmap field is static, every view and placement sees the same picture.
 */
package com.zenvetor.girlsnightdresseditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.editor.ImagePlacement;

/**
 * Draws ImagePlacement.bitmap where pinchWidget places it. One finger drags the picture; two
 * fingers scale it by their spread, turn it by their angle and move it with their midpoint.
 */
public class MultiTouchView extends View {
    public ImagePlacement pinchWidget;
    public final Context context;
    /**
     * Bitmap filtering smooths the picture when it is drawn scaled or turned.
     */
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * A single rectangle is reused for each draw rather than allocated per frame.
     */
    public final RectF bounds = new RectF();
    public boolean pinching = false;
    public float lastX;
    public float lastY;
    public float startSpacing;
    public float startAngle;
    public float startMidX;
    public float startMidY;
    public float startPivotX;
    public float startPivotY;
    public float startScale;
    public float startRotation;

    public MultiTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Shows the bitmap centred on the screen at its own size.
     */
    public void setPinchWidget(Bitmap bitmap) {
        // The bitmap must be set before updateFromDisplay, since the placement is centred from its
        // size; with no bitmap, the pivot stays at 0.
        ImagePlacement.bitmap = bitmap;
        pinchWidget = new ImagePlacement();
        pinchWidget.updateFromDisplay(context.getResources());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pinchWidget == null || ImagePlacement.bitmap == null) {
            return;
        }
        canvas.save();
        // The canvas turns about the pivot, and the bitmap is then stretched into the placement's
        // unrotated rectangle.
        canvas.rotate(pinchWidget.rotation, pinchWidget.pivotX, pinchWidget.pivotY);
        bounds.set(pinchWidget.left, pinchWidget.top, pinchWidget.right, pinchWidget.bottom);
        canvas.drawBitmap(ImagePlacement.bitmap, null, bounds, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pinchWidget == null) {
            // Without a placement, touches are left to other views; otherwise every event is
            // consumed.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pinching = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch starts from the first two fingers, when they are apart.
                startSpacing = spacing(event);
                // A third finger, or two fingers within 10 px, cancels the pinch. The small spread
                // would otherwise blow up the scale ratio, and the event falls back to a
                // one-finger drag from the last point.
                pinching = event.getPointerCount() == 2 && startSpacing > 10f;
                startAngle = angle(event);
                startMidX = (event.getX(0) + event.getX(1)) / 2;
                startMidY = (event.getY(0) + event.getY(1)) / 2;
                startPivotX = pinchWidget.pivotX;
                startPivotY = pinchWidget.pivotY;
                startScale = pinchWidget.scale;
                startRotation = pinchWidget.rotation;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    // Scale, rotation and pivot are worked out from the values at the pinch start,
                    // not from the last move, so small errors do not build up. With fingers 100 px
                    // apart at the start and 150 now, a start scale of 1 becomes 1.5. Both axes
                    // take the same value, so the aspect is kept.
                    float scale = startScale * spacing(event) / startSpacing;
                    pinchWidget.setTransform(startPivotX + (event.getX(0) + event.getX(1)) / 2 - startMidX,
                            startPivotY + (event.getY(0) + event.getY(1)) / 2 - startMidY,
                            scale, scale, startRotation + angle(event) - startAngle);
                } else if (!pinching) {
                    // A drag adds the pointer's movement since the last event to the pivot,
                    // keeping scale and rotation as they are.
                    pinchWidget.setTransform(pinchWidget.pivotX + event.getX() - lastX,
                            pinchWidget.pivotY + event.getY() - lastY,
                            pinchWidget.scale, pinchWidget.scale, pinchWidget.rotation);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // The drag goes on with a finger that stays down.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                pinching = false;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Distance in pixels between the first two pointers.
     */
    public static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /**
     * Direction of the line from pointer 0 to pointer 1, in degrees between -180 and 180.
     */
    public static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
