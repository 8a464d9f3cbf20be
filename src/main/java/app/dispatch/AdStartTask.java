/*
 * Packs up to four arguments and an integer kind into one Runnable so a call can be posted now and
 * run later. run() chooses the target by kind, casts the stored fields back to the parameter types
 * that target expects and makes a single call. Kinds 0 to 2 forward to static methods that take
 * the stored objects. Any other kind reports a cancelled media load to a listener. The two typed
 * constructors fix the kind at 1 or 2 and put each argument in the slot that run() reads for that
 * kind.
 */
package app.dispatch;

import android.content.Context;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.impl.h1_2$a;
import com.chartboost.sdk.impl.s1_2;
import com.google.android.exoplayer2.source.j_2;

import loading.LoadEventInfo;
import loading.MediaLoadData;

public final class AdStartTask implements Runnable {
    /**
     * Selects the branch in run(); any value other than 0, 1 or 2 falls to the load-cancelled
     * branch.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object fourth;

    public final Object third;

    /**
     * The caller must store objects whose types match the casts in run() for the given kind, or
     * run() throws ClassCastException.
     */
    public AdStartTask(final Object first, final Object second, final Object fourth, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    public AdStartTask(final h1_2$a handler, final Context context, final com.chartboost.sdk.internal.Model.a_2 model, final String value) {
        this.kind = 1;
        this.first = handler;
        this.second = context;
        this.third = model;
        this.fourth = value;
    }

    /**
     * The first string goes into fourth and the second into second, which matches the argument
     * order case 2 uses when it calls s1_2.a.
     */
    public AdStartTask(final s1_2 target, final String firstText, final String secondText, final StartCallback startCallback) {
        this.kind = 2;
        this.first = target;
        this.fourth = firstText;
        this.second = secondText;
        this.third = startCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.chartboost.sdk.impl.b_2.a((Ad)this.first, (AdCallback)this.second, (String)this.fourth, (com.chartboost.sdk.impl.b_2)this.third);
                return;
            case 1:
                h1_2$a.a((h1_2$a)this.first, (Context)this.second, (com.chartboost.sdk.internal.Model.a_2)this.third, (String)this.fourth);
                return;
            case 2:
                s1_2.a((s1_2)this.first, (String)this.fourth, (String)this.second, (StartCallback)this.third);
                return;
            default: {
                // In the default branch, first supplies the two leading values (its fields a and
                // b) passed to onLoadCanceled, and second is the listener that receives them.
                final j_2.a_2 dispatcher = (j_2.a_2)this.first;
                final j_2 listener = (j_2)this.second;
                final LoadEventInfo loadEventInfo = (LoadEventInfo)this.fourth;
                final MediaLoadData mediaLoadData = (MediaLoadData)this.third;
                listener.onLoadCanceled(dispatcher.a, dispatcher.b, loadEventInfo, mediaLoadData);
                return;
            }
        }
    }
}
