/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * a video interstitial, one instance per group/unit. Loading always succeeds with a blank ad.
 * Showing it covers the activity with a blank view for half a second and reports opened, started,
 * then closed; showing an ad that is not loaded reports a play failure.
 */
package jp.lorlevik.fluctsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class LorlevikVideoInterstitial {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, LorlevikVideoInterstitial> INSTANCES = new HashMap<>();

    private final String groupId;
    private final String unitId;
    private final Activity activity;
    private Listener listener;
    private boolean loaded;

    private LorlevikVideoInterstitial(String groupId, String unitId, Activity activity) {
        this.groupId = groupId;
        this.unitId = unitId;
        this.activity = activity;
    }

    public static synchronized LorlevikVideoInterstitial getInstance(String groupId, String unitId, Activity activity,
            LorlevikVideoInterstitialSettings settings) {
        String key = groupId + "/" + unitId;
        LorlevikVideoInterstitial instance = INSTANCES.get(key);
        if (instance == null) {
            instance = new LorlevikVideoInterstitial(groupId, unitId, activity);
            INSTANCES.put(key, instance);
        }
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd(LorlevikAdRequestTargeting targeting) {
        MAIN.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onLoaded(groupId, unitId);
            }
        });
    }

    public void show() {
        if (!loaded) {
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onFailedToPlay(groupId, unitId, LorlevikErrorCode.NOT_READY);
                }
            });
            return;
        }
        loaded = false;
        showBlank(activity, () -> {
            if (listener != null) {
                listener.onOpened(groupId, unitId);
                listener.onStarted(groupId, unitId);
            }
        }, () -> {
            if (listener != null) {
                listener.onClosed(groupId, unitId);
            }
        });
    }

    /** Covers the activity with a blank view for half a second, between onShown and onClosed. */
    static void showBlank(Activity activity, Runnable onShown, Runnable onClosed) {
        MAIN.post(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View blank = new View(activity);
            blank.setBackgroundColor(Color.BLACK);
            blank.setClickable(true);
            decor.addView(blank, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            onShown.run();
            MAIN.postDelayed(() -> {
                decor.removeView(blank);
                onClosed.run();
            }, 500L);
        });
    }

    public interface Listener {
        void onLoaded(String groupId, String unitId);

        void onFailedToLoad(String groupId, String unitId, LorlevikErrorCode errorCode);

        void onOpened(String groupId, String unitId);

        void onStarted(String groupId, String unitId);

        void onClosed(String groupId, String unitId);

        void onFailedToPlay(String groupId, String unitId, LorlevikErrorCode errorCode);
    }
}
