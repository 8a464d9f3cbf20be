/*
 * Three cover-screen UI actions tied to the fragment, chosen by the kind fixed at construction.
 * Kind 0 hides the animation error view directly. Kind 1 re-enables the buttons, and any other
 * kind shows cover loading, both through the presenter.
 */
package app.chapter2;

import app.imageload.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;
import vn.braronex.app.peep.screen.story.cover.StoryCoverView;

public final class CoverViewTapAction implements Function1 {
    public final CoverStoryFragment fragment;
    public final int kind;
    
    @Override
    public final Object invoke(Object argument) {
        switch(kind) {
            case 0: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                // This branch acts on the fragment's own view through ViewUtils, not on the
                // presenter.
                ViewUtils.hide(fragment.getAnimationError());
                return Unit.INSTANCE;
            }
            case 1: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                ((StoryCoverView) fragment.getPresenter()).enableButtons();
                return Unit.INSTANCE;
            }
            default: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                ((StoryCoverView) fragment.getPresenter()).showCoverLoading();
                return Unit.INSTANCE;
            }
        }
    }
    
    public CoverViewTapAction(CoverStoryFragment fragment, int kindArg) {
        this.kind = kindArg;
        this.fragment = fragment;
    }
}
