package com.applovin.exoplayer2.b;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment;

import events.Event;
import events.EventBus;
import sync.Updater;

public final class a0_2 implements Runnable {

    public final int c;
    public final Object d;
    public final Object e;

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
            case 16: {
                Updater.Callback callback = (Updater.Callback) d;
                Updater updater = (Updater) e;
                callback.onFinished();
                if (Updater.update(updater, updater.state.get())) {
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
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Scroll so that the view moves up to the middle of the screen.
                int offset = location[1] - (heightPixels / 2);
                if (offset > 0) {
                    jalleTorStoryFragment.getScrollView().smoothScrollBy(0, offset);
                    return;
                } else {
                    return;
                }
        }
    }
}
