/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): not the real SDK;
 * the per-adapter status type of InitializationStatus (this build has no adapters).
 */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
