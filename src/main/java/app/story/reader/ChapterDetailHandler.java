/*
 * Acts as a single-method callback for PurchasePresenter, with the branch fixed by the mode given
 * at construction. Mode 0 sets up a ResultBuilder: success goes to a mode-1 instance of this
 * class, and error codes go to a ResultHandler. Mode 1 sends a fetched chapter title to the view.
 * Every other mode sends a full DetailedChapter. Each path returns Unit.INSTANCE, as a Kotlin
 * Function1 must.
 */
package app.story.reader;

import app.lambda.ResultHandler;

import kotlin.Unit;

import app.model.ChapterFetchResult;

import vn.braronex.app.peep.api.entity.DetailedChapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.result.ResultBuilder;

public final class ChapterDetailHandler implements Function1 {
    /**
     * Picks the branch of invoke; any value other than 0 or 1 falls to the DetailedChapter branch.
     */
    public final int mode;
    public final PurchasePresenter presenter;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                PurchasePresenter purchasePresenter = this.presenter;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // The success handler is this same class in mode 1, so one class covers both the
                // setup and the result.
                resultBuilder.onSuccess = new ChapterDetailHandler(purchasePresenter, 1);
                resultBuilder.onErrorCode = new ResultHandler(purchasePresenter, 17);
                return Unit.INSTANCE;
            case 1:
                ChapterFetchResult chapterFetchResult = (ChapterFetchResult) obj;
                Intrinsics.checkNotNullParameter(chapterFetchResult, "it");
                PurchaseView view = (PurchaseView) this.presenter.view;
                // A null view means the result is dropped without any error.
                if (view != null) {
                    view.showChapterTitle(chapterFetchResult.title);
                }
                return Unit.INSTANCE;
            default:
                DetailedChapter detailedChapter = (DetailedChapter) obj;
                Intrinsics.checkNotNullParameter(detailedChapter, "it");
                PurchaseView view2 = (PurchaseView) this.presenter.view;
                if (view2 != null) {
                    view2.showChapterDetail(detailedChapter);
                }
                return Unit.INSTANCE;
        }
    }

    public ChapterDetailHandler(PurchasePresenter purchasePresenter, int i) {
        this.mode = i;
        this.presenter = purchasePresenter;
    }
}
