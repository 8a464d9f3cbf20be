/*
 * Runs one of three fragment-level UI actions on the story cover screen, chosen by the kind fixed
 * at construction. Kind 0 replays the animated cover, kind 1 closes the reading screen, and any
 * other kind tells the presenter to hide loading.
 */
package app.chapter2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import vn.braronex.app.peep.api.entity.AnimationCoverImage;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;
import vn.braronex.app.peep.screen.story.cover.StoryCoverView;

public final class CoverImageAction implements Function1 {
    public final CoverStoryFragment fragment;
    public final int kind;
    
    @Override
    public final Object invoke(Object argument) {
        switch(kind) {
            case 0: {
                // The animated cover may not be loaded yet; in that case nothing is shown.
                AnimationCoverImage image = fragment.animationCoverImage;
                if (image != null) {
                    fragment.showAnimationCover(image);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                fragment.closeReadingScreen();
                return Unit.INSTANCE;
            }
            default: {
                int placeholder = CoverStoryFragment.PLACEHOLDER;
                ((StoryCoverView) fragment.getPresenter()).hideLoading();
                return Unit.INSTANCE;
            }
        }
    }
    
    public CoverImageAction(CoverStoryFragment fragment, int kindArg) {
        this.kind = kindArg;
        this.fragment = fragment;
    }
}
