/*
 * Packs a deferred call into a Runnable so it can be handed to a thread or executor and run later.
 * The constructor stores a target, a payload and an integer type, and run() casts both objects to
 * the classes that type expects and makes one call on them. Types 0 to 16 forward to media,
 * ad-callback, DRM, listener, provider, upload and updater code, and every other value scrolls a
 * story fragment. A wrong pairing of type and object classes is not caught when the object is
 * built; it fails with ClassCastException when run() executes.
 */
package com.applovin.exoplayer2.b;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.j3_2;
import com.chartboost.sdk.impl.o0_2;
import com.chartboost.sdk.impl.v4;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.c9_2;
import com.inmobi.media.d6_2;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.AdAdapter;
import com.mopub.mobileads.AdLifecycleListener;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment;

import common.HomePresenter;
import components.EmptySource;
import components.OnceProvider;
import deferred.Pending;
import deferred.Source;
import delivery.EventTransport;
import delivery.SendPriority;
import events.Event;
import events.EventBus;
import model.ReportPayload;
import playback.PlaybackEventListener;
import reports.ReportUploadQueue;
import runtime.DefaultTransport;
import runtime.SendContext;
import runtime.TransportHost;
import sync.Updater;

public final class a0_2 implements Runnable {

    /**
     * Selects which branch of run() executes; any value outside 0 to 16 falls into the default
     * scroll branch.
     */
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * Arguments arrive in target, payload, type order, and none of them is checked until run().
     */
    public a0_2(Object target, Object payload, int type) {
        this.c = type;
        this.d = target;
        this.e = payload;
    }

    /**
     * Runs the deferred call selected by {@code c} with the stored target and payload.
     */
    @Override
    public final void run() {
        switch (c) {
            case 0:
                g_2.a_2.d((g_2.a_2) d, (Exception) e);
                return;
            case 1:
                g_2.a_2.b((g_2.a_2) d, (com.applovin.exoplayer2.c.e_2) e);
                return;
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2) d,
                        (com.applovin.exoplayer2.d.g_2) e);
                return;
            case 3:
                com.applovin.exoplayer2.m.n_2.a_2.e((com.applovin.exoplayer2.m.n_2.a_2) d,
                        (com.applovin.exoplayer2.c.e_2) e);
                return;
            case 4:
                // Cases 4 to 6 and 11 to 14 only hand the pair to static helpers, so their effect
                // lies entirely in those helpers.
                j3_2.b((InterstitialCallback) d, (Interstitial) e);
                return;
            case 5:
                o0_2.a((o0_2) d, (Banner) e);
                return;
            case 6:
                v4.c((RewardedCallback) d, (Rewarded) e);
                return;
            case 7: {
                DefaultDrmSessionManager.d_2 session = (DefaultDrmSessionManager.d_2) d;
                com.google.android.exoplayer2.n_2 media = (com.google.android.exoplayer2.n_2) e;
                DefaultDrmSessionManager manager = session.this$0;
                // Work happens only when the manager's field p is nonzero and the session's flag e
                // is false; otherwise this case does nothing.
                if (manager.p != 0 && !session.e) {
                    Looper looper = manager.t;
                    // Throws NullPointerException if the manager's looper field t is unset, before
                    // any session state changes.
                    Objects.requireNonNull(looper);
                    session.d = manager.e(looper, session.c, media, false);
                    // The session joins the manager's collection n only after its d field has been
                    // assigned.
                    session.this$0.n.add(session);
                }
                return;
            }
            case 8: {
                PlaybackEventListener.Dispatcher dispatcher = (PlaybackEventListener.Dispatcher) d;
                Exception error = (Exception) e;
                PlaybackEventListener listener = dispatcher.listener;
                // Reading the static field makes sure the class is initialised.
                int apiLevel = HomePresenter.apiLevel;
                listener.onError(error);
                return;
            }
            case 9: {
                OnceProvider provider = (OnceProvider) d;
                Source source = (Source) e;
                // When the delegate is already set, this throws before the lock is taken and
                // leaves the handler and delegate unchanged.
                if (provider.delegate != EmptySource.INSTANCE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Pending.Handler handler;
                // The handler is taken, cleared and the delegate set together under the provider's
                // lock; the handler is then called outside the lock.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = source;
                }
                handler.onAvailable(source);
                return;
            }
            case 10: {
                ReportUploadQueue queue = (ReportUploadQueue) d;
                CountDownLatch latch = (CountDownLatch) e;
                EventTransport<ReportPayload> eventTransport = queue.transport;
                SendPriority priority = SendPriority.HIGHEST;
                // Failing this check throws before latch.countDown(), so a thread waiting on the
                // latch is not released.
                if (!(eventTransport instanceof DefaultTransport)) {
                    throw new IllegalArgumentException("Expected instance of TransportImpl.");
                }
                // Builds the upload context from the transport's own context at HIGHEST priority.
                SendContext sendContext = ((DefaultTransport) eventTransport).context.withPriority(priority);
                TransportHost.getInstance().uploader.upload(sendContext, 1);
                // Counted down only after upload() returns, so a waiting thread resumes once the
                // request has been issued.
                latch.countDown();
                return;
            }
            case 11:
                com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2) d, (AdMetaInfo) e);
                return;
            case 12:
                com.inmobi.ads.controllers.e_2.m((com.inmobi.ads.controllers.e_2) d, (AdMetaInfo) e);
                return;
            case 13:
                c9_2.A((c9_2) d, (AdMetaInfo) e);
                return;
            case 14:
                d6_2.b((d6_2) d, (String) e);
                return;
            case 15:
                AdAdapter adAdapter = (AdAdapter) d;
                MoPubReward moPubReward = (MoPubReward) e;
                AdLifecycleListener.InteractionListener interactionListener = adAdapter.k;
                // With no interaction listener attached, the reward is dropped without error.
                if (interactionListener != null) {
                    interactionListener.onAdComplete(moPubReward);
                    return;
                }
                return;
            case 16: {
                Updater.Callback callback = (Updater.Callback) d;
                Updater updater = (Updater) e;
                // The callback is told it finished before the update runs; the boolean from
                // Updater.update then picks the event posted, 9 on true and 10 on false.
                callback.onFinished();
                if (Updater.update(updater, updater.state.get())) {
                    // EventBus.instance is created on first use, and both branches repeat the same
                    // lazy set-up.
                    EventBus eventBus = EventBus.instance;
                    if (eventBus == null) {
                        eventBus = new EventBus();
                        EventBus.instance = eventBus;
                    }
                    Event event = new Event(9, null);
                    eventBus.relay.accept(event);
                } else {
                    EventBus eventBus = EventBus.instance;
                    if (eventBus == null) {
                        eventBus = new EventBus();
                        EventBus.instance = eventBus;
                    }
                    Event event = new Event(10, null);
                    eventBus.relay.accept(event);
                }
                return;
            }
            default:
                JalleTorStoryFragment jalleTorStoryFragment = (JalleTorStoryFragment) d;
                View view = (View) e;
                int placeholder = JalleTorStoryFragment.placeholder;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Activity activity = jalleTorStoryFragment.getActivity();
                // Any of activity, window manager or display may be missing, and any gap leaves
                // displayMetrics at its defaults, so heightPixels stays 0.
                if (activity != null) {
                    WindowManager windowManager = activity.getWindowManager();
                    if (windowManager != null) {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        if (defaultDisplay != null) {
                            defaultDisplay.getMetrics(displayMetrics);
                        }
                    }
                }
                int heightPixels = displayMetrics.heightPixels;
                // getLocationOnScreen fills x at index 0 and y at index 1; only y is used below.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Scroll so that the view moves up to the middle of the screen.
                int offset = location[1] - (heightPixels / 2);
                // Example: a screen height of 2000 with the view's top at y 1500 gives an offset
                // of 500 and a 500-pixel scroll, while a view at or above y 1000 gives no scroll.
                // If heightPixels is 0, the offset is the view's full y.
                if (offset > 0) {
                    jalleTorStoryFragment.getScrollView().smoothScrollBy(0, offset);
                    return;
                } else {
                    return;
                }
        }
    }
}
