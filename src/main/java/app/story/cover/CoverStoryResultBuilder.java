/*
 * Configures a ResultBuilder for one of three chapter requests, wiring callbacks that share the
 * stored presenter and chapter. Variant 0 handles the access check through
 * CoverStoryChapterHandler. Variant 1 handles the restore status through CoverStoryRestoreHandler
 * and CoverStoryErrorHandler. Any other value handles the unlock result through
 * CoverStoryPurchaseHandler.
 */
package app.story.cover;

import kotlin.jvm.functions.Function1;

import app.result.ResultBuilder;

import kotlin.Unit;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

/** Sets the success, finally and error callbacks of a chapter request. */
public final class CoverStoryResultBuilder implements Function1 {
    public final int variant;
    public final StoryCoverPresenter presenter;
    public final DetailedChapter chapter;

    public CoverStoryResultBuilder(StoryCoverPresenter presenter, DetailedChapter chapter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
        this.chapter = chapter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                StoryCoverPresenter presenter = this.presenter;
                DetailedChapter chapter = this.chapter;
                ResultBuilder result = (ResultBuilder) obj;
                result.onSuccess = new CoverStoryChapterHandler(presenter, chapter, 0);
                // Variant 0 sets no onComplete, so the builder's completion callback is left as it
                // was.
                result.onError = new ErrorDispatcherA(presenter, 0);
                return Unit.INSTANCE;
            case 1:
                StoryCoverPresenter presenter2 = this.presenter;
                DetailedChapter chapter2 = this.chapter;
                ResultBuilder result2 = (ResultBuilder) obj;
                result2.onSuccess = new CoverStoryRestoreHandler(presenter2, chapter2, 0);
                result2.onComplete = new CoverStoryRefreshHandler(presenter2, 1);
                // Error variant 2 never hides loading, so hiding it after this request depends on
                // the completion callback set just above.
                result2.onError = new CoverStoryErrorHandler(presenter2, 2);
                return Unit.INSTANCE;
            default:
                StoryCoverPresenter presenter3 = this.presenter;
                DetailedChapter chapter3 = this.chapter;
                ResultBuilder result3 = (ResultBuilder) obj;
                result3.onSuccess = new CoverStoryPurchaseHandler(presenter3, chapter3, 0);
                result3.onComplete = new LoadingHideCallback(presenter3, 1);
                result3.onError = new ErrorDispatcherA(presenter3, 2);
                return Unit.INSTANCE;
        }
    }
}
