/*
 * Stand-in for Google Mobile Ads mediation (com.google.android.gms:play-services-ads): not the real SDK;
 * the immersive-mode callback an adapter may implement.
 */
package com.google.android.gms.ads.mediation;

public interface OnImmersiveModeUpdatedListener {
    void onImmersiveModeUpdated(boolean isImmersiveModeEnabled);
}
