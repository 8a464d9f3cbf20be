/*
 * Error callback that takes an Integer code and a String message and turns them into a view
 * message on the presenter's NovelReadingView, with classId picking the variant. Code 1 or 408
 * yields showNetworkError, and any other code yields showError(message), with no special case for
 * 204. Variant 0 and the default hide the loading indicator before reporting; variant 1 does not.
 */
package app.chapter.actions;

import app.mvp.View2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class RequestErrorHandlerB implements Function2 {
    /**
     * Any id besides 0 and 1 runs the default branch; ChapterDetailAction builds this class with
     * id 2, which lands there.
     */
    public final int classId;
    public final NovelReadingPresenter presenter;

    public RequestErrorHandlerB(NovelReadingPresenter presenter2, int i) {
        this.classId = i;
        this.presenter = presenter2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    // A null view skips hideLoading. The error step then does its own lookup and
                    // is skipped the same way.
                    View2 loadingView = (NovelReadingView) this.presenter.view;
                    if (loadingView != null) {
                        loadingView.hideLoading();
                    }
                    // Codes 1 and 408 are reported as network failures
                    if (code != 1 && code != 408) {
                        View2 errorView = (NovelReadingView) this.presenter.view;
                        if (errorView != null) {
                            errorView.showError(message);
                        }
                    } else {
                        NovelReadingView networkView = (NovelReadingView) this.presenter.view;
                        if (networkView != null) {
                            networkView.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    // This variant reports without hiding the loading indicator, so clearing an
                    // earlier indicator is left to other code.
                    if (code != 1 && code != 408) {
                        View2 errorView = (NovelReadingView) this.presenter.view;
                        if (errorView != null) {
                            errorView.showError(message);
                        }
                    } else {
                        NovelReadingView networkView = (NovelReadingView) this.presenter.view;
                        if (networkView != null) {
                            networkView.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    View2 loadingView = (NovelReadingView) this.presenter.view;
                    if (loadingView != null) {
                        loadingView.hideLoading();
                    }
                    // For example, code 1 with any message hides loading and calls
                    // showNetworkError, ignoring the message, while code 404 with message m hides
                    // loading and shows m.
                    if (code != 1 && code != 408) {
                        View2 errorView = (NovelReadingView) this.presenter.view;
                        if (errorView != null) {
                            errorView.showError(message);
                        }
                    } else {
                        NovelReadingView networkView = (NovelReadingView) this.presenter.view;
                        if (networkView != null) {
                            networkView.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
