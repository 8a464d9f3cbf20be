/*
 * No-argument callback that hides the loading indicator on the ChapterListPresenter's view when
 * one is attached. Kind does not change what it does.
 */
package app.chapter.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.mvp.View2;

public final class StoryCloseAction implements Function0 {
    public final int kind;
    public final ChapterListPresenter owner;

    public StoryCloseAction(ChapterListPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // A null view means none is attached, so the call is skipped and Unit is still
                // returned.
                View2 view = (ChapterView) this.owner.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
            default: {
                View2 view = (ChapterView) this.owner.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
