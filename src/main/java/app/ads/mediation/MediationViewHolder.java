/*
 * Base holder for a mediated native ad's views and state: the ad and media views, an extras
 * Bundle, video and overlay flags and an AdMapper. Subclasses fill in asset fields and may
 * override the tracking and click hooks, which do nothing here. Setters are final, so subclasses
 * cannot change how the flags, media view and mapper are stored.
 */
package app.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.AdsMarker;

import java.util.Map;

import ads.AdMapper;

@AdsMarker
@Deprecated
public class MediationViewHolder {
    private AdMapper mapper;

    /**
     * Protected with no setter, so a subclass assigns it directly and getAdView returns it.
     */
    protected View adView;

    /**
     * Protected, so a subclass may replace the Bundle created in the constructor.
     */
    protected Bundle extras;

    protected boolean videoStarted;

    protected boolean overlayShown;

    private View mediaView;

    private boolean overrideClickHandling;

    public MediationViewHolder() {
        // Starts as an empty Bundle, so getExtras returns a non-null value unless a subclass
        // reassigns the field.
        extras = new Bundle();
    }

    /**
     * Non-final, so subclasses may override it to supply the view another way.
     */
    public View getAdView() {
        return adView;
    }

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
     * Empty hook; a subclass overrides it to track the given view.
     */
    public void trackView(View view) {
    }

    public boolean isOverrideClickHandling() {
        return overrideClickHandling;
    }

    /**
     * Empty hook for subclasses to release resources.
     */
    public void cleanUp() {
    }

    @Deprecated
    public void untrackView(View view) {
    }

    public final View getMediaView() {
        return mediaView;
    }

    public final void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    /**
     * Empty hook; the two maps pass asset views split into clickable and non-clickable groups.
     */
    public void trackViews(View containerView, Map<String, View> clickableAssetViews,
                           Map<String, View> nonClickableAssetViews) {
    }

    public void handleClick(View view) {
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

}
