/*
 * Stand-in for MoPub (com.mopub:mopub-sdk): not the real SDK;
 * only the type the app names (it calls none of its members).
 */
package com.mopub.common;

public final class MoPubReward {
    private MoPubReward() {
    }
}
