/*
 * Mapped native ad data that holds the ad and media views, an extras Bundle, video and overlay
 * flags and an AdMapper alongside the native assets: images, headline, icon, body, call to action,
 * price, star rating, store, advertiser and an untyped native ad object. Unlike
 * MediationViewHolder, its state is private, so subclasses reach it only through the final getters
 * and setters. The impression, cleanup and untrack hooks are empty, to be overridden.
 */
package app.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.AdsMarker;

import java.util.List;
import java.util.Map;

import ads.AdMapper;
import nativead.NativeAdAssets;

@AdsMarker
public class NativeAdData {
    /**
     * Set through setMapper and read back through getMapper; null until set.
     */
    private AdMapper mapper;

    private View adView;

    /**
     * Created in the constructor and never reassigned in this class, so getExtras always returns
     * the same Bundle.
     */
    private Bundle extras;

    /**
     * False until setVideoStarted(true) is called.
     */
    private boolean videoStarted;

    /**
     * False until setOverlayShown(true) is called.
     */
    private boolean overlayShown;

    private View mediaView;

    private boolean overrideClickHandling;

    /**
     * Only the extras Bundle is created here; every other reference field starts as null and each
     * boolean as false.
     */
    public NativeAdData() {
        extras = new Bundle();
    }

    /**
     * Non-final, so a subclass may override it to supply its ad view.
     */
    public View getAdView() {
        return adView;
    }

    /**
     * Callers add data to the returned Bundle itself, since no copy is made.
     */
    public final Bundle getExtras() {
        return extras;
    }

    public final boolean isVideoStarted() {
        return videoStarted;
    }

    public final boolean isOverlayShown() {
        return overlayShown;
    }

    public final AdMapper getMapper() {
        return mapper;
    }

    /**
     * Empty hook; a subclass overrides it to record an impression for the given view.
     */
    public void recordImpression(View view) {
    }

    public boolean isOverrideClickHandling() {
        return overrideClickHandling;
    }

    /**
     * Empty hook for subclasses to release resources.
     */
    public void cleanUp() {
    }

    /**
     * Empty hook a subclass overrides to stop tracking the given view.
     */
    public void untrackView(View view) {
    }

    /**
     * Null until setMediaView is called.
     */
    public final View getMediaView() {
        return mediaView;
    }

    public final void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews,
                           Map<String, View> nonClickableAssetViews) {
        // The base implementation always fails.
        throw new NullPointerException();
    }

    public final void setVideoStarted(boolean videoStarted) {
        this.videoStarted = videoStarted;
    }

    public final void setOverlayShown(boolean overlayShown) {
        this.overlayShown = overlayShown;
    }

    public final void setMapper(AdMapper adMapper) {
        mapper = adMapper;
    }

    /** List of image assets. */
    private List<NativeAdAssets.NativeImage> images;

    private String headline;

    private NativeAdAssets.NativeImage icon;

    private String body;

    private String callToAction;

    private String price;

    /**
     * Boxed, so it stays null until setStarRating is called, unlike NativeMappedAd, whose
     * primitive rating defaults to 0.0.
     */
    private Double starRating;

    private String store;

    private String advertiser;

    /**
     * Untyped holder; callers must cast what getNativeAd returns to the type they stored.
     */
    private Object nativeAd;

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

    public final String getPrice() {
        return price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final Double getStarRating() {
        return starRating;
    }

    /**
     * Accepts null, which clears a rating set earlier.
     */
    public final void setStarRating(Double starRating) {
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

    public final Object getNativeAd() {
        return nativeAd;
    }

    /**
     * No type check is made, so any object, or null, may be stored.
     */
    public final void setNativeAd(Object nativeAd) {
        this.nativeAd = nativeAd;
    }
}
