/*
 * Maps an int fixed at construction to one of four cover-screen actions and runs it on invoke,
 * ignoring the argument. Three of the actions call the fragment's presenter cast to
 * StoryCoverContract; the fourth switches the fragment to tab 0.
 */
package app.story.cover;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import vn.braronex.app.peep.screen.story.base.cover.BaseCoverStoryFragment;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverContract;

/** Click callbacks of the cover screen; {@code variant} selects the action. */
public final class CoverStoryActionHandler implements Function1 {
    public final int variant;
    public final BaseCoverStoryFragment fragment;

    public CoverStoryActionHandler(BaseCoverStoryFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((StoryCoverContract) this.fragment.getPresenter()).showPurchase();
                return Unit.INSTANCE;
            case 1:
                this.fragment.selectTab(0);
                return Unit.INSTANCE;
            case 2:
                ((StoryCoverContract) this.fragment.getPresenter()).disableButtons();
                return Unit.INSTANCE;
            // Any variant other than 0, 1 and 2, negative values included, lands here and calls
            // showError.
            default:
                ((StoryCoverContract) this.fragment.getPresenter()).showError();
                return Unit.INSTANCE;
        }
    }
}
