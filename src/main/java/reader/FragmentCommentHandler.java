/*
 * Implements a click-style Function1 that is bound to a BaseReadingFinishFragment and forwards to
 * the fragment's ReadingFinishPresenter, according to a kind fixed at construction. Kind 0 takes a
 * View and triggers a like, and kind 1 triggers a share. Any other kind takes a Comment, checks
 * that it is non-null and opens the comments. No branch reads anything else from its argument, and
 * each call returns Unit.
 */
package reader;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.Comment;
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;

public final class FragmentCommentHandler implements Function1 {
    public final int kind;
    public final BaseReadingFinishFragment fragment;

    public FragmentCommentHandler(BaseReadingFinishFragment baseReadingFinishFragment, int kind) {
        this.kind = kind;
        this.fragment = baseReadingFinishFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                int defaultIndex = BaseReadingFinishFragment.DEFAULT_INDEX;
                ((ReadingFinishPresenter) this.fragment.getPresenter()).onLikeClick();
                break;
            }
            case 1: {
                View view = (View) obj;
                int defaultIndex = BaseReadingFinishFragment.DEFAULT_INDEX;
                ((ReadingFinishPresenter) this.fragment.getPresenter()).onShareClick();
                break;
            }
            default: {
                // The default branch casts its argument to a Comment, not a View, so the caller
                // must pass the comment item here.
                Comment comment = (Comment) obj;
                int defaultIndex = BaseReadingFinishFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(comment, "it");
                ((ReadingFinishPresenter) this.fragment.getPresenter()).openComments();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
