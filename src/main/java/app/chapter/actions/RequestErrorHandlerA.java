/*
 * Two-argument error callback that receives an Integer code and a String message and reports them
 * on the presenter's NovelReadingView, with classId choosing the variant. Codes 1 and 408 go to
 * showNetworkError, and every other code goes to showError with the message. Variants 0 and 1 hide
 * the loading indicator first. Variant 2 and the default do not, and variant 2 also drops code
 * 204.
 */
package app.chapter.actions;

import app.mvp.View2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class RequestErrorHandlerA implements Function2 {
    /**
     * Selects the branch in invoke; ids other than 0, 1 and 2 all take the default branch.
     */
    public final int classId;
    public final NovelReadingPresenter presenter;

    public RequestErrorHandlerA(NovelReadingPresenter presenter2, int i) {
        this.classId = i;
        this.presenter = presenter2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    // Unboxing throws NullPointerException on a null code, and a non-Integer
                    // throws ClassCastException, so callers must pass a boxed int.
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    // Hiding loading comes first so the indicator is cleared before any error is
                    // shown. The view is read again before each call, and a null view makes that
                    // step a no-op.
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
                    // Same handling as variant 0. For example, code 500 with message m hides
                    // loading and calls showError(m), while code 408 hides loading and calls
                    // showNetworkError.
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
            case 2:
                {
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    // This variant does not touch the loading indicator. Code 204 produces no view
                    // call at all, whereas in the other variants 204 reaches showError.
                    if (code != 1 && code != 408) {
                        // 204 (no content) is not shown as an error
                        if (code != 204) {
                            View2 errorView = (NovelReadingView) this.presenter.view;
                            if (errorView != null) {
                                errorView.showError(message);
                            }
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
                    // The default also leaves the loading indicator alone but, unlike variant 2,
                    // shows 204 as an ordinary error.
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
