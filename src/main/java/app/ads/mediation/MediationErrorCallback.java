/*
 * Generic callback that reports a failure as a text description only, with no numeric error code.
 */
package app.ads.mediation;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationErrorCallback<MediationAdT, MediationAdCallbackT> {
    void onError(String errorDescription);
}
