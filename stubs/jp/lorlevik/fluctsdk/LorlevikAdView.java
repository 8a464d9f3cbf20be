/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * a banner view. It stays blank; loading always succeeds and reports loaded, unloading reports
 * unloaded.
 */
package jp.lorlevik.fluctsdk;

import android.content.Context;
import android.widget.FrameLayout;

public class LorlevikAdView extends FrameLayout {
    private final Listener listener;

    public LorlevikAdView(Context context, String groupId, String unitId, int width, int height,
            LorlevikAdRequestTargeting targeting, Listener listener) {
        super(context);
        this.listener = listener;
    }

    public void loadAd() {
        LorlevikVideoInterstitial.MAIN.post(() -> {
            if (listener != null) {
                listener.onLoaded();
            }
        });
    }

    public void unloadAd() {
        removeAllViews();
        LorlevikVideoInterstitial.MAIN.post(() -> {
            if (listener != null) {
                listener.onUnloaded();
            }
        });
    }

    public interface Listener {
        void onLoaded();

        void onFailedToLoad(LorlevikErrorCode errorCode);

        void onUnloaded();

        void onLeftApplication();
    }
}
