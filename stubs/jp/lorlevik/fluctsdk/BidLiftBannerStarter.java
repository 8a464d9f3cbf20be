/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the bid-lift "starter" banner. A request always succeeds with a blank banner view.
 */
package jp.lorlevik.fluctsdk;

import android.content.Context;

public final class BidLiftBannerStarter {
    private final Listener listener;
    private LorlevikAdView adView;

    public BidLiftBannerStarter(String publisherId, String mediaId, String spotId, Listener listener) {
        this.listener = listener;
    }

    public void request(int width, int height, Context context, LorlevikAdRequestTargeting targeting) {
        LorlevikAdView view = new LorlevikAdView(context, "", "", width, height, null, null);
        adView = view;
        LorlevikVideoInterstitial.MAIN.post(() -> listener.onLoaded(view));
    }

    public void unloadAd() {
        if (adView != null) {
            adView.unloadAd();
            adView = null;
        }
    }

    public interface Listener {
        void onLoaded(LorlevikAdView adView);

        void onFailedToLoad(LorlevikErrorCode errorCode);

        void onLeftApplication();
    }
}
