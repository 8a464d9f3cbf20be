/*
 * Two callbacks around a chapter's restore status, chosen by variant. Variant 0 is a success
 * handler: it stores the ChapterItem as the presenter's access state, copies its count into the
 * story and asks the view to show the chapter. Any other variant configures a ResultBuilder
 * instead. Success goes to CoverStoryPurchaseHandler, completion to LoadingHideCallback and errors
 * to ErrorDispatcherA.
 */
package app.story.cover;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.model.ChapterItem;

import app.result.ResultBuilder;

import kotlin.Unit;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

public final class CoverStoryRestoreHandler implements Function1 {
    public final int variant;
    public final StoryCoverPresenter presenter;
    public final DetailedChapter chapter;

    public CoverStoryRestoreHandler(StoryCoverPresenter presenter, DetailedChapter chapter, int variant) {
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
                ChapterItem restoreStatus = (ChapterItem) obj;
                // accessState is assigned before the story check, so it is kept even if the
                // uninitialised story makes the call throw.
                presenter.accessState = restoreStatus;
                Story story = presenter.story;
                if (story == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                story.restoreCount = restoreStatus.count;
                StoryCoverView storyCoverView = (StoryCoverView) presenter.view;
                if (storyCoverView != null) {
                    // showChapter receives the story already carrying the new restoreCount.
                    storyCoverView.showChapter(chapter, story);
                }
                return Unit.INSTANCE;
            default:
                StoryCoverPresenter presenter2 = this.presenter;
                DetailedChapter chapter2 = this.chapter;
                ResultBuilder result = (ResultBuilder) obj;
                result.onSuccess = new CoverStoryPurchaseHandler(presenter2, chapter2, 1);
                result.onComplete = new LoadingHideCallback(presenter2, 2);
                result.onError = new ErrorDispatcherA(presenter2, 3);
                return Unit.INSTANCE;
        }
    }
}
