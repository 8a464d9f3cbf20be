/*
 * Error callbacks for a novel-reading presenter, written as one Function2 that takes an Integer
 * code and a String message and branches on the id fixed at construction. Ids 0, 1 and the default
 * send codes 1 and 408 to the view's network-error display and show the message for any other
 * code. Id 1 also hides loading first, id 2 reports a failed action, and the default posts an
 * event afterwards. The view is read from the presenter at each step and skipped when null, so a
 * callback that arrives after the view is detached has no visible effect.
 */
package app.chapter.actions;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import app.event.EventBusHolder;
import app.event.EventMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageHandler implements Function2 {
    public final int id;
    public final NovelReadingPresenter presenter;

    public ErrorMessageHandler(NovelReadingPresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object code, Object message) {
        switch (this.id) {
            case 0:
                {
                    BasePresenter presenter = this.presenter;
                    // The unboxing cast throws if code is null or not an Integer.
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
            case 1:
                {
                    BasePresenter presenter = this.presenter;
                    int intValue = (Integer) code;
                    String s = (String) message;
                    // Loading is hidden before either error display, so it goes away whichever
                    // branch runs.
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
            case 2:
                {
                    BasePresenter presenter = this.presenter;
                    // This variant ignores code: it always reports the failure and then shows the
                    // message, so code 408 also gets the message and not the network error.
                    String s = (String) message;
                    NovelReadingView view = (NovelReadingView) presenter.view;
                    if (view != null) {
                        view.onActionFailed();
                    }
                    BaseView view2 = (NovelReadingView) presenter.view;
                    if (view2 != null) {
                        view2.showError(s);
                    }
                    return Unit.INSTANCE;
                }
            default:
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
                    // The shared EventBusHolder is created on first use and stored in its static
                    // field, so later calls reuse the same bus.
                    EventBusHolder holder = EventBusHolder.instance;
                    if (holder == null) {
                        holder = new EventBusHolder();
                        EventBusHolder.instance = holder;
                    }
                    // The event with id 35 and no payload is posted after the error display,
                    // whether or not a view was attached.
                    EventMessage event = new EventMessage(35, null);
                    holder.bus.post(event);
                    return Unit.INSTANCE;
                }
        }
    }
}
