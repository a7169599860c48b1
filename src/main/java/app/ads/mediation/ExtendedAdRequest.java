/*
 * Widens the basic mediation request with image, targeting, personalization, child-directed and
 * debug settings, plus a RequestConfiguration.
 */
package app.ads.mediation;

import java.util.Map;

import nativead.RequestConfiguration;

public interface ExtendedAdRequest extends MediationAdRequest {
    boolean isRequestingImages();

    Map<String, Boolean> getCustomTargeting();

    RequestConfiguration getRequestConfiguration();

    boolean isPersonalizedAds();

    boolean isDesignedForChildren();

    boolean isDebugMode();

}
