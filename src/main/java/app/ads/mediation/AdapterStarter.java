/*
 * Single-method contract through which an adapter is started with an Android Context.
 */
package app.ads.mediation;

import android.content.Context;

public interface AdapterStarter {

    void initialize(Context context);
}
