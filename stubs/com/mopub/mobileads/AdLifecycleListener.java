/*
 * Stand-in for MoPub (com.mopub:mopub-sdk): not the real SDK;
 * the interaction listener type with the callbacks the app calls.
 */
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

public interface AdLifecycleListener {
    interface InteractionListener {
        void onAdPauseAutoRefresh();

        void onAdComplete(MoPubReward moPubReward);
    }
}
