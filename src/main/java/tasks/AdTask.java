/*
 * Clears isShowingAd, without which showAdIfAvailable would return at once from then on, then asks
 * the manager for the next ad.
 */
package tasks;

import editor.AppOpenAdManager;

/**
 * Runs when the app-open ad is dismissed: the manager may show again and loads the next ad.
 */
public final class AdTask extends Task {
    public final AppOpenAdManager manager;

    public AdTask(int code, AppOpenAdManager manager) {
        super(code);
        this.manager = manager;
    }

    @Override
    public final void execute() {
        manager.isShowingAd = false;
        manager.loadAd();
    }
}
