/*
 * Error callback that takes an Integer code and a non-null String message. What it does depends on
 * kind. Kinds 0, 2, 3 and 4 hide loading, then open the waiting dialog for codes 1 and 408 or show
 * the message otherwise. Kinds 1 and 5 also send code 0 to the waiting dialog. Kind 6 and the
 * default kind leave loading alone, and the default kind also ignores code 204. Each view call is
 * skipped when the presenter's view is null.
 */
package reader;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ErrorHandlerTwo implements Function2 {

    public final ReadingPresenter presenter;
    public final int kind;

    public ErrorHandlerTwo(ReadingPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {

                // Unboxing throws on a null code, and the parameter check throws on a null
                // message.
                int errorCode2 = (Integer) o;
                String str2 = (String) o2;
                Intrinsics.checkNotNullParameter(str2, "message");
                // Hiding first means both the dialog outcome and the message outcome end with the
                // loader gone.
                ReaderView view3 = (ReaderView) presenter.view;
                if (view3 != null) {
                    view3.hideLoading();
                }

                // Example: code 408 opens the waiting dialog; code 403 shows the message.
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

            case 1: {

                int errorCode2 = (Integer) o;
                String str2 = (String) o2;
                Intrinsics.checkNotNullParameter(str2, "message");

                // Code 0 counts as a waiting case here too. Example: code 0 opens the waiting
                // dialog and then hides loading.
                if (errorCode2 == 0 || errorCode2 == 1 || errorCode2 == 408) {
                    ReaderView view5 = (ReaderView) presenter.view;
                    if (view5 != null) {
                        view5.showWaitingDialog();
                    }
                    // Loading is hidden only after the waiting dialog, and only in this branch.
                    ReaderView view6 = (ReaderView) presenter.view;
                    if (view6 != null) {
                        view6.hideLoading();
                    }
                } else {
                    // For other codes, the message is shown and the loading indicator stays as it
                    // is.
                    ReaderView view6 = (ReaderView) presenter.view;
                    if (view6 != null) {
                        view6.showMessage(str2);
                    }
                }

                break;
            }

            // Acts the same as kind 0.
            case 2: {

                int errorCode2 = (Integer) o;
                String str2 = (String) o2;
                Intrinsics.checkNotNullParameter(str2, "message");
                ReaderView view3 = (ReaderView) presenter.view;
                if (view3 != null) {
                    view3.hideLoading();
                }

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

            // Acts the same as kind 0.
            case 3: {

                int errorCode2 = (Integer) o;
                String str2 = (String) o2;
                Intrinsics.checkNotNullParameter(str2, "message");
                ReaderView view3 = (ReaderView) presenter.view;
                if (view3 != null) {
                    view3.hideLoading();
                }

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

            // Acts the same as kind 0.
            case 4: {

                int errorCode2 = (Integer) o;
                String str3 = (String) o2;
                Intrinsics.checkNotNullParameter(str3, "message");
                ReaderView view3 = (ReaderView) presenter.view;
                if (view3 != null) {
                    view3.hideLoading();
                }

                if (errorCode2 == 1 || errorCode2 == 408) {
                    ReaderView view5 = (ReaderView) presenter.view;
                    if (view5 != null) {
                        view5.showWaitingDialog();
                    }
                } else {
                    ReaderView view6 = (ReaderView) presenter.view;
                    if (view6 != null) {
                        view6.showMessage(str3);
                    }
                }

                break;
            }

            // Like kind 1, codes 0, 1 and 408 open the waiting dialog, but loading is never
            // hidden.
            case 5: {

                int errorCode2 = (Integer) o;
                String str3 = (String) o2;
                Intrinsics.checkNotNullParameter(str3, "message");

                if (errorCode2 == 0 || errorCode2 == 1 || errorCode2 == 408) {
                    ReaderView view5 = (ReaderView) presenter.view;
                    if (view5 != null) {
                        view5.showWaitingDialog();
                    }
                } else {
                    ReaderView view6 = (ReaderView) presenter.view;
                    if (view6 != null) {
                        view6.showMessage(str3);
                    }
                }

                break;
            }

            // Only codes 1 and 408 wait, and the loading indicator is left alone.
            case 6: {

                int errorCode2 = (Integer) o;
                String str3 = (String) o2;
                Intrinsics.checkNotNullParameter(str3, "message");

                if (errorCode2 == 1 || errorCode2 == 408) {
                    ReaderView view5 = (ReaderView) presenter.view;
                    if (view5 != null) {
                        view5.showWaitingDialog();
                    }
                } else {
                    ReaderView view6 = (ReaderView) presenter.view;
                    if (view6 != null) {
                        view6.showMessage(str3);
                    }
                }

                break;
            }

            // Any kind above 6. Example: 408 waits, 204 does nothing at all, and 500 shows the
            // message.
            default: {

                int errorCode = (Integer) o;
                String str3 = (String) o2;
                Intrinsics.checkNotNullParameter(str3, "message");

                if (errorCode == 1 || errorCode == 408) {
                    ReaderView view5 = (ReaderView) presenter.view;
                    if (view5 != null) {
                        view5.showWaitingDialog();
                    }
                } else if (errorCode == 204) {
                    // no message is shown for 204
                } else {
                    ReaderView view6 = (ReaderView) presenter.view;
                    if (view6 != null) {
                        view6.showMessage(str3);
                    }
                }

                break;
            }
        }
        return Unit.INSTANCE;
    }
}
