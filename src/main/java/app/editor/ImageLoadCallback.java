/*
 * Records the outcome of a load in shared AppState: a successful load stores the result as the
 * current image, and an error clears it.
 */
package app.editor;

import errors.LoadError;
import loaded.LoadedContent;
import loader.Callback;
import state.AppState;

public final class ImageLoadCallback extends Callback {
    public ImageLoadCallback() {
    }

    @Override
    public final void onError(LoadError error) {
        AppState.currentImage = null;
    }

    @Override
    public final void onLoaded(Object object) {
        // The cast throws ClassCastException if the loaded object is not a LoadedContent.
        AppState.currentImage = (LoadedContent) object;
    }
}
