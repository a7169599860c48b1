/*
 * Deprecated native ad holder that keeps MediationViewHolder's view tracking and video and overlay
 * flags and adds text, image and rating assets. Each asset has a final getter and setter that
 * store and return the value as given, with no checks or conversion. Reference fields that were
 * never set read as null.
 */
package app.ads.mediation;

import java.util.List;

import nativead.NativeAdAssets;

@Deprecated
public class NativeMappedAd extends MediationViewHolder {
    /** List of image assets. */
    private List<NativeAdAssets.NativeImage> images;

    private String headline;

    private NativeAdAssets.NativeImage icon;

    private String body;

    private String callToAction;

    /**
     * Primitive, so an unset rating reads 0.0 and cannot be told apart from a real rating of 0.0.
     */
    private double starRating;

    private String store;

    private String advertiser;

    public final List<NativeAdAssets.NativeImage> getImages() {
        return images;
    }

    /**
     * The caller's list reference is stored as is, so later changes to that list show through
     * getImages.
     */
    public final void setImages(List<NativeAdAssets.NativeImage> images) {
        this.images = images;
    }

    public final String getHeadline() {
        return headline;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final NativeAdAssets.NativeImage getIcon() {
        return icon;
    }

    public final void setIcon(NativeAdAssets.NativeImage icon) {
        this.icon = icon;
    }

    public final String getBody() {
        return body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    /**
     * Returns 0.0 if setStarRating was never called.
     */
    public final double getStarRating() {
        return starRating;
    }

    public final void setStarRating(double starRating) {
        this.starRating = starRating;
    }

    public final String getStore() {
        return store;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final String getAdvertiser() {
        return advertiser;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }
}
