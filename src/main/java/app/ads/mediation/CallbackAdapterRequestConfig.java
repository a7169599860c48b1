/*
 * Request settings that add an optional RequestCallback on top of the base AdapterRequestConfig
 * fields.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import ads.RequestCallback;

@ParametersAreNonnullByDefault
public class CallbackAdapterRequestConfig extends AdapterRequestConfig {

    /**
     * Kept only here rather than passed to the base class; it is set once and may be null.
     */
    private final RequestCallback callback;

    /**
     * contentUrl fills the base constructor's last slot, the one the other request configs pass as
     * query.
     */
    public CallbackAdapterRequestConfig(
            Context context,
            String adUnitId,
            Bundle configuration,
            Bundle mediationExtras,
            boolean isTesting,
            @Nullable Location location,
            int gender,
            int childDirectedTreatment,
            String contentUrl,
            @Nullable RequestCallback callback) {
        super(context,
                adUnitId,
                configuration,
                mediationExtras,
                isTesting,
                location,
                gender,
                childDirectedTreatment,
                contentUrl);
        this.callback = callback;
    }

    /**
     * Returns null when the constructor was given no callback, so callers must check before use.
     */
    @Nullable
    public RequestCallback getCallback() {
        return callback;
    }

}
