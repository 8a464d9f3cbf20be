/*
 * When the ads SDK calls back, AppLovin is set up in a fixed order: the mediation provider is
 * chosen first, then the SDK is started with the shared listener from InitListeners, both on the
 * instance looked up with the stored app as context.
 */
package app;

import ads.InitListeners;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import vn.braronex.app.peep.PeepApp;

// Once the ads SDK reports initialization, starts AppLovin with MAX as mediation provider
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final PeepApp app;

    public AdsInitListener(final PeepApp app) {
        this.app = app;
    }

    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus) {
        final PeepApp app = this.app;
        AppLovinSdk.getInstance(app).setMediationProvider("max");
        AppLovinSdk.getInstance(app).initializeSdk(InitListeners.APPLOVIN);
    }
}
