/*
 * Adapts MediaPlayer completion callbacks to one of two static handlers chosen by kind. Kind 0
 * goes to the t_2 handler and every other kind to the h9_2 handler, each given the stored target
 * and the finished player.
 */
package app.dispatch;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.t_2;
import com.inmobi.media.h9_2;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;

    public final Object target;

    /**
     * The target must have the type that the kind's branch casts to, or onCompletion throws
     * ClassCastException.
     */
    public CompletionListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0: {
                t_2.b((t_2)this.target, mediaPlayer);
                return;
            }
            default: {
                h9_2.a((h9_2)this.target, mediaPlayer);
                return;
            }
        }
    }
}
