/*
 * Turns an error result, given as an integer code and a message, into what the ReadingPresenter's
 * ReaderView shows; the kind chosen at construction picks the variant. Every kind decides from the
 * code whether to show the message or a connection error. When the presenter has no view attached,
 * nothing is shown. Kind 3 and the default branch hide the loading indicator first. Kind 1
 * refreshes the view first and afterwards posts event 35 to the shared event bus. Every branch
 * returns Unit, which a Kotlin Function2 callback must return.
 */
package reader;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageHandler implements Function2 {
    public final int kind;
    public final ReadingPresenter presenter;

    public ErrorMessageHandler(ReadingPresenter readingPresenter, int kind) {
        this.kind = kind;
        this.presenter = readingPresenter;
    }

    // Codes 1 and 408 (and 0 for kind 0) show the connection error instead of the message.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object code, Object text) {
        // The kind is fixed at construction. Any value other than 0 to 3 falls into the default
        // branch, which behaves exactly like kind 3.
        switch (this.kind) {
            case 0: {
                int intValue = (Integer) code;
                String str = (String) text;
                Intrinsics.checkNotNullParameter(str, "message");
                BasePresenter basePresenter = this.presenter;
                // Example: code 500 with a view attached shows the message text through
                // showMessage. The early return inside the branch has the same effect as reaching
                // the final return.
                if (intValue != 0 && intValue != 1 && intValue != 408) {
                    // The view is read from the presenter each time it is used rather than cached,
                    // so a detached view (null) just skips the update.
                    View2 view = (ReaderView) basePresenter.view;
                    if (view != null) {
                        view.showMessage(str);
                        return Unit.INSTANCE;
                    }
                } else {
                    ReaderView readerView = (ReaderView) basePresenter.view;
                    if (readerView != null) {
                        readerView.showConnectionError();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = (Integer) code;
                String str = (String) text;
                Intrinsics.checkNotNullParameter(str, "message");
                ReadingPresenter readingPresenter = this.presenter;
                ReaderView readerView = (ReaderView) readingPresenter.view;
                if (readerView != null) {
                    // The refresh runs before the error is shown, whatever the code is.
                    readerView.refresh();
                }
                // Unlike kind 0, this kind treats code 0 as an ordinary error and shows the
                // message.
                if (intValue != 1 && intValue != 408) {
                    View2 view = (ReaderView) readingPresenter.view;
                    if (view != null) {
                        view.showMessage(str);
                    }
                } else {
                    ReaderView errorView = (ReaderView) readingPresenter.view;
                    if (errorView != null) {
                        errorView.showConnectionError();
                    }
                }
                // Lazily create the shared event bus holder
                EventBusHolder eventBusHolder = EventBusHolder.instance;
                if (eventBusHolder == null) {
                    eventBusHolder = new EventBusHolder();
                    EventBusHolder.instance = eventBusHolder;
                }
                // Event 35 is posted even when no view is attached, so bus listeners hear about
                // the failure whatever the view state is.
                eventBusHolder.bus.post(new EventMessage(35, null));
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = (Integer) code;
                String str = (String) text;
                Intrinsics.checkNotNullParameter(str, "message");
                BasePresenter basePresenter = this.presenter;
                // Kind 2 uses the same code rule as kind 1 but does not refresh the view or post
                // an event.
                if (intValue == 1 || intValue == 408) {
                    ReaderView readerView = (ReaderView) basePresenter.view;
                    if (readerView != null) {
                        readerView.showConnectionError();
                    }
                } else {
                    View2 view = (ReaderView) basePresenter.view;
                    if (view != null) {
                        view.showMessage(str);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int intValue = (Integer) code;
                String str = (String) text;
                Intrinsics.checkNotNullParameter(str, "message");
                BasePresenter basePresenter = this.presenter;
                View2 loadingView = (ReaderView) basePresenter.view;
                if (loadingView != null) {
                    // The loading indicator is hidden before either error display, so it does not
                    // stay on screen behind the error.
                    loadingView.hideLoading();
                }
                if (intValue != 1 && intValue != 408) {
                    View2 view = (ReaderView) basePresenter.view;
                    if (view != null) {
                        view.showMessage(str);
                    }
                } else {
                    ReaderView readerView = (ReaderView) basePresenter.view;
                    if (readerView != null) {
                        readerView.showConnectionError();
                    }
                }
                return Unit.INSTANCE;
            }
            // This branch matches kind 3: it hides the loading indicator, then shows either the
            // message or the connection error.
            default: {
                int intValue = (Integer) code;
                String str = (String) text;
                Intrinsics.checkNotNullParameter(str, "message");
                BasePresenter basePresenter = this.presenter;
                View2 loadingView = (ReaderView) basePresenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                if (intValue != 1 && intValue != 408) {
                    View2 view = (ReaderView) basePresenter.view;
                    if (view != null) {
                        view.showMessage(str);
                    }
                } else {
                    ReaderView readerView = (ReaderView) basePresenter.view;
                    if (readerView != null) {
                        readerView.showConnectionError();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
