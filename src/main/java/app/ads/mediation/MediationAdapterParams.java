/*
 * Pairs an AdapterConfig with an extras Bundle, both set once in the constructor and never
 * reassigned.
 */
package app.ads.mediation;

import android.os.Bundle;

import ads.AdapterConfig;

public class MediationAdapterParams {

    private final AdapterConfig config;
    private final Bundle extras;

    public MediationAdapterParams(AdapterConfig adapterConfig, Bundle extras) {
        this.config = adapterConfig;
        this.extras = extras;
    }
}
