/*
 * Stand-in for the fluct SDK's AppLovin MAX adapter (package com.applovin.mediation.adapters): not
 * the real SDK; only the bridge type the app's rewarded adapter is built with. No MAX mediation runs
 * in this build, so nothing creates one.
 */
package com.applovin.mediation.adapters;

import com.applovin.mediation.MaxReward;
import com.applovin.sdk.AppLovinSdk;

public class FluctMediationAdapter {
    private FluctMediationAdapter() {
    }

    public interface ParentBridge {
        AppLovinSdk getWrappingSdk();

        MaxReward getReward();

        void log(String message);
    }
}
