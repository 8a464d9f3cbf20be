/*
 * Dispatches one of three callbacks for PurchasePresenter, chosen by a fixed mode. Mode 0 sets up
 * a ResultBuilder: success goes to a StoreProductsHandler in mode 2, which stores the store state,
 * and completion runs a mode-0 PurchaseCompletionAction. Mode 1 shows a chosen NovelChapter on the
 * view. Any other mode takes an Integer error code and asks the view to retry.
 */
package app.story.reader;

import app.mvp.BasePresenter;

import kotlin.Unit;

import vn.braronex.app.peep.api.entity.NovelChapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.result.ResultBuilder;

public final class ChapterSelectionHandler implements Function1 {
    public final int mode;
    public final PurchasePresenter presenter;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                PurchasePresenter purchasePresenter = this.presenter;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                resultBuilder.onSuccess = new StoreProductsHandler(purchasePresenter, 2);
                resultBuilder.onComplete = new PurchaseCompletionAction(purchasePresenter, 0);
                return Unit.INSTANCE;
            case 1:
                NovelChapter chapter = (NovelChapter) obj;
                Intrinsics.checkNotNullParameter(chapter, "it");
                PurchaseView view = (PurchaseView) this.presenter.view;
                if (view != null) {
                    view.showSelectedChapter(chapter);
                }
                return Unit.INSTANCE;
            // Every mode except 0 and 1 lands here. The Integer argument is only cast and unboxed,
            // so a non-Integer throws ClassCastException, and every code leads to the same retry
            // prompt.
            default:
                ((Integer) obj).intValue();
                BasePresenter basePresenter = this.presenter;
                PurchaseView view2 = (PurchaseView) basePresenter.view;
                if (view2 != null) {
                    view2.onRetry();
                }
                return Unit.INSTANCE;
        }
    }

    public ChapterSelectionHandler(PurchasePresenter purchasePresenter, int i) {
        this.mode = i;
        this.presenter = purchasePresenter;
    }
}
