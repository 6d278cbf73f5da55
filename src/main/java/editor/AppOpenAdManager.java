/*
 * Holds at most one loaded app-open ad and shows it on demand. loadAd fills appOpenAd through a
 * callback and keeps isLoadingAd while a request is open. showAdIfAvailable uses the ad once and
 * marks isShowingAd. The AdTask passed as onDismiss clears that flag and loads the next ad.
 */
package editor;

import android.app.Activity;

import com.zenvetor.girlsnightdresseditor.MyApplication;

import errors.LoadError;
import loaded.LoadedContent;
import loader.Callback;
import tasks.AdTask;

/**
 * Keeps one app-open ad ready and shows it when the app comes to the foreground.
 */
public final class AppOpenAdManager {
    public final MyApplication application;
    public LoadedContent appOpenAd;
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
    }

    public final void loadAd() {
        // A load already running, or an ad still waiting, means a second request would be wasted.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        LoadedContent.load(application, new Callback() {
            @Override
            public void onLoaded(Object ad) {
                isLoadingAd = false;
                appOpenAd = (LoadedContent) ad;
            }

            @Override
            public void onError(LoadError error) {
                // Only the loading flag is cleared, so the next loadAd tries again.
                isLoadingAd = false;
            }
        });
    }

    /**
     * Shows the loaded ad, which is used once; without one, loads the next. onDismiss runs when
     * the shown ad is closed.
     */
    public final void showAdIfAvailable(Activity activity, AdTask onDismiss) {
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            loadAd();
            // With no ad ready, nothing is shown this time; the load only prepares the next call.
            return;
        }
        LoadedContent ad = appOpenAd;
        // The field is cleared before showing, so the same ad is never shown twice. isShowingAd
        // then blocks further calls until the dismiss task resets it.
        appOpenAd = null;
        isShowingAd = true;
        ad.setCallback(onDismiss);
        ad.show(activity);
    }
}
