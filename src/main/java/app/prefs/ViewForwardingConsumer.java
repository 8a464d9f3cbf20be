/*
 * Adapts a Kotlin one-argument function to the RxJava Consumer interface. accept switches on kind
 * across cases 0 to 23 and a default; each branch hands the value to the callback once and
 * returns, discarding the callback's result. Some branches first read a static value from a view,
 * screen or activity class, but that read never changes what is forwarded.
 */
package app.prefs;

import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment;
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity;
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity;
import vn.braronex.app.peep.view.CroutonView;
import vn.braronex.app.peep.view.LayoutViewNovel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Only final fields are read in accept, so the object stays unchanged however often or from
 * however many threads it is called.
 */
public final class ViewForwardingConsumer implements Consumer {
    /**
     * Values above 23 or below 0 fall to default, whose body matches case 23 exactly.
     */
    public final int kind;
    /**
     * Called once per value; if null, accept throws a NullPointerException at invoke.
     */
    public final Function1 callback;

    /**
     * Arguments arrive as callback then kind; nothing is validated.
     */
    public ViewForwardingConsumer(final Function1 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(final Object o) {
        // Example: kind 99 runs the default branch, reading LayoutViewNovel.DEFAULT_VALUE as case
        // 23 does, and then calls callback.invoke(o) once, just as kind 0 would.
        switch (this.kind) {
            default: {
                final Function1 callback = this.callback;
                final int defaultValue = LayoutViewNovel.DEFAULT_VALUE;
                callback.invoke(o);
                // Each branch returns; without that, execution would fall into the next case and
                // the callback would run again.
                return;
            }
            case 23: {
                final Function1 callback = this.callback;
                final int defaultValue = LayoutViewNovel.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 22: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 21: {
                final Function1 callback = this.callback;
                // Case 21 reads CroutonView.DEFAULT_VALUE; the value passed on is still o
                // unchanged.
                final int defaultValue = CroutonView.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 20: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 19: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 18: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 17: {
                final Function1 callback = this.callback;
                // Case 17 reads EvreNixActivity.DEFAULT_VALUE and case 16 reads
                // VideoRewardActivity.DEFAULT_VALUE, then each forwards o unchanged.
                final int defaultValue = EvreNixActivity.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 16: {
                final Function1 callback = this.callback;
                final int defaultValue = VideoRewardActivity.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 15: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 14: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 13: {
                final Function1 callback = this.callback;
                final int defaultValue = NovelTopPageFragment.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 12: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 11: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 10: {
                final Function1 callback = this.callback;
                // Cases 8, 9 and 10 are identical, each reading
                // ReadingNormalStoryFragment.ZERO_INDEX before forwarding.
                final int zeroIndex = ReadingNormalStoryFragment.ZERO_INDEX;
                callback.invoke(o);
                return;
            }
            case 9: {
                final Function1 callback = this.callback;
                final int zeroIndex = ReadingNormalStoryFragment.ZERO_INDEX;
                callback.invoke(o);
                return;
            }
            case 8: {
                final Function1 callback = this.callback;
                final int zeroIndex = ReadingNormalStoryFragment.ZERO_INDEX;
                callback.invoke(o);
                return;
            }
            case 7: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 6: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 5: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 4: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 3: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 2: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 1: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 0: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
        }
    }
}
