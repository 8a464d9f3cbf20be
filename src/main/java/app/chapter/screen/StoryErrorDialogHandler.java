/*
 * Error callback taking an Integer code and a String message, bound to a ChapterListPresenter.
 * Codes 1 and 408 only hide the progress indicator; any other code shows the message on the view.
 * Kind 0 does only that, while every other kind first hides the loading indicator. Each view call
 * is skipped when presenter.view is null.
 */
package app.chapter.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.mvp.BasePresenter;
import app.mvp.View2;

public final class StoryErrorDialogHandler implements Function2 {
    public final int kind;
    public final ChapterListPresenter owner;

    public StoryErrorDialogHandler(ChapterListPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object code, Object text) {
        switch (this.kind) {
            case 0: {
                BasePresenter presenter = this.owner;
                // Both casts must succeed: code has to be a non-null Integer to unbox, and a null
                // message fails the check before any view call.
                int errorCode = (Integer) code;
                String message = (String) text;
                Intrinsics.checkNotNullParameter(message, "message");
                // For example, code 408 calls hideProgress with no message, and code 7 calls
                // showMessage(message).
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
            default: {
                BasePresenter presenter = this.owner;
                int errorCode = (Integer) code;
                String message = (String) text;
                Intrinsics.checkNotNullParameter(message, "message");
                // Hiding loading comes first, so it happens for every code before the choice
                // between message and progress.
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
        }
    }
}
