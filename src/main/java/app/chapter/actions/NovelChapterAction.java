/*
 * No-argument callbacks for the novel-reading presenter, chosen by the id fixed at construction.
 * Ids 0, 2 and any other id except 1 only hide the view's loading indicator, and only when a view
 * is attached. Id 1 asks the story API for the current chapter again and hands the result to
 * StoryResultHandler with variant 6.
 */
package app.chapter.actions;

import app.mvp.BaseView;
import app.remote.api.StoryApi;
import app.util.AsyncRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.api.entity.NovelChapter;

/**
 * Each id picks one no-argument callback.
 */
public final class NovelChapterAction implements Function0 {
    public final int id;
    public final NovelReadingPresenter presenter;

    public NovelChapterAction(NovelReadingPresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    BaseView view = (NovelReadingView) this.presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    NovelReadingPresenter presenter = this.presenter;
                    StoryApi storyApi = presenter.storyRepository;
                    NovelChapter chapter = presenter.novelChapter;
                    String chapterId;
                    // A missing chapter or a null uuid falls back to an empty string, and the
                    // request is still made.
                    if (chapter == null || (chapterId = chapter.getUuid()) == null) {
                        chapterId = "";
                    }
                    // The subscription is added to the presenter's disposables, so it is disposed
                    // along with the presenter's other subscriptions.
                    AsyncRunner.addTo(AsyncRunner.subscribe(storyApi.getNovelChapterBySlug(chapterId), new StoryResultHandler(presenter, 6)), presenter.disposables);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    BaseView view = (NovelReadingView) this.presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BaseView view = (NovelReadingView) this.presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
