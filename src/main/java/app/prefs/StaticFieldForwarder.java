/*
 * Adapts a Kotlin one-argument function to the RxJava Consumer interface. accept switches on kind,
 * 0 through 19 plus a default, and every branch passes the value to the callback once and returns,
 * dropping the callback's result. Several branches first read a static member of a screen or view
 * class, such as NotifiedCommentView.DEFAULT_HEIGHT or StoreFragment.companion, before forwarding.
 */
package app.prefs;

import account.AccountPresenterImpl;
import vn.braronex.app.peep.screen.quest.tab.QuestChildFragment;
import vn.braronex.app.peep.screen.store.StoreFragment;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment;
import vn.braronex.app.peep.screen.toppage.FIAMVideo;
import vn.braronex.app.peep.screen.videoreward.VideoRewardRentalChapterActivity;
import vn.braronex.app.peep.view.ItemLoginBonusView;
import vn.braronex.app.peep.view.NotifiedCommentView;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * accept reads only the two final fields, so repeated or concurrent calls leave this object
 * unchanged.
 */
public final class StaticFieldForwarder implements Consumer {
    /**
     * Any int is valid; values above 19 or negative take the default branch, which forwards just
     * like case 0.
     */
    public final int kind;
    /**
     * Invoked once per value; a null callback surfaces as a NullPointerException inside accept.
     */
    public final Function1 callback;

    /**
     * Parameter order is callback then kind, opposite to the assignment order; the stored values
     * never change after construction.
     */
    public StaticFieldForwarder(final Function1 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(final Object o) {
        // Example: kind 13 reads AccountPresenterImpl.EMPTY_SCOPES and kind 2 reads nothing, yet
        // both call callback.invoke(o) once and return.
        switch (this.kind) {
            default: {
                final Function1 callback = this.callback;
                callback.invoke(o);
                // Each branch returns, so control never falls through into the next case and the
                // callback is never called twice.
                return;
            }
            case 19: {
                final Function1 callback = this.callback;
                final int height = NotifiedCommentView.DEFAULT_HEIGHT;
                callback.invoke(o);
                return;
            }
            case 18: {
                final Function1 callback = this.callback;
                final int margin = ItemLoginBonusView.DEFAULT_MARGIN;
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
                final int defaultValue = VideoRewardRentalChapterActivity.DEFAULT_VALUE;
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
                final String[] emptyScopes = AccountPresenterImpl.EMPTY_SCOPES;
                callback.invoke(o);
                return;
            }
            case 12: {
                final Function1 callback = this.callback;
                final int defaultValue = FIAMVideo.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
            case 11: {
                final Function1 callback = this.callback;
                final ReadingWebToonFragment.Companion companion = ReadingWebToonFragment.companion;
                callback.invoke(o);
                return;
            }
            case 10: {
                final Function1 callback = this.callback;
                // Cases 9 and 10 have identical bodies, each reading
                // ReadingNormalStoryFragment.ZERO_INDEX.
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
                // StoreFragment.companion is read into a local before forwarding; o is passed on
                // unchanged.
                final StoreFragment.Companion companion = StoreFragment.companion;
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
                final int count = QuestChildFragment.DEFAULT_COUNT;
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
