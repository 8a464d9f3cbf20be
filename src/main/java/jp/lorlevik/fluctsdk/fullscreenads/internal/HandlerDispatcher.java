package jp.lorlevik.fluctsdk.fullscreenads.internal;

import android.os.Handler;

import androidx.annotation.NonNull;

/**
 * The progress tracker's dispatcher on a Handler. Each runnable (a poll of the player position or
 * a progress callback) is posted to the handler after POLLING_INTERVAL_MS, which sets the polling
 * rate of the tracker.
 */
class HandlerDispatcher implements VastProgressTracker.Dispatcher {

    static final long POLLING_INTERVAL_MS = 100L;

    @NonNull
    private final Handler handler;

    HandlerDispatcher(@NonNull Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(Runnable runnable) {
        handler.postDelayed(runnable, POLLING_INTERVAL_MS);
    }
}
