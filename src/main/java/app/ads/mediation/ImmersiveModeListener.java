/*
 * Single callback telling a listener whether immersive mode is now on or off.
 */
package app.ads.mediation;

public interface ImmersiveModeListener {
    void onImmersiveModeUpdated(boolean enabled);
}
