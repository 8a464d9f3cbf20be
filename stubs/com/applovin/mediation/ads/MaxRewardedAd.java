/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk): not the real SDK;
 * a rewarded ad (the app names no member of it yet; its rewarded-video screens are still to be
 * written). Loading always succeeds with a blank ad. Showing it covers the activity with a blank
 * view for half a second and reports displayed, the end of the video (onUserRewarded, with a reward
 * of no amount: the app's flows go on only after a completed video) and hidden. Nothing is ever paid
 * or bought. Showing an ad that is not ready reports a display failure.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MaxAd ad;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.ad = new MaxAd() {
            @Override
            public MaxAdFormat getFormat() {
                return MaxAdFormat.REWARDED;
            }

            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public String getNetworkName() {
                return "stand-in";
            }
        };
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = INSTANCES.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(adUnitId, instance);
        }
        return instance;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd(String placement) {
        showAd();
    }

    public void showAd() {
        if (!ready) {
            main.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, new MaxError() {
                        @Override
                        public int getCode() {
                            return -24;
                        }

                        @Override
                        public String getMessage() {
                            return "The ad is not ready";
                        }
                    });
                }
            });
            return;
        }
        ready = false;
        MaxReward noAmount = new MaxReward() {
            @Override
            public String getLabel() {
                return "";
            }

            @Override
            public int getAmount() {
                return 0;
            }
        };
        MaxInterstitialAd.showBlank(activity, () -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        }, () -> {
            if (listener != null) {
                listener.onUserRewarded(ad, noAmount);
                listener.onAdHidden(ad);
            }
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
