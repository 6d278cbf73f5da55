package consentflow;

import adsclient.MobileAdsClient;

import androidx.activity.result.d_2;

import consent.ConsentInfo;

/**
 * On the consent answer, initialises the ads once when they may be requested.
 */
public final class InitTask implements ConsentInfo.SuccessListener {
    public final d_2 helper;
    public final ConsentInfo consentInfo;

    public InitTask(d_2 helper, ConsentInfo consentInfo) {
        this.helper = helper;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        if (consentInfo.canRequestAds() && !helper.l.getAndSet(true)) {
            MobileAdsClient.getInstance().initialize(helper.k, null);
        }
    }
}
