/*
 * Kotlin one-argument callback bound to a cover-story fragment, whose kind picks one presenter
 * action and ignores the invoke argument. Kind 0 sets loading from the pager position, kind 1
 * shows progress, and any other kind shows the empty state.
 */
package app.story.cover;

import app.mvp.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.screen.story.base.cover.BaseCoverStoryFragment;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverView;

public final class CoverTabHandler implements Function1 {
    public final int kind;
    public final BaseCoverStoryFragment target;

    public CoverTabHandler(BaseCoverStoryFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0: {
                BaseCoverStoryFragment fragment = target;
                // Loading is true only while the cover pager is on its first page (index 0); a
                // current item of 2, for example, passes false.
                fragment.getPresenter().setLoading(fragment.getCoverPager().getCurrentItem() == 0);
                return Unit.INSTANCE;
            }
            case 1: {
                // The presenter is cast to StoryCoverView, so a presenter of another type throws
                // ClassCastException when this branch runs.
                BaseFragment fragment = target;
                ((StoryCoverView) fragment.getPresenter()).showProgress();
                return Unit.INSTANCE;
            }
            default: {
                BaseFragment fragment = target;
                ((StoryCoverView) fragment.getPresenter()).showEmpty();
                return Unit.INSTANCE;
            }
        }
    }
}
