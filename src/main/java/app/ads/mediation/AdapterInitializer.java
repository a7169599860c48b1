/*
 * Single-method contract through which an adapter is initialized with an Android Context.
 */
package app.ads.mediation;

import android.content.Context;

public interface AdapterInitializer {

    void initialize(Context context);
}
