/*
 * Posts a runnable to the main looper taken from the given context; callable from any thread,
 * returning Handler.post's success result.
 */
package jp.lorlevik.mediation.applovin;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Allow dispatch runnable to the main thread
 */
@AnyThread
public class ThreadDispatcher {

    @AnyThread
    public boolean runOnMainThread(@NonNull Context context, @NonNull Runnable runnable) {
        return new Handler(context.getMainLooper()).post(runnable);
    }

}
