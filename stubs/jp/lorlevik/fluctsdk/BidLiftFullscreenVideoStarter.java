/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the base of the bid-lift "starter" full-screen videos, with their listener. Loading always
 * succeeds with a blank ad. Showing it (on an activity) covers the activity with a blank view for
 * half a second and reports opened, started, then closed; no reward is reported. Showing an ad
 * that is not loaded, or on a context that is not an activity, reports a play failure.
 */
package jp.lorlevik.fluctsdk;

import android.app.Activity;
import android.content.Context;

public abstract class BidLiftFullscreenVideoStarter {
    private final String spotId;
    private final Listener listener;
    private boolean loaded;

    BidLiftFullscreenVideoStarter(String spotId, Listener listener) {
        this.spotId = spotId;
        this.listener = listener;
    }

    public void load(Activity activity) {
        LorlevikVideoInterstitial.MAIN.post(() -> {
            loaded = true;
            listener.onLoad();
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
        void onLoad();

        void onFailedToLoad(String message, LorlevikErrorCode errorCode);

        void onStarted();

        void onClicked();

        void onShouldReward();

        void onOpened();

        void onClosed();

        void onFailedToPlay(String message, LorlevikErrorCode errorCode);
    }
}
