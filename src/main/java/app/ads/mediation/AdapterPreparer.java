/*
 * Single-method contract through which an adapter is prepared with an Android Context.
 */
package app.ads.mediation;

import android.content.Context;

public interface AdapterPreparer {

    void initialize(Context context);
}
