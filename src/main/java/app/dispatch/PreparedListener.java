/*
 * Handles MediaPlayer prepared callbacks. Kind 0 forwards to a static handler. Any other kind
 * treats the target as a ResultHandler: it logs, starts playback unless that handler is paused,
 * and turns on looping.
 */
package app.dispatch;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.t_2;

import app.util.ResultHandler;

import logging.AppLog;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;

    public final Object target;

    public PreparedListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0: {
                t_2.a((t_2)this.target, mediaPlayer);
                return;
            }
            default: {
                final ResultHandler resultHandler = (ResultHandler)this.target;
                AppLog.INSTANCE.debug("setOnPreparedListener start", new Object[0]);
                // A paused handler skips start() but still gets looping set, so playback loops
                // once it is started later.
                if (!resultHandler.paused) {
                    mediaPlayer.start();
                }
                // Looping is set on resultHandler.player, not on the mediaPlayer argument of this
                // callback.
                resultHandler.player.setLooping(true);
                return;
            }
        }
    }
}
