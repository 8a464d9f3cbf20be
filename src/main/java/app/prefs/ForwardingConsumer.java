/*
 * Adapts a Kotlin one-argument function to the RxJava Consumer interface, so it can be passed to
 * subscribe or doOnNext. accept switches on the stored kind, but each of the 29 numbered branches
 * (0 to 28) and the default hands the value to the callback once and returns. Whatever the
 * callback returns is discarded. Some branches first read a static value from a screen class, but
 * every branch ends in the same call with o unchanged.
 */
package app.prefs;

import vn.braronex.app.peep.screen.comment.CommentActivity;
import vn.braronex.app.peep.screen.imagedetail.ImageBonusDetailActivity;
import vn.braronex.app.peep.screen.recommend.RecommendStoryFragment;
import vn.braronex.app.peep.screen.splash.SplashActivity;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * accept only reads the two final fields, so calling it repeatedly or from several threads changes
 * nothing in this object.
 */
public final class ForwardingConsumer implements Consumer {
    /**
     * Selects a branch in accept; values outside 0 to 28, negatives included, fall to default,
     * which forwards exactly like the numbered cases.
     */
    public final int kind;
    /**
     * Called once per accepted value; if it is null, accept fails with a NullPointerException at
     * the invoke call.
     */
    public final Function1 callback;

    /**
     * Arguments come callback first, kind second, the reverse of the field assignments; neither is
     * checked.
     */
    public ForwardingConsumer(final Function1 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(final Object o) {
        // Example: kind 27 reads ReadingWebToonFragment.companion and kind 0 reads nothing extra,
        // yet both end by calling callback.invoke(o) exactly once and returning.
        switch (this.kind) {
            default: {
                final Function1 callback = this.callback;
                // The callback's return value is dropped, since Consumer.accept returns nothing.
                callback.invoke(o);
                // Each branch returns; without it control would fall through into the next case
                // and invoke the callback again.
                return;
            }
            case 28: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 27: {
                final Function1 callback = this.callback;
                final ReadingWebToonFragment.Companion companion = ReadingWebToonFragment.companion;
                callback.invoke(o);
                return;
            }
            case 26: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 25: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 24: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 23: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 22: {
                final Function1 callback = this.callback;
                final int zeroIndex = ReadingNormalStoryFragment.ZERO_INDEX;
                callback.invoke(o);
                return;
            }
            case 21: {
                final Function1 callback = this.callback;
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
                callback.invoke(o);
                return;
            }
            case 16: {
                final Function1 callback = this.callback;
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
                final int defaultValue = SplashActivity.DEFAULT_FLAG;
                callback.invoke(o);
                return;
            }
            case 10: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 9: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 8: {
                final Function1 callback = this.callback;
                final int defaultValue = RecommendStoryFragment.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 7: {
                final Function1 callback = this.callback;
                final int defaultValue = RecommendStoryFragment.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 6: {
                final Function1 callback = this.callback;
                // Cases 6, 7 and 8 have identical bodies, each reading
                // RecommendStoryFragment.DEFAULT_VALUE before forwarding.
                final int defaultValue = RecommendStoryFragment.DEFAULT_VALUE;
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
                final int defaultValue = ImageBonusDetailActivity.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 2: {
                final Function1 callback = this.callback;
                final int defaultValue = CommentActivity.DEFAULT_VALUE;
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
                // Case 0 is listed last, but order does not matter: every case returns, so kind 0
                // jumps straight here and runs only this body.
                callback.invoke(o);
                return;
            }
        }
    }
}
