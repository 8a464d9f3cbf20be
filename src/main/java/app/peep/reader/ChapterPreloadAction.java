/*
 * Kind 0 hands the images of a received ChapterPreload to the presenter for preloading. Any other
 * kind, on a Long tick, hides loading, resumes auto-tap and clears interAdLoading, then reloads
 * the chapter when the story is a user story.
 */
package app.peep.reader;

import vn.braronex.app.peep.api.entity.ChapterPreload;
import kotlin.Unit;
import reader.ResultHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterPreloadAction implements Function1 {
    public final int kind;
    public final ChapterViewerPresenter presenter;

    public ChapterPreloadAction(ChapterViewerPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        ChapterViewerPresenter presenter = this.presenter;
        switch(this.kind) {
            case 0: {
                // Throws NullPointerException on a null preload.
                Intrinsics.checkNotNullParameter(((ChapterPreload)arg), "it");
                presenter.preloadImages(((ChapterPreload)arg).images);
                return Unit.INSTANCE;
            }
            default: {
                Long tick = (Long)arg;
                ResultHandler view = (ResultHandler)presenter.view;
                if(view != null) {
                    view.hideLoading();
                }
                presenter.autoTapController.resume();
                presenter.interAdLoading = false;
                // The reload runs only after the flags above are reset.
                if(presenter.story().isUserStory()) {
                    presenter.reloadChapter2();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
