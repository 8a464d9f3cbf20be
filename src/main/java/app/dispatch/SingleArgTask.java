/*
 * Carries one target and a kind in a Runnable; run() casts the target to the type that kind
 * expects and performs one action. Many kinds forward to a static method or a single instance
 * method. Others do the work inline: releasing a render view's surface, saving a persisted queue
 * to SharedPreferences, pausing an ad adapter's auto refresh, failing an expired inline ad, and
 * collapsing an author description. Kinds above 18 reach the default branch, which finishes a
 * reading countdown.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.ViewGroup;

import app.callbacks.RewardRepository;

import com.chartboost.sdk.impl.b6_2;
import com.chartboost.sdk.impl.l4_2;
import com.chartboost.sdk.impl.u0_2;
import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.inmobi.media.ab_2;
import com.inmobi.media.m1_2;
import com.inmobi.media.qc_2;
import com.inmobi.media.wd_2;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdAdapter;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInline;

import java.util.HashMap;
import java.util.Objects;

import app.listener2.PlayerControls;

import reader.ReadingPresenter;

import storage.PersistedQueue;

import video.SurfaceRenderView;

public final class SingleArgTask implements Runnable {
    /**
     * Chooses the branch; the target's runtime type must match that branch's cast, or run() throws
     * ClassCastException.
     */
    public final int kind;

    public final Object target;

    public SingleArgTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                b6_2.a((b6_2)this.target);
                return;
            }
            case 1: {
                l4_2.a((l4_2)this.target);
                return;
            }
            case 2: {
                u0_2.a((u0_2)this.target);
                return;
            }
            case 3: {
                ((DefaultDrmSession)this.target).a(null);
                return;
            }
            case 4: {
                final DashMediaSource dashMediaSource = (DashMediaSource)this.target;
                final int r = DashMediaSource.R;
                dashMediaSource.E();
                return;
            }
            case 5: {
                final SsMediaSource ssMediaSource = (SsMediaSource)this.target;
                final int c = SsMediaSource.C;
                ssMediaSource.x();
                return;
            }
            case 6: {
                ((PlayerControls)this.target).player.start();
                return;
            }
            case 7: {
                final SurfaceRenderView renderView = (SurfaceRenderView)this.target;
                final Surface surface = renderView.surface;
                if (surface != null) {
                    // Each listener receives the surface before release() is called on it.
                    for (final SurfaceRenderView.SurfaceListener listener : renderView.listeners) {
                        listener.onSurfaceReleased(surface);
                    }
                }
                final SurfaceTexture surfaceTexture = renderView.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a second run do nothing, since a null surface skips
                // the listeners and both release calls.
                renderView.surfaceTexture = null;
                renderView.surface = null;
                return;
            }
            case 8: {
                final PersistedQueue persistedQueue = (PersistedQueue)this.target;
                // Holding the items lock keeps the list from changing while it is joined and
                // written.
                synchronized (persistedQueue.items) {
                    final SharedPreferences.Editor edit = persistedQueue.preferences.edit();
                    final String key = persistedQueue.key;
                    final StringBuilder sb = new StringBuilder();
                    // Each item is followed by the separator, so items "a" and "b" with separator
                    // "," are stored as "a,b," with a trailing separator.
                    for (final String item : persistedQueue.items) {
                        sb.append(item);
                        sb.append(persistedQueue.separator);
                    }
                    // commit() writes synchronously on whatever thread runs this task.
                    edit.putString(key, sb.toString()).commit();
                    return;
                }
            }
            case 9: {
                final com.google.firebase.messaging.c_2.a_2 message = (com.google.firebase.messaging.c_2.a_2)this.target;
                message.a.getAction();
                message.a();
                return;
            }
            case 10: {
                ab_2.b((ab_2)this.target);
                return;
            }
            case 11: {
                com.inmobi.media.b6_2.d((com.inmobi.media.b6_2)this.target);
                return;
            }
            case 12: {
                m1_2.e((m1_2)this.target);
                return;
            }
            case 13: {
                qc_2.b((HashMap)this.target);
                return;
            }
            case 14: {
                wd_2.a((wd_2)this.target);
                return;
            }
            case 15: {
                final AdLifecycleListener.InteractionListener k = ((AdAdapter)this.target).k;
                // The auto refresh pause is reported only if an interaction listener is attached
                // to the adapter.
                if (k != null) {
                    k.onAdPauseAutoRefresh();
                }
                return;
            }
            case 16: {
                final BaseAd moPubInline = (MoPubInline)this.target;
                Objects.requireNonNull(moPubInline);
                // Logs an EXPIRED adapter event, then fails the ad through its c listener with
                // MoPubErrorCode.EXPIRED.
                MoPubLog.log(MoPubLog.AdapterLogEvent.EXPIRED, MoPubInline.ADAPTER_NAME, "time in seconds");
                moPubInline.c.onAdFailed(MoPubErrorCode.EXPIRED);
                return;
            }
            case 17: {
                ((RewardRepository.ResultCallback)this.target).onResult(null);
                return;
            }
            case 18: {
                final vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity authorInfoActivity = (vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity)this.target;
                final int zeroValue = vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity.ZERO_VALUE;
                // Long descriptions are collapsed to about 3.7 lines and the read-more button is shown.
                if (authorInfoActivity.getAuthorDescription().getLineCount() > 4) {
                    final ViewGroup.LayoutParams layoutParams = authorInfoActivity.getAuthorDescription().getLayoutParams();
                    // getHeight() and getLineCount() are ints, so the per-line height is truncated
                    // before scaling. For example, 505 px over 10 lines gives 50, and 50 × 3.7
                    // gives 185 px.
                    layoutParams.height = (int)(authorInfoActivity.getAuthorDescription().getHeight() / authorInfoActivity.getAuthorDescription().getLineCount() * 3.7);
                    authorInfoActivity.getAuthorDescription().setLayoutParams(layoutParams);
                    app.imageload.ViewUtils.show(authorInfoActivity.getBtnReadMore());
                    authorInfoActivity.getAuthorDescriptionLayout().setEnabled(true);
                    return;
                }
                // With four lines or fewer, the layout is disabled and the button hidden; the
                // view's height is left unchanged.
                authorInfoActivity.getAuthorDescriptionLayout().setEnabled(false);
                app.imageload.ViewUtils.hide(authorInfoActivity.getBtnReadMore());
                return;
            }
            default: {
                ((ReadingPresenter)this.target).onCountdownFinished(true);
                return;
            }
        }
    }
}
