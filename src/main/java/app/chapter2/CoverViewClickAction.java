/*
 * Sends one of three commands from the cover fragment to its presenter, chosen by the kind fixed
 * at construction. Kind 0 refreshes, kind 1 dismisses the dialog, and any other kind hides the
 * badge.
 */
package app.chapter2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;
import vn.braronex.app.peep.screen.story.cover.StoryCoverView;

public final class CoverViewClickAction implements Function1 {
    public final CoverStoryFragment fragment;
    public final int kind;
    
    @Override
    public final Object invoke(Object argument) {
        switch(kind) {
            case 0: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                ((StoryCoverView) fragment.getPresenter()).refresh();
                return Unit.INSTANCE;
            }
            case 1: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                ((StoryCoverView) fragment.getPresenter()).dismissDialog();
                return Unit.INSTANCE;
            }
            default: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                ((StoryCoverView) fragment.getPresenter()).hideBadge();
                return Unit.INSTANCE;
            }
        }
    }
    
    public CoverViewClickAction(CoverStoryFragment fragment, int kindArg) {
        this.kind = kindArg;
        this.fragment = fragment;
    }
}
