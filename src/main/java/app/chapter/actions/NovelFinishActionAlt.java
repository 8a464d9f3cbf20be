/*
 * Six no-argument callbacks for the novel-reading presenter, selected by the id given at
 * construction. Id 0 clears isRequesting, ids 1 and 4 hide loading, id 2 tells the view an action
 * is done, id 3 fetches the next chapter and logs it, and any other id reloads the chapter. View
 * calls are skipped when no view is attached.
 */
package app.chapter.actions;

import app.mvp.BaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.Logger;

public final class NovelFinishActionAlt implements Function0 {
    public final int id;
    public final NovelReadingPresenter presenter;

    public NovelFinishActionAlt(NovelReadingPresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.presenter.isRequesting = false;
                return Unit.INSTANCE;
            case 1:
                {
                    BaseView view = (NovelReadingView) this.presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    NovelReadingView view = (NovelReadingView) this.presenter.view;
                    if (view != null) {
                        view.onActionDone();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // getNextChapter runs before the debug line, and the empty array passes no
                    // format arguments with the message.
                    this.presenter.getNextChapter();
                    Object[] args = new Object[0];
                    Logger.instance.debug("increaseActionDone getNextChapter", args);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    BaseView view = (NovelReadingView) this.presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Reached by any id above 4 or below 0.
                this.presenter.reloadChapter();
                return Unit.INSTANCE;
        }
    }
}
