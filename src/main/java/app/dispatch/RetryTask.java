/*
 * A Runnable with two modes. Kind 0 forwards an ad callback, ad, string and attempt number to a
 * static method. Kind 1 runs one upload pass for a transport context. Inside the uploader's guard
 * it first runs a section over the event store, then checks connectivity and either runs the
 * offline section in the guard or uploads directly. A SynchronizationException reschedules the
 * context with the attempt raised by one. The supplied runnable runs in a finally block whatever
 * happens.
 */
package app.dispatch;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

import store.EventStore;

import synchronization.SyncGuard;

import transport.TransportContext;

import upload.OfflineSection;
import upload.Uploader;

public final class RetryTask implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Attempt number for the callback or upload; when kind 1 hits a SynchronizationException it
     * reschedules with this value plus one, so attempt 2 is rescheduled as 3.
     */
    public final int attempt;

    public RetryTask(final AdCallback callback, final Ad ad, final String text, final int attempt) {
        this.kind = 0;
        this.first = callback;
        this.second = ad;
        this.third = text;
        this.attempt = attempt;
    }

    public RetryTask(final Uploader uploader, final TransportContext transportContext, final int attempt, final Runnable runnable) {
        this.kind = 1;
        this.first = uploader;
        this.second = transportContext;
        this.attempt = attempt;
        this.third = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                com.chartboost.sdk.impl.b_2.a((AdCallback)this.first, (Ad)this.second, (String)this.third, this.attempt);
                return;
            }
            default: {
                final Uploader uploader = (Uploader)this.first;
                final TransportContext transportContext = (TransportContext)this.second;
                final int attempt = this.attempt;
                final Runnable runnable = (Runnable)this.third;
                Objects.requireNonNull(uploader);
                try {
                    final SyncGuard guard = uploader.guard;
                    final EventStore eventStore = uploader.eventStore;
                    Objects.requireNonNull(eventStore);
                    // The event store section runs before the network check, so a
                    // SynchronizationException there skips both upload paths and leads straight to
                    // rescheduling.
                    guard.runCriticalSection(new androidx.constraintlayout.core.state.a_2(eventStore, 3));
                    final NetworkInfo activeNetworkInfo = ((ConnectivityManager)uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // Without a connection the work goes to the offline section instead of uploading.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        uploader.guard.runCriticalSection(new OfflineSection(uploader, transportContext, attempt));
                    }
                    else {
                        uploader.upload(transportContext, attempt);
                    }
                }
                catch (final SynchronizationException ex) {
                    // Only SynchronizationException is handled here; any other exception leaves
                    // run() after the finally block has run.
                    uploader.workScheduler.schedule(transportContext, attempt + 1);
                }
                finally {
                    // The completion runnable runs whether the pass uploaded, went offline, was
                    // rescheduled or threw.
                    runnable.run();
                }
                return;
            }
        }
    }
}
