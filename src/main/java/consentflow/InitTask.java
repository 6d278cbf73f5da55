/*
 * The success side of a consent update: it initialises the ads client with the helper's activity
 * and no listener.
 */
package consentflow;

import adsclient.MobileAdsClient;

import consent.ConsentInfo;

/**
 * On the consent answer, initialises the ads once when they may be requested.
 */
public final class InitTask implements ConsentInfo.SuccessListener {
    public final ConsentHelper helper;
    public final ConsentInfo consentInfo;

    public InitTask(ConsentHelper helper, ConsentInfo consentInfo) {
        this.helper = helper;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // canRequestAds is checked first, so a refusal leaves the flag false and a later success
        // can still initialise. getAndSet reads the old value and writes true in one step, so only
        // one success ever calls initialize.
        if (consentInfo.canRequestAds() && !helper.adsInitialized.getAndSet(true)) {
            MobileAdsClient.getInstance().initialize(helper.activity, null);
        }
    }
}
