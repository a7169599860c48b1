/*
 * Callbacks through which an interstitial adapter reports ad events, each passing the adapter so
 * one listener can serve several.
 */
package app.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public interface InterstitialAdapterListener {
    void onAdClicked(MediationInterstitialAdapter mediationAdapter);

    void onAdFailedToLoad(MediationInterstitialAdapter mediationAdapter, int errorCode);

    void onAdOpened(MediationInterstitialAdapter mediationAdapter);

    void onAdClosed(MediationInterstitialAdapter mediationAdapter);

    void onAdLoaded(MediationInterstitialAdapter mediationAdapter);

    /**
     * Unlike the banner listener, this one reports leaving the application and has no impression
     * or custom-event callbacks.
     */
    void onAdLeftApplication(MediationInterstitialAdapter mediationAdapter);
}
