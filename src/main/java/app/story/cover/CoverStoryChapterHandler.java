/*
 * Success callbacks for chapter requests, where the type of the invoke argument depends on the
 * variant. Variant 0 receives a ChapterAccess and scans its read methods for the type "wait_free".
 * If one is found, it hides the content and opens the chapter; otherwise it hands the whole access
 * object to the view. Any other variant receives a NovelChapter, hides loading and passes it with
 * the stored chapter to presenter.onChapterUnlocked. View calls are skipped while presenter.view
 * is null, but openChapter and onChapterUnlocked still run.
 */
package app.story.cover;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.model.ChapterAccess;
import app.model.ReadMethod;

import kotlin.Unit;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.NovelChapter;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

public final class CoverStoryChapterHandler implements Function1 {
    public final int variant;
    public final StoryCoverPresenter presenter;
    public final DetailedChapter chapter;

    public CoverStoryChapterHandler(StoryCoverPresenter presenter, DetailedChapter chapter, int variant) {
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
                ChapterAccess readMethodsAndCurrency = (ChapterAccess) obj;
                Iterator<ReadMethod> it = readMethodsAndCurrency.readMethods.iterator();
                ReadMethod waitFree = null;
                while (it.hasNext()) {
                    ReadMethod next = it.next();
                    // areEqual tolerates null, so a read method with a null type never matches.
                    // The loop stops at the first match, and an empty list leaves waitFree null,
                    // which leads to showAccessState.
                    if (Intrinsics.areEqual(next.type, "wait_free")) {
                        waitFree = next;
                        break;
                    }
                }
                // A wait-free read method lets the chapter open directly.
                if (waitFree != null) {
                    StoryCoverView storyCoverView = (StoryCoverView) presenter.view;
                    if (storyCoverView != null) {
                        storyCoverView.hideContent();
                    }
                    // This runs whether or not a view is attached, so opening the chapter does not
                    // depend on hiding the content.
                    presenter.openChapter(chapter);
                } else {
                    StoryCoverView storyCoverView2 = (StoryCoverView) presenter.view;
                    if (storyCoverView2 != null) {
                        storyCoverView2.showAccessState(readMethodsAndCurrency);
                    }
                }
                return Unit.INSTANCE;
            default:
                StoryCoverPresenter presenter2 = this.presenter;
                DetailedChapter chapter2 = this.chapter;
                // Variants other than 0 expect a NovelChapter here; any other result type fails
                // this cast with ClassCastException.
                NovelChapter it2 = (NovelChapter) obj;
                StoryCoverView storyCoverView3 = (StoryCoverView) presenter2.view;
                if (storyCoverView3 != null) {
                    storyCoverView3.hideLoading();
                }
                presenter2.onChapterUnlocked(chapter2, it2);
                return Unit.INSTANCE;
        }
    }
}
