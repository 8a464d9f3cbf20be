/*
 * Callback object that a cover-story fragment hands out as a Kotlin one-argument function. The
 * kind fixed at construction picks which fragment or presenter action runs, and every branch
 * ignores the argument passed to invoke.
 */
package app.story.cover;

import app.mvp.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.AnimationCoverImage;
import vn.braronex.app.peep.screen.story.base.cover.BaseCoverStoryFragment;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverView;

public final class CoverImageHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 shows the stored animation cover, 1 forwards a cover click,
     * and any other value asks the presenter to show cover loading.
     */
    public final int kind;
    public final BaseCoverStoryFragment target;

    public CoverImageHandler(BaseCoverStoryFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0: {
                BaseCoverStoryFragment fragment = target;
                AnimationCoverImage animationCoverImage = fragment.animationCoverImage;
                // Nothing is shown when the fragment has no animation cover stored yet, and the
                // call still returns Unit.
                if (animationCoverImage != null) {
                    fragment.showAnimationCover(animationCoverImage);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BaseCoverStoryFragment fragment = target;
                fragment.onCoverClicked();
                return Unit.INSTANCE;
            }
            default: {
                // The presenter is cast to StoryCoverView, so a fragment whose presenter is of
                // another type throws ClassCastException here.
                BaseFragment fragment = target;
                ((StoryCoverView) fragment.getPresenter()).showCoverLoading();
                return Unit.INSTANCE;
            }
        }
    }
}
