/*
 * Stand-in for Pangle (com.pangle.global:ads-sdk, package com.bytedance.sdk.openadsdk): not the real SDK;
 * the SDK entry point. init does nothing; every load succeeds with a blank ad. Showing an ad covers
 * the activity with a blank view for half a second and reports shown, then closed; no video is
 * played to its end, so no reward is reported.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fakes Pangle's entry point: the context, config and AdSlot are ignored, unlike Pangle, whose
 * init and loads act on them, and the load callbacks are posted to the main looper, so they run
 * after the load call returns and never report onError.
 */
public final class TTAdSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return context -> new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                TTRewardVideoAd ad = new TTRewardVideoAd() {
                    private RewardAdInteractionListener interactionListener;

                    @Override
                    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
                        interactionListener = l;
                    }

                    @Override
                    public void showRewardVideoAd(Activity activity) {
                        showBlank(activity, () -> {
                            if (interactionListener != null) {
                                interactionListener.onAdShow();
                            }
                        }, () -> {
                            if (interactionListener != null) {
                                interactionListener.onAdClose();
                            }
                        });
                    }
                };
                MAIN.post(() -> {
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                });
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd() {
                    private FullScreenVideoAdInteractionListener interactionListener;

                    @Override
                    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
                        interactionListener = l;
                    }

                    @Override
                    public void showFullScreenVideoAd(Activity activity) {
                        showBlank(activity, () -> {
                            if (interactionListener != null) {
                                interactionListener.onAdShow();
                            }
                        }, () -> {
                            if (interactionListener != null) {
                                interactionListener.onAdClose();
                            }
                        });
                    }
                };
                MAIN.post(() -> {
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                });
            }
        };
    }

    /**
     * The clickable black view swallows touches for those 500 ms; since no video plays,
     * onVideoComplete, onAdVideoBarClick and onVideoError are never called, unlike Pangle.
     */
    private static void showBlank(Activity activity, Runnable onShown, Runnable onClosed) {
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
}
