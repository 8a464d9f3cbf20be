package app.prefs;

import vn.braronex.app.peep.screen.comment.CommentActivity;
import vn.braronex.app.peep.screen.imagedetail.ImageBonusDetailActivity;
import vn.braronex.app.peep.screen.recommend.RecommendStoryFragment;
import vn.braronex.app.peep.screen.splash.SplashActivity;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment;

/**
 * Forwards each accepted value to the callback unchanged and discards the callback's result. kind
 * picks a branch, but every branch ends in the same call, including default for values outside 0
 * to 28.
 */
public final class ForwardingConsumer implements ph.d_2 {
    public final int kind;
    public final dj.l_2 callback;

    /**
     * Neither argument is checked here. A null callback fails on the first accept, not at
     * construction.
     */
    public ForwardingConsumer(final dj.l_2 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(final Object o) {
        // Some branches read a static field of a screen class before forwarding. A static field
        // that is not a compile-time constant initializes its declaring class on first read.
        // Dropping such a read may therefore change when that class starts up relative to the
        // callback.
        switch (this.kind) {
            default: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 28: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 27: {
                final dj.l_2 callback = this.callback;
                // This branch reads the ReadingWebToonFragment companion before the callback runs.
                final ReadingWebToonFragment.Companion companion = ReadingWebToonFragment.companion;
                callback.invoke(o);
                return;
            }
            case 26: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 25: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 24: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 23: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 22: {
                final dj.l_2 callback = this.callback;
                // This branch reads ReadingNormalStoryFragment.ZERO_INDEX before forwarding.
                final int zeroIndex = ReadingNormalStoryFragment.ZERO_INDEX;
                callback.invoke(o);
                return;
            }
            case 21: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 20: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 19: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 18: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 17: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 16: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 15: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 14: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 13: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 12: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 11: {
                final dj.l_2 callback = this.callback;
                // This branch reads SplashActivity.DEFAULT_VALUE before forwarding.
                final int defaultValue = SplashActivity.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 10: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 9: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 8: {
                final dj.l_2 callback = this.callback;
                // Cases 6, 7 and 8 all read the same RecommendStoryFragment field before
                // forwarding.
                final int defaultValue = RecommendStoryFragment.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 7: {
                final dj.l_2 callback = this.callback;
                final int defaultValue = RecommendStoryFragment.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 6: {
                final dj.l_2 callback = this.callback;
                final int defaultValue = RecommendStoryFragment.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 5: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 4: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 3: {
                final dj.l_2 callback = this.callback;
                final int defaultValue = ImageBonusDetailActivity.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 2: {
                final dj.l_2 callback = this.callback;
                final int defaultValue = CommentActivity.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 1: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 0: {
                final dj.l_2 callback = this.callback;
                callback.invoke(o);
                return;
            }
        }
    }
}
