/*
 * Zero-argument callback that forwards to the presenter's current view, cast to FinishScreen.
 * Index 0 reports task completion, while indices 1 and 2 and every other value hide the loading
 * indicator. Each branch skips the call when the presenter holds no view, so it does nothing when
 * run without an attached view.
 */
package app.chapter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.mvp.BaseView;

public final class FinishPresenterCallbackAction
implements Function0 {
    public final int caseIndex;
    public final NovelReadingPresenter presenter;

    public FinishPresenterCallbackAction(NovelReadingPresenter novelReadingPresenter, int n) {
        this.caseIndex = n;
        this.presenter = novelReadingPresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                FinishScreen finishScreen = (FinishScreen)this.presenter.view;
                if (finishScreen != null) {
                    finishScreen.onTaskFinished();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Held as BaseView because hideLoading is reached through that type; the
                // FinishScreen cast still throws ClassCastException if the view is another kind.
                BaseView finishScreen = (FinishScreen)this.presenter.view;
                if (finishScreen != null) {
                    finishScreen.hideLoading();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BaseView finishScreen = (FinishScreen)this.presenter.view;
                if (finishScreen != null) {
                    finishScreen.hideLoading();
                }
                return Unit.INSTANCE;
            }
        }
        BaseView finishScreen = (FinishScreen)this.presenter.view;
        if (finishScreen != null) {
            finishScreen.hideLoading();
        }
        return Unit.INSTANCE;
    }
}
