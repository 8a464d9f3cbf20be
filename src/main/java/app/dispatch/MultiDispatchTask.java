/*
 * Bundles three objects and a kind into a Runnable whose run() casts the fields for that kind and
 * performs one action. Kind 0, kind 4 and the default branch forward their fields to static
 * methods. Kind 2 finishes setting up an RTSP transport. It stores the chosen transport string on
 * the listener behind the loadable's delegating listener. When the data channel has an interleaved
 * listener, it registers that listener on the client under the channel id. It then calls f() on
 * the enclosing instance.
 */
package app.dispatch;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.rtsp.f_2;
import com.google.android.exoplayer2.source.rtsp.g_2;
import com.inmobi.media.ab_2;
import com.inmobi.media.d6_2;
import com.inmobi.media.u6_2;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

import executor.TaskExecutor;

import org.json.JSONObject;

import store.DelegatingListener;

public final class MultiDispatchTask implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public MultiDispatchTask(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This constructor puts its string in third, which is where kinds 0 and 2 and the default
     * branch read a string argument.
     */
    public MultiDispatchTask(final Object first, final String third, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.chartboost.sdk.impl.b_2.a((AdCallback)this.first, (Ad)this.second, (String)this.third);
                return;
            case 1: {
                Objects.requireNonNull((AdsMediaSource.a_2)this.first);
                throw null;
            }
            case 2: {
                final com.google.android.exoplayer2.source.rtsp.b_2 loadable = (com.google.android.exoplayer2.source.rtsp.b_2)this.first;
                final String transport = (String)this.third;
                final com.google.android.exoplayer2.source.rtsp.a_2 dataChannel = (com.google.android.exoplayer2.source.rtsp.a_2)this.second;
                // The loadable's c field must be a DelegatingListener whose delegate is an
                // f_2.d_2; the transport is stored on it before any registration takes place.
                final f_2.d_2 listener = (f_2.d_2)((DelegatingListener)loadable.c).delegate;
                listener.c = transport;
                final g_2.b_2 interleavedListener = dataChannel.f();
                // Registration happens only when the data channel returns an interleaved listener.
                // In that case the client's map e gets it under the channel id and x on the
                // enclosing instance becomes true; f() runs either way.
                if (interleavedListener != null) {
                    final com.google.android.exoplayer2.source.rtsp.d_2 client = listener.this$0.f;
                    final int channelId = dataChannel.a();
                    client.l.e.put(channelId, interleavedListener);
                    listener.this$0.x = true;
                }
                listener.this$0.f();
                return;
            }
            case 3: {
                final TaskExecutor.PendingTask task = (TaskExecutor.PendingTask)this.first;
                final BlockingQueue<Runnable> queue = TaskExecutor.WORK_QUEUE;
                Objects.requireNonNull(task);
                throw null;
            }
            case 4:
                ab_2.a((ab_2)this.first, (u6_2)this.second, (JSONObject)this.third);
                return;
            default:
                // The default branch passes third before second, the reverse of the field order.
                d6_2.b((d6_2)this.first, (String)this.third, (String)this.second);
                return;
        }
    }
}
