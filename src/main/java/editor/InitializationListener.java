/*
 * Its completion callback does nothing, so finishing initialisation starts no ad load here.
 */
package editor;

import adsclient.InitListener;

/**
 * Ads initialisation finished; the ads are loaded by the screens that show them.
 */
public final class InitializationListener implements InitListener {
    @Override
    public final void onInitializationComplete() {
    }
}
