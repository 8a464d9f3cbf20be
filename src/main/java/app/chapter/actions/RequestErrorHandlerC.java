/*
 * Error callback that takes an Integer code and a String message and reports them on the
 * presenter's NovelReadingView, with classId choosing the branch. Codes 1 and 408 become
 * showNetworkError, and other codes become showError(message). Variants 0 and 1 behave the same
 * and hide the loading indicator first. The default branch, reached by every other id, reports
 * without hiding it.
 */
package app.chapter.actions;

import app.mvp.View2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class RequestErrorHandlerC implements Function2 {
    public final int classId;
    public final NovelReadingPresenter presenter;

    public RequestErrorHandlerC(NovelReadingPresenter novelReadingPresenter, int i) {
        this.classId = i;
        this.presenter = novelReadingPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    // A null Integer code fails on unboxing before any view call, and a null
                    // message is passed to showError as it is.
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    // hideLoading and showError are reached through View2; the NovelReadingView
                    // type is needed only where showNetworkError is called.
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
                    View2 loadingView = (NovelReadingView) this.presenter.view;
                    if (loadingView != null) {
                        loadingView.hideLoading();
                    }
                    // For example, code 408 hides loading and calls showNetworkError, while code
                    // 403 with message m hides loading and shows m.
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
                    // This branch makes no hideLoading call, so clearing any loading indicator is
                    // left to other code.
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
