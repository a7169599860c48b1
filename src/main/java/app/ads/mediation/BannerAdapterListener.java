/*
 * Callbacks through which a banner adapter reports ad events; each passes the adapter itself, so
 * one listener can tell several adapters apart.
 */
package app.ads.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public interface BannerAdapterListener {
    void onAdClicked(MediationBannerAdapter mediationAdapter);

    /**
     * The error is a bare int code, with no message text.
     */
    void onAdFailedToLoad(MediationBannerAdapter mediationAdapter, int errorCode);

    void onAdOpened(MediationBannerAdapter mediationAdapter);

    void onAdClosed(MediationBannerAdapter mediationAdapter);

    void onAdLoaded(MediationBannerAdapter mediationAdapter);

    /**
     * Carries a free-form event name and a data string alongside the adapter.
     */
    void onAdCustomEvent(MediationBannerAdapter mediationAdapter, String event, String data);

    void onAdImpression(MediationBannerAdapter mediationAdapter);
}
