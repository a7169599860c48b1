/*
 * Request settings for a banner adapter, holding exactly what the base AdapterRequestConfig holds.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class BannerAdapterRequestConfig extends AdapterRequestConfig {

    /**
     * Only location and query may be null; the class-level annotation marks every other parameter
     * non-null.
     */
    public BannerAdapterRequestConfig(
            Context context,
            String adUnitId,
            Bundle configuration,
            Bundle mediationExtras,
            boolean isTesting,
            @Nullable Location location,
            int gender,
            int childDirectedTreatment,
            @Nullable String query) {

        // Every argument goes to the base constructor unchanged and in the same order; this type
        // adds no fields.
        super(context,
                adUnitId,
                configuration,
                mediationExtras,
                isTesting,
                location,
                gender,
                childDirectedTreatment,
                query);
    }
}
