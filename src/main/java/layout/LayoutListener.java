/*
 * A global-layout callback that starts the banner load of one of five activities, chosen by kind.
 * Layout passes can call it many times. Kinds 4, 6 and 7, and the default, guard with the
 * activity's isLoaded flag and return early after the first call. Kind 5 removes itself instead.
 * Every kind ends in exactly one loadAd per activity.
 */
package layout;

import android.app.Activity;
import android.view.ViewTreeObserver;

import adsdk.AdBannerView;

import com.zenvetor.girlsnightdresseditor.DisplayGalleryActivity;
import com.zenvetor.girlsnightdresseditor.FrameFitting;
import com.zenvetor.girlsnightdresseditor.OfFitting;
import com.zenvetor.girlsnightdresseditor.SelectFrame;
import com.zenvetor.girlsnightdresseditor.imageView1;

/**
 * Loads the activity's banner once its ad container is first laid out. kind: 4 My Work, 5
 * FrameFitting, 6 OfFitting, 7 SelectFrame, 8 the saved picture's preview.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Activity activity;

    public LayoutListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        AdBannerView banner;
        // The kind must match the activity's class, or the cast in its branch throws
        // ClassCastException.
        switch (kind) {
            case 4: {
                DisplayGalleryActivity gallery = (DisplayGalleryActivity) activity;
                if (gallery.isLoaded) {
                    return;
                }
                // The flag is set before loadAd, so a layout pass that happens during loading
                // returns early.
                gallery.isLoaded = true;
                banner = gallery.adView;
                break;
            }
            case 5: {
                // FrameFitting keeps no isLoaded flag: the listener goes after its first call.
                FrameFitting fitting = (FrameFitting) activity;
                // This works only if the listener was added to this container's observer;
                // otherwise it stays registered and would load again.
                fitting.adViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                banner = fitting.adView;
                break;
            }
            case 6: {
                OfFitting outer = (OfFitting) activity;
                if (outer.isLoaded) {
                    return;
                }
                outer.isLoaded = true;
                banner = outer.adView;
                break;
            }
            case 7: {
                SelectFrame frames = (SelectFrame) activity;
                if (frames.isLoaded) {
                    return;
                }
                frames.isLoaded = true;
                banner = frames.adView;
                break;
            }
            // Every kind other than 4 to 7 lands here, not only 8, and is treated as the preview
            // screen.
            default: {
                imageView1 preview = (imageView1) activity;
                if (preview.isLoaded) {
                    return;
                }
                preview.isLoaded = true;
                banner = preview.adView;
                break;
            }
        }
        banner.loadAd();
    }
}
