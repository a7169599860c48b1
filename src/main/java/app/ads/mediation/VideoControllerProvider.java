/*
 * Single-method contract for an object that can hand out its InternalVideoController.
 */
package app.ads.mediation;

import com.google.android.gms.internal.ads.InternalVideoController;

public interface VideoControllerProvider {
    InternalVideoController getVideoController();
}
