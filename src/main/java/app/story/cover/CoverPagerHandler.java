/*
 * Kotlin one-argument callback bound to a cover-story fragment. Kind 0 hides the fragment's
 * animation error view and any other kind reports a menu click to its presenter; both branches
 * ignore the invoke argument.
 */
package app.story.cover;

import app.imageload.ViewUtils;
import app.mvp.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.screen.story.base.cover.BaseCoverStoryFragment;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverView;

public final class CoverPagerHandler implements Function1 {
    /**
     * Fixed at construction. Only 0 is matched explicitly, so every other value, negatives
     * included, falls to the menu branch.
     */
    public final int kind;
    public final BaseCoverStoryFragment target;

    public CoverPagerHandler(BaseCoverStoryFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0: {
                BaseCoverStoryFragment fragment = target;
                ViewUtils.hide(fragment.getAnimationErrorView());
                return Unit.INSTANCE;
            }
            default: {
                BaseFragment fragment = target;
                ((StoryCoverView) fragment.getPresenter()).onMenuClicked();
                return Unit.INSTANCE;
            }
        }
    }
}
