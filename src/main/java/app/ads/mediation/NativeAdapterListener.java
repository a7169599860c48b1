/*
 * Callbacks through which a native adapter reports ad events, each passing the adapter itself.
 * Besides the usual load, click, open, close, impression and leave-application events, it has
 * several mapped-load variants: one passing NativeAdData, a deprecated one passing a
 * MediationViewHolder, and two passing a NativeAdImage, one of them with a template id.
 */
package app.ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import nativead.NativeAdImage;

public interface NativeAdapterListener {
    void onAdClicked(MediationNativeAdapter mediationAdapter);

    void onAdFailedToLoad(MediationNativeAdapter mediationAdapter, int errorCode);

    void onAdOpened(MediationNativeAdapter mediationAdapter);

    void onAdClosed(MediationNativeAdapter mediationAdapter);

    /**
     * Delivers the loaded ad's mapped assets and views in a NativeAdData.
     */
    void onAdLoaded(MediationNativeAdapter mediationAdapter,
                    NativeAdData nativeAdMapper);

    void onAdLeftApplication(MediationNativeAdapter mediationAdapter);

    void onAdImpression(MediationNativeAdapter mediationAdapter);

    /**
     * Carries the deprecated MediationViewHolder form of the mapped ad.
     */
    @Deprecated
    void onAdMappedDeprecated(MediationNativeAdapter mediationAdapter,
                              MediationViewHolder nativeAdMapper);

    /**
     * Delivers the mapped ad as a NativeAdImage, with no template id.
     */
    void onAdMappedLoaded(
            MediationNativeAdapter mediationAdapter,
            NativeAdImage mediatedNativeAdAppInstall);

    /**
     * Same as onAdMappedLoaded but also passes a custom template id string.
     */
    void onAdMappedWithStrings(
            MediationNativeAdapter mediationAdapter,
            NativeAdImage nativeCustomFormatAd,
            String customTemplateId);

}
