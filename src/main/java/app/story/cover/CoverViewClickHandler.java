/*
 * Kotlin one-argument callback bound to a cover-story fragment. The kind fixed at construction
 * routes invoke to one presenter call: retry for 0, hiding the cover for 1, and showing likes for
 * any other value. The argument is ignored.
 */
package app.story.cover;

import app.mvp.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.screen.story.base.cover.BaseCoverStoryFragment;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverView;

public final class CoverViewClickHandler implements Function1 {
    public final int kind;
    public final BaseCoverStoryFragment target;

    public CoverViewClickHandler(BaseCoverStoryFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0: {
                // Each branch casts the presenter to StoryCoverView, so a fragment whose presenter
                // is not one throws ClassCastException when invoked.
                BaseFragment fragment = target;
                ((StoryCoverView) fragment.getPresenter()).showRetry();
                return Unit.INSTANCE;
            }
            case 1: {
                BaseFragment fragment = target;
                ((StoryCoverView) fragment.getPresenter()).hideCover();
                return Unit.INSTANCE;
            }
            default: {
                BaseFragment fragment = target;
                ((StoryCoverView) fragment.getPresenter()).showLikes();
                return Unit.INSTANCE;
            }
        }
    }
}
