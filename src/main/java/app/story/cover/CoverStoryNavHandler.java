/*
 * Maps an int fixed at construction to one of three cover-screen actions and runs it on invoke,
 * ignoring the argument. Two of the actions call the fragment's presenter through
 * StoryCoverContract; the third selects tab 1.
 */
package app.story.cover;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import vn.braronex.app.peep.screen.story.base.cover.BaseCoverStoryFragment;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverContract;

/** Click callbacks of the cover screen; {@code variant} selects the action. */
public final class CoverStoryNavHandler implements Function1 {
    public final int variant;
    public final BaseCoverStoryFragment fragment;

    public CoverStoryNavHandler(BaseCoverStoryFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((StoryCoverContract) this.fragment.getPresenter()).hideEmpty();
                return Unit.INSTANCE;
            case 1:
                this.fragment.selectTab(1);
                return Unit.INSTANCE;
            // Any variant other than 0 and 1 ends here and calls showRetry.
            default:
                ((StoryCoverContract) this.fragment.getPresenter()).showRetry();
                return Unit.INSTANCE;
        }
    }
}
