// Library-only branches and imports cut from b0_2.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.impl.j3_2;
import com.chartboost.sdk.impl.o0_2;
import com.chartboost.sdk.impl.v4;
import com.chartboost.sdk.impl.z4_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.a_2$e;
import com.inmobi.media.b2_2;
import com.inmobi.media.g8_2;
import com.inmobi.media.gc_2;
import com.inmobi.media.ib_2;
import com.inmobi.media.k6_2;
import com.inmobi.media.kb_2;
import com.inmobi.media.qd_2;
import com.inmobi.media.z7_2;

import common.Conditions;
import common.Logger;
import source.PlaybackState;
import source.PlaylistTimeline;
import sync.Updater;

            /**
             * Each case casts d and e_4 to the pair of types its kind expects and hands them on,
             * mostly to a static helper of that type; a kind paired with the wrong objects fails
             * with a ClassCastException at the cast.
             */
            case 0:
                g_2.a_2.j((g_2.a_2) d, (Exception) e_4);
                return;
            case 1:
                j3_2.a((InterstitialCallback) d, (Interstitial) e_4);
                return;
            case 2:
                o0_2.e((BannerCallback) d, (Banner) e_4);
                return;
            case 3:
                v4.b((RewardedCallback) d, (Rewarded) e_4);
                return;
            case 4:
                z4_2.a((StartCallback) d, (StartError) e_4);
                return;
            case 5:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) d;
                JobParameters jobParameters = (JobParameters) e_4;
                int classConstant = JobInfoSchedulerService.c;
                /**
                 * The job is reported finished with false, so it is not rescheduled.
                 */
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 6:
                com.google.android.exoplayer2.k_2 player = (com.google.android.exoplayer2.k_2) d;
                com.google.android.exoplayer2.m_2.d_2 update = (com.google.android.exoplayer2.m_2.d_2) e_4;
                /**
                 * The update's c count is taken off H, and the rest waits until H is back at zero,
                 * so several updates can be pending at once; for example, H of 2 minus c of 1
                 * leaves 1 and nothing is applied yet.
                 */
                player.H -= update.c;
                /**
                 * Flags d and f decide whether e and g are taken over; J is set whenever e is
                 * taken over and stays set until the next apply.
                 */
                if (update.d) {
                    player.I = update.e;
                    player.J = true;
                }
                if (update.f) {
                    player.K = update.g;
                }
                // Only apply the update once all pending operations are acknowledged.
                if (player.H == 0) {
                    f0_2 timeline = update.b.timeline;
                    // Going from a current timeline whose r() is false to a new one whose r() is
                    // true resets k0 to -1 and l0 to 0.
                    if (!player.j0.timeline.r() && timeline.r()) {
                        player.k0 = -1;
                        player.l0 = 0;
                    }
                    if (!timeline.r()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // The new timeline must hold one entry per element of o, and each element
                        // then gets the entry at its own index.
                        Conditions.check(timelines.size() == player.o.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            player.o.get(index).b = (f0_2) timelines.get(index);
                        }
                    }
                    // position keeps this start value unless a discontinuity below resolves one.
                    long position = -9223372036854775807L;
                    if (player.J) {
                        // An update on the same period at the same position as j0 reports no
                        // discontinuity.
                        if (update.b.periodId.equals(player.j0.periodId) && update.b.startPosition == player.j0.position) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            // With r() true or an ad period, the start position is used as it is;
                            // otherwise P resolves it against the new timeline.
                            if (timeline.r() || update.b.periodId.isAd()) {
                                position = update.b.startPosition;
                            } else {
                                PlaybackState state = update.b;
                                position = player.P(timeline, state.periodId, state.startPosition);
                            }
                        }
                    } else {
                        // Without J no discontinuity is passed on.
                        discontinuity = false;
                    }
                    // J is cleared before Y, so the next update starts from false.
                    player.J = false;
                    player.Y(update.b, 1, player.K, false, discontinuity, player.I, position, -1);
                    return;
                }
                return;
            case 7:
                com.google.android.exoplayer2.m_2 handler = (com.google.android.exoplayer2.m_2) d;
                com.google.android.exoplayer2.y_2 message = (com.google.android.exoplayer2.y_2) e_4;
                /**
                 * A null handler throws a NullPointerException before b is called.
                 */
                Objects.requireNonNull(handler);
                try {
                    handler.b(message);
                    return;
                } catch (ExoPlaybackException exception) {
                    // A playback exception from b is logged, then rethrown wrapped in a
                    // RuntimeException.
                    Logger.error("Unexpected error delivering message on external thread.", exception);
                    throw new RuntimeException(exception);
                }
            case 9:
                Objects.requireNonNull((AdsMediaSource.a_2) d);
                throw null;
            case 10:
                a_2$e.a((g8_2) d, (com.inmobi.ads.controllers.a_2) e_4);
                return;
            case 11:
                com.inmobi.ads.controllers.b_2.b((com.inmobi.ads.controllers.b_2) d, (AdMetaInfo) e_4);
                return;
            case 12:
                com.inmobi.ads.controllers.e_2.q((com.inmobi.ads.controllers.e_2) d, (Map) e_4);
                return;
            case 13:
                com.inmobi.ads.controllers.e_2.l((com.inmobi.ads.controllers.e_2) d,
                        (com.inmobi.ads.banner.a_2) e_4);
                return;
            case 14:
                gc_2.b((String) d, (Map) e_4);
                return;
            case 15:
                ib_2.a((ib_2) d, (kb_2) e_4);
                return;
            case 16:
                k6_2.a((k6_2) d, (b2_2) e_4);
                return;
            case 17:
                z7_2.a((z7_2) d, (qd_2) e_4);
                return;
            case 18:
                ((Updater.Callback) d).onResult((List) e_4);
                return;

