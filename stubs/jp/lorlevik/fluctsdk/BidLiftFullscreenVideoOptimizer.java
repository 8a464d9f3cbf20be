/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the base of the bid-lift "optimizer" full-screen videos, with their listener. It behaves as
 * BidLiftFullscreenVideoStarter does, except that the targeting comes with load.
 */
package jp.lorlevik.fluctsdk;

import android.app.Activity;
import android.content.Context;

public abstract class BidLiftFullscreenVideoOptimizer {
    private final String spotId;
    private final Listener listener;
    private boolean loaded;

    BidLiftFullscreenVideoOptimizer(String spotId, Listener listener) {
        this.spotId = spotId;
        this.listener = listener;
    }

    public void load(Activity activity, LorlevikAdRequestTargeting targeting) {
        LorlevikVideoInterstitial.MAIN.post(() -> {
            loaded = true;
            listener.onLoaded();
        });
    }

    public void show(Context context) {
        if (!loaded || !(context instanceof Activity)) {
            LorlevikVideoInterstitial.MAIN.post(() -> listener.onFailedToPlay(spotId, LorlevikErrorCode.NOT_READY));
            return;
        }
        loaded = false;
        LorlevikVideoInterstitial.showBlank((Activity) context, () -> {
            listener.onOpened();
            listener.onStarted();
        }, listener::onClosed);
    }

    public interface Listener {
        void onLoaded();

        void onFailedToLoad(String message, LorlevikErrorCode errorCode);

        void onStarted();

        void onClicked();

        void onShouldReward();

        void onOpened();

        void onClosed();

        void onFailedToPlay(String message, LorlevikErrorCode errorCode);
    }
}
