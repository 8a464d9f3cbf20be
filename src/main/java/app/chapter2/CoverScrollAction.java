/*
 * Two fragment UI actions on the story cover screen, chosen by the kind fixed at construction.
 * Kind 0 switches to the first tab, and any other kind asks the presenter to disable the cover's
 * buttons.
 */
package app.chapter2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;
import vn.braronex.app.peep.screen.story.cover.StoryCoverView;

public final class CoverScrollAction implements Function1 {
    public final CoverStoryFragment fragment;
    public final int kind;
    
    @Override
    public final Object invoke(Object argument) {
        switch(kind) {
            case 0: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                // Tab index 0 is the first tab; CoverToolbarAction kind 1 selects index 1.
                fragment.selectTab(0);
                return Unit.INSTANCE;
            }
            default: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                ((StoryCoverView) fragment.getPresenter()).disableButtons();
                return Unit.INSTANCE;
            }
        }
    }
    
    public CoverScrollAction(CoverStoryFragment fragment, int kindArg) {
        this.kind = kindArg;
        this.fragment = fragment;
    }
}
