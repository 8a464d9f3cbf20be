/*
 * Three fragment UI actions on the story cover screen, chosen by the kind fixed at construction.
 * Kind 0 hides the progress indicator, kind 1 selects the second tab, and any other kind shows the
 * retry state through the presenter.
 */
package app.chapter2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;
import vn.braronex.app.peep.screen.story.cover.StoryCoverView;

public final class CoverToolbarAction implements Function1 {
    public final CoverStoryFragment fragment;
    public final int kind;
    
    @Override
    public final Object invoke(Object argument) {
        switch(kind) {
            case 0: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                ((StoryCoverView) fragment.getPresenter()).hideProgress();
                return Unit.INSTANCE;
            }
            case 1: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                // Index 1 is the second tab; CoverScrollAction kind 0 selects index 0.
                fragment.selectTab(1);
                return Unit.INSTANCE;
            }
            default: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                ((StoryCoverView) fragment.getPresenter()).showRetry();
                return Unit.INSTANCE;
            }
        }
    }
    
    public CoverToolbarAction(CoverStoryFragment fragment, int kindArg) {
        this.kind = kindArg;
        this.fragment = fragment;
    }
}
