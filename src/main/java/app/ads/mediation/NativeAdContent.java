/*
 * Deprecated native ad holder that keeps MediationViewHolder's view tracking and video and overlay
 * flags and adds text and image assets. Each asset has a final getter and setter that store and
 * return the value as given, with no checks. A field that was never set reads as null.
 */
package app.ads.mediation;

import java.util.List;

import nativead.NativeAdAssets;

@Deprecated
public class NativeAdContent extends MediationViewHolder {

    /**
     * The setter keeps the caller's list reference, so later changes to that list are visible
     * through getImages.
     */
    private List<NativeAdAssets.NativeImage> images;

    private String headline;

    private NativeAdAssets.NativeImage icon;

    private String body;

    private String callToAction;

    /**
     * Held as a String, so any currency or number formatting is up to whoever sets it.
     */
    private String price;

    public final String getPrice() {
        return price;
    }

    public final void setPrice(String price) {
        this.price = price;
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

    public final String getHeadline() {
        return headline;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final List<NativeAdAssets.NativeImage> getImages() {
        return images;
    }

    public final void setImages(List<NativeAdAssets.NativeImage> images) {
        this.images = images;
    }

    public final NativeAdAssets.NativeImage getIcon() {
        return icon;
    }

    public final void setIcon(NativeAdAssets.NativeImage icon) {
        this.icon = icon;
    }
}
