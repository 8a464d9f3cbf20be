/*
 * Two-argument error callback that takes an Integer code and a non-null String message and acts on
 * the presenter's reader view. Codes 1 and 408 open the waiting dialog, and any other code shows
 * the message. Kind 0 hides loading first. Kinds 1, 2 and any other kind leave the loading
 * indicator as it is.
 */
package reader;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ErrorHandlerOne implements Function2 {

    public final ReadingPresenter presenter;
    public final int kind;

    public ErrorHandlerOne(ReadingPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {

                // Unboxing a null code throws NullPointerException, and checkNotNullParameter
                // throws when the message is null.
                int errorCode = (Integer) o;
                String str = (String) o2;
                Intrinsics.checkNotNullParameter(str, "message");
                // Loading is hidden before either branch, so both outcomes end with the indicator
                // gone.
                ReaderView view3 = (ReaderView) presenter.view;
                if (view3 != null) {
                    view3.hideLoading();
                }

                // Example: code 408 opens the waiting dialog and ignores the message; code 500
                // shows the message text.
                if (errorCode == 1 || errorCode == 408) {
                    ReaderView view5 = (ReaderView) presenter.view;
                    if (view5 != null) {
                        view5.showWaitingDialog();
                    }
                } else {
                    ReaderView view6 = (ReaderView) presenter.view;
                    if (view6 != null) {
                        view6.showMessage(str);
                    }
                }

                break;
            }
            // Same code test as kind 0, but the loading indicator is not touched.
            case 1: {

                int errorCode2 = (Integer) o;
                String str2 = (String) o2;
                Intrinsics.checkNotNullParameter(str2, "message");

                if (errorCode2 == 1 || errorCode2 == 408) {
                    ReaderView view5 = (ReaderView) presenter.view;
                    if (view5 != null) {
                        view5.showWaitingDialog();
                    }
                } else {
                    ReaderView view6 = (ReaderView) presenter.view;
                    if (view6 != null) {
                        view6.showMessage(str2);
                    }
                }

                break;
            }
            // Acts the same as kind 1.
            case 2: {

                int errorCode2 = (Integer) o;
                String str2 = (String) o2;
                Intrinsics.checkNotNullParameter(str2, "message");

                if (errorCode2 == 1 || errorCode2 == 408) {
                    ReaderView view5 = (ReaderView) presenter.view;
                    if (view5 != null) {
                        view5.showWaitingDialog();
                    }
                } else {
                    ReaderView view6 = (ReaderView) presenter.view;
                    if (view6 != null) {
                        view6.showMessage(str2);
                    }
                }

                break;
            }
            // Any kind above 2 also acts the same as kind 1.
            default: {

                int errorCode2 = (Integer) o;
                String str2 = (String) o2;
                Intrinsics.checkNotNullParameter(str2, "message");

                if (errorCode2 == 1 || errorCode2 == 408) {
                    ReaderView view5 = (ReaderView) presenter.view;
                    if (view5 != null) {
                        view5.showWaitingDialog();
                    }
                } else {
                    ReaderView view6 = (ReaderView) presenter.view;
                    if (view6 != null) {
                        view6.showMessage(str2);
                    }
                }

                break;
            }
        }
        return Unit.INSTANCE;
    }
}
