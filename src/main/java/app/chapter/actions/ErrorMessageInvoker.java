/*
 * Another Function2 of error callbacks for the novel-reading presenter: a code and a message come
 * in, and a display call on the presenter's view goes out. The variant is picked by the id given
 * at construction. Ids 0 and 1 act alike, choosing the network error for codes 1 and 408 and the
 * message for any other code. Id 2 also treats code 0 as a network error and hides loading only on
 * that path. Id 3 and the default hide loading before either display, and every branch null-checks
 * the view.
 */
package app.chapter.actions;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageInvoker implements Function2 {
    /**
     * Selects the variant, and ids 0 and 1 lead to the same steps.
     */
    public final int id;
    public final NovelReadingPresenter presenter;

    public ErrorMessageInvoker(NovelReadingPresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object code, Object message) {
        switch (this.id) {
            case 0:
                {
                    BasePresenter presenter = this.presenter;
                    // Throws NullPointerException if code is null and ClassCastException if it is
                    // not an Integer.
                    int intValue = (Integer) code;
                    String s = (String) message;
                    // Codes 1 and 408 are shown as a connection error
                    if (intValue != 1 && intValue != 408) {
                        BaseView view = (NovelReadingView) presenter.view;
                        if (view != null) {
                            view.showError(s);
                        }
                    } else {
                        NovelReadingView view = (NovelReadingView) presenter.view;
                        if (view != null) {
                            view.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BasePresenter presenter = this.presenter;
                    int intValue = (Integer) code;
                    String s = (String) message;
                    if (intValue != 1 && intValue != 408) {
                        BaseView view = (NovelReadingView) presenter.view;
                        if (view != null) {
                            view.showError(s);
                        }
                    } else {
                        NovelReadingView view = (NovelReadingView) presenter.view;
                        if (view != null) {
                            view.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    BasePresenter presenter = this.presenter;
                    int intValue = (Integer) code;
                    String s = (String) message;
                    // Code 0 joins 1 and 408 here. For example, code 0 shows the network error and
                    // hides loading, while code 500 shows the message and leaves loading as it is.
                    if (intValue != 0 && intValue != 1 && intValue != 408) {
                        BaseView view = (NovelReadingView) presenter.view;
                        if (view != null) {
                            view.showError(s);
                        }
                    } else {
                        NovelReadingView view = (NovelReadingView) presenter.view;
                        if (view != null) {
                            view.showNetworkError();
                        }
                        // The view is fetched again and null-checked on its own, as in the other
                        // steps.
                        BaseView view2 = (NovelReadingView) presenter.view;
                        if (view2 != null) {
                            view2.hideLoading();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    BasePresenter presenter = this.presenter;
                    int intValue = (Integer) code;
                    String s = (String) message;
                    // Loading is hidden for every code, before the choice between the two
                    // displays.
                    BaseView view = (NovelReadingView) presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    if (intValue != 1 && intValue != 408) {
                        BaseView view2 = (NovelReadingView) presenter.view;
                        if (view2 != null) {
                            view2.showError(s);
                        }
                    } else {
                        NovelReadingView view2 = (NovelReadingView) presenter.view;
                        if (view2 != null) {
                            view2.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BasePresenter presenter = this.presenter;
                    int intValue = (Integer) code;
                    String s = (String) message;
                    // Same steps as id 3, reached by any id other than 0 to 3.
                    BaseView view = (NovelReadingView) presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    if (intValue != 1 && intValue != 408) {
                        BaseView view2 = (NovelReadingView) presenter.view;
                        if (view2 != null) {
                            view2.showError(s);
                        }
                    } else {
                        NovelReadingView view2 = (NovelReadingView) presenter.view;
                        if (view2 != null) {
                            view2.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
