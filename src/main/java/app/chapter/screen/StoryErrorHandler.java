/*
 * Error callback taking an Integer code and a String message, bound to a ChapterListPresenter.
 * Kinds 0 and 1 first hide the loading indicator; kind 2 and any higher kind skip that step. Every
 * kind then hides only the progress indicator for codes 1 and 408 and shows the message for any
 * other code. Each view call is skipped when presenter.view is null.
 */
package app.chapter.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.mvp.BasePresenter;
import app.mvp.View2;

public final class StoryErrorHandler implements Function2 {
    /**
     * Sets whether loading is hidden first: yes for 0 and 1, no for 2 and above.
     */
    public final int kind;
    public final ChapterListPresenter owner;

    public StoryErrorHandler(ChapterListPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object code, Object text) {
        switch (this.kind) {
            case 0: {
                BasePresenter presenter = this.owner;
                // code must be a non-null Integer for the unboxing cast, and a null message throws
                // before the view is touched.
                int errorCode = (Integer) code;
                String message = (String) text;
                Intrinsics.checkNotNullParameter(message, "message");
                // The view is read again for the second step, and each read is null-checked on its
                // own.
                View2 view1 = (ChapterView) presenter.view;
                if (view1 != null) {
                    view1.hideLoading();
                }
                // Worked cases: (1, msg) and (408, msg) call hideProgress; (7, msg) calls
                // showMessage(msg).
                if (errorCode != 1 && errorCode != 408) {
                    View2 view2 = (ChapterView) presenter.view;
                    if (view2 != null) {
                        view2.showMessage(message);
                    }
                } else {
                    ChapterView view2 = (ChapterView) presenter.view;
                    if (view2 != null) {
                        view2.hideProgress();
                    }
                }
                return Unit.INSTANCE;
            }
            // Does exactly what kind 0 does.
            case 1: {
                BasePresenter presenter = this.owner;
                int errorCode = (Integer) code;
                String message = (String) text;
                Intrinsics.checkNotNullParameter(message, "message");
                View2 view1 = (ChapterView) presenter.view;
                if (view1 != null) {
                    view1.hideLoading();
                }
                if (errorCode != 1 && errorCode != 408) {
                    View2 view2 = (ChapterView) presenter.view;
                    if (view2 != null) {
                        view2.showMessage(message);
                    }
                } else {
                    ChapterView view2 = (ChapterView) presenter.view;
                    if (view2 != null) {
                        view2.hideProgress();
                    }
                }
                return Unit.INSTANCE;
            }
            // No hideLoading in this branch. StoryResultConfigurer installs kinds 2 and 3 as
            // onError handlers; its kind-3 setup also adds an onComplete that hides loading.
            case 2: {
                BasePresenter presenter = this.owner;
                int errorCode = (Integer) code;
                String message = (String) text;
                Intrinsics.checkNotNullParameter(message, "message");
                if (errorCode != 1 && errorCode != 408) {
                    View2 view1 = (ChapterView) presenter.view;
                    if (view1 != null) {
                        view1.showMessage(message);
                    }
                } else {
                    ChapterView view1 = (ChapterView) presenter.view;
                    if (view1 != null) {
                        view1.hideProgress();
                    }
                }
                return Unit.INSTANCE;
            }
            // Covers kind 3 and any other value and does exactly what kind 2 does.
            default: {
                BasePresenter presenter = this.owner;
                int errorCode = (Integer) code;
                String message = (String) text;
                Intrinsics.checkNotNullParameter(message, "message");
                if (errorCode != 1 && errorCode != 408) {
                    View2 view1 = (ChapterView) presenter.view;
                    if (view1 != null) {
                        view1.showMessage(message);
                    }
                } else {
                    ChapterView view1 = (ChapterView) presenter.view;
                    if (view1 != null) {
                        view1.hideProgress();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
