/*
 * Callback bound to a presenter and a chapter. Branch 0 configures a ResultBuilder: success goes
 * to ReadStatusHandler branch 1, completion to CoverDismissAction and errors to
 * CoverMessageHandler. Every other branch receives the loaded NovelChapter, hides the loading
 * indicator and records that the chapter was opened.
 */
package app.chapter2;

import app.result.ResultBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.NovelChapter;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

public final class ChapterSelectHandler implements Function1 {
    public final int branch;
    public final StoryCoverPresenter presenter;
    public final DetailedChapter chapter;
    public ChapterSelectHandler(StoryCoverPresenter presenter, DetailedChapter chapter, int branch) {
        this.branch = branch;
        this.presenter = presenter;
        this.chapter = chapter;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.branch) {
            case 0: {
                StoryCoverPresenter presenter = this.presenter;
                DetailedChapter chapter = this.chapter;
                ResultBuilder result = (ResultBuilder) p1;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // ReadStatusHandler branch 1 runs its default case, which stores the returned
                // ChapterItem and shows the chapter purchase view.
                result.onSuccess = new ReadStatusHandler(presenter, chapter, 1);
                result.onComplete = new CoverDismissAction(presenter, 2);
                result.onError = new CoverMessageHandler(presenter, 2);
                return Unit.INSTANCE;
            }
            default: {
                StoryCoverPresenter presenter = this.presenter;
                DetailedChapter chapter = this.chapter;
                NovelChapter novelChapter = (NovelChapter) p1;
                Intrinsics.checkNotNullParameter(novelChapter, "it");
                // view is null when nothing is attached. In that case hiding is skipped, but
                // tracking below still runs.
                StoryCoverActionView view = (StoryCoverActionView) presenter.view;
                if (view != null) {
                    view.hideLoading();
                }
                presenter.trackChapterOpened(chapter, novelChapter);
                return Unit.INSTANCE;
            }
        }
    }
}
