/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * a rewarded video, one instance per group/unit. Loading always succeeds with a blank ad. Showing
 * it covers the activity with a blank view for half a second and reports opened, started, then
 * closed; no video is played to its end, so no reward is reported. Showing an ad that is not loaded
 * reports a play failure.
 */
package jp.lorlevik.fluctsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class LorlevikRewardedVideo {
    private static final Map<String, LorlevikRewardedVideo> INSTANCES = new HashMap<>();

    private final String groupId;
    private final String unitId;
    private final Activity activity;
    private Listener listener;
    private boolean loaded;

    private LorlevikRewardedVideo(String groupId, String unitId, Activity activity) {
        this.groupId = groupId;
        this.unitId = unitId;
        this.activity = activity;
    }

    public static synchronized LorlevikRewardedVideo getInstance(String groupId, String unitId, Activity activity,
            LorlevikRewardedVideoSettings settings) {
        String key = groupId + "/" + unitId;
        LorlevikRewardedVideo instance = INSTANCES.get(key);
        if (instance == null) {
            instance = new LorlevikRewardedVideo(groupId, unitId, activity);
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
        LorlevikVideoInterstitial.MAIN.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onLoaded(groupId, unitId);
            }
        });
    }

    public void show() {
        if (!loaded) {
            LorlevikVideoInterstitial.MAIN.post(() -> {
                if (listener != null) {
                    listener.onFailedToPlay(groupId, unitId, LorlevikErrorCode.NOT_READY);
                }
            });
            return;
        }
        loaded = false;
        LorlevikVideoInterstitial.showBlank(activity, () -> {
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

    public interface Listener {
        void onLoaded(String groupId, String unitId);

        void onFailedToLoad(String groupId, String unitId, LorlevikErrorCode errorCode);

        void onFailedToPlay(String groupId, String unitId, LorlevikErrorCode errorCode);

        void onStarted(String groupId, String unitId);

        void onOpened(String groupId, String unitId);

        void onShouldReward(String groupId, String unitId);

        void onClosed(String groupId, String unitId);
    }
}
