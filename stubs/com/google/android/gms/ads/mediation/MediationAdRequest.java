/*
 * Stand-in for Google Mobile Ads mediation (com.google.android.gms:play-services-ads): not the real SDK;
 * the request details handed to custom events.
 */
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
    int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    int taggedForChildDirectedTreatment();

    boolean isTesting();
}
