package adsclient;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point. Nothing is fetched: initialize calls the listener back.
 */
public final class MobileAdsClient {
    private static final MobileAdsClient INSTANCE = new MobileAdsClient();

    public static MobileAdsClient getInstance() {
        return INSTANCE;
    }

    /**
     * Calls the listener at once on the caller's thread, unlike the ads SDK, which finishes
     * starting up asynchronously.
     */
    public void initialize(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
