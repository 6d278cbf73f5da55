/*
 * A single static bitmap for the whole process, null until a screen assigns it.
 */
package shared;

import android.graphics.Bitmap;

/**
 * The composed picture handed from one editing screen to the next.
 */
public final class SharedImage {
    public static Bitmap bitmap;
}
