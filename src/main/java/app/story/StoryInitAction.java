/*
 * Two StoryPresenter callbacks, selected by kind. Kind 0 fills a ResultBuilder so a successful
 * load is shown through StoryUpdateAction kind 0 and completion goes to ChapterClickListener kind
 * 4. Any other kind ends a wait by clearing the presenter's waiting flag.
 */
package app.story;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import listeners.ChapterClickListener;

import kotlin.Unit;

import app.result.ResultBuilder;

public final class StoryInitAction implements Function1 {
    public final StoryPresenter presenter;
    // Selects which of the merged callbacks this instance runs.
    public final int kind;

    public StoryInitAction(StoryPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                ResultBuilder result = (ResultBuilder) p0;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                result.onSuccess = new StoryUpdateAction(this.presenter, 0);
                result.onComplete = new ChapterClickListener(this.presenter, 4);
                return Unit.INSTANCE;
            }
            default: {
                // The Long value is ignored; only the arrival of the callback matters.
                Long it = (Long) p0;
                this.presenter.waiting = false;
                return Unit.INSTANCE;
            }
        }
    }

}
