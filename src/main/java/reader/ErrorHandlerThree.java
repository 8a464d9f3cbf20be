/*
 * Error callback that takes an Integer code and a non-null String message. Codes 1 and 408 open
 * the reader view's waiting dialog, and any other code shows the message. Kinds 0, 2 and 3 hide
 * the loading indicator first. Kind 1 and any other kind skip that step. A null view is skipped at
 * each step.
 */
package reader;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ErrorHandlerThree implements Function2 {

    public final ReadingPresenter presenter;
    public final int kind;

    public ErrorHandlerThree(ReadingPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                // A null code fails when it is unboxed, and a null message fails the parameter
                // check, so both arguments must be present.
                int errorCode = (Integer) o;
                String str = (String) o2;
                Intrinsics.checkNotNullParameter(str, "message");
                // Hiding comes before the code test, so it happens whether the waiting dialog or
                // the message follows.
                ReaderView view2 = (ReaderView) presenter.view;
                if (view2 != null) {
                    view2.hideLoading();
                }

                // Example: code 1 opens the waiting dialog; code 404 shows the message instead.
                if (errorCode == 1 || errorCode == 408) {
                    ReaderView view3 = (ReaderView) presenter.view;
                    if (view3 != null) {
                        view3.showWaitingDialog();
                    }
                } else {
                    ReaderView view4 = (ReaderView) presenter.view;
                    if (view4 != null) {
                        view4.showMessage(str);
                    }
                }

                break;
            // Unlike kind 0, this kind leaves the loading indicator as it is.
            case 1:
                int errorCode2 = (Integer) o;
                String str2 = (String) o2;
                Intrinsics.checkNotNullParameter(str2, "message");

                if (errorCode2 == 1 || errorCode2 == 408) {
                    ReaderView view4 = (ReaderView) presenter.view;
                    if (view4 != null) {
                        view4.showWaitingDialog();
                    }
                } else {
                    ReaderView view5 = (ReaderView) presenter.view;
                    if (view5 != null) {
                        view5.showMessage(str2);
                    }
                }

                break;
            // Acts the same as kind 0: hide loading, then the waiting dialog or the message.
            case 2:
                int errorCode3 = (Integer) o;
                String str3 = (String) o2;
                Intrinsics.checkNotNullParameter(str3, "message");
                ReaderView view2c = (ReaderView) presenter.view;
                if (view2c != null) {
                    view2c.hideLoading();
                }

                if (errorCode3 == 1 || errorCode3 == 408) {
                    ReaderView view3c = (ReaderView) presenter.view;
                    if (view3c != null) {
                        view3c.showWaitingDialog();
                    }
                } else {
                    ReaderView view4c = (ReaderView) presenter.view;
                    if (view4c != null) {
                        view4c.showMessage(str3);
                    }
                }

                break;
            // Also acts the same as kind 0.
            case 3:
                int errorCode4 = (Integer) o;
                String str4 = (String) o2;
                Intrinsics.checkNotNullParameter(str4, "message");
                ReaderView view2d = (ReaderView) presenter.view;
                if (view2d != null) {
                    view2d.hideLoading();
                }

                if (errorCode4 == 1 || errorCode4 == 408) {
                    ReaderView view4rr = (ReaderView) presenter.view;
                    if (view4rr != null) {
                        view4rr.showWaitingDialog();
                    }
                } else {
                    ReaderView view5v = (ReaderView) presenter.view;
                    if (view5v != null) {
                        view5v.showMessage(str4);
                    }
                }

                break;
            // Kinds from 4 up act like kind 1 and do not hide loading.
            default:
                int errorCode5 = (Integer) o;
                String str5 = (String) o2;
                Intrinsics.checkNotNullParameter(str5, "message");

                if (errorCode5 == 1 || errorCode5 == 408) {
                    ReaderView view4e = (ReaderView) presenter.view;
                    if (view4e != null) {
                        view4e.showWaitingDialog();
                    }
                } else {
                    ReaderView view5e = (ReaderView) presenter.view;
                    if (view5e != null) {
                        view5e.showMessage(str5);
                    }
                }

                break;

        }
        return Unit.INSTANCE;
    }

}
