/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk): not the real SDK;
 * an interstitial. Loading always succeeds with a blank ad. Showing it covers the activity with a
 * blank view for half a second and reports displayed, then hidden; showing an ad that is not ready
 * reports a display failure.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.ad = new MaxAd() {
            @Override
            public MaxAdFormat getFormat() {
                return MaxAdFormat.INTERSTITIAL;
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

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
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

    public void showAd() {
        showAd(null);
    }

    /**
     * The placement is ignored here, unlike MAX, which reports it with the impression.
     */
    public void showAd(String placement) {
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
        showBlank(activity, () -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    /** Covers the activity with a blank view for half a second, between onShown and onClosed. */
    static void showBlank(Activity activity, Runnable onShown, Runnable onClosed) {
        // Unlike MAX, which shows the ad in its own activity, the cover is added to this
        // activity's decor view, so the host activity is never paused or stopped.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View blank = new View(activity);
            blank.setBackgroundColor(Color.BLACK);
            // The clickable cover swallows taps meant for the screen beneath, and no tap ever
            // reports onAdClicked.
            blank.setClickable(true);
            decor.addView(blank, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            onShown.run();
            main.postDelayed(() -> {
                decor.removeView(blank);
                onClosed.run();
            }, 500L);
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
