/*
 * resetState starts loading a full-screen ad with an ImageLoadCallback and returns at once; it
 * never writes currentImage itself.
 */
package state;

import android.content.Context;

import app.editor.ImageLoadCallback;
import loaded.LoadedContent;

/**
 * Holds the loaded full-screen ad; null until a load answers, and again once it has been used.
 */
public final class AppState {
    public static LoadedContent currentImage;

    public static void resetState(Context context) {
        LoadedContent.load(context, new ImageLoadCallback());
    }
}
