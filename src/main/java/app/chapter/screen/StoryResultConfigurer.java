/*
 * Fills a ResultBuilder for one of the presenter's requests, choosing by kind which success,
 * completion and error handlers to set. Every handler captures the same ChapterListPresenter, so
 * results go back into its state and view. Kind 0 sets only onSuccess, and kind 1 adds an
 * onComplete that hides loading. Kind 2 adds an onError that reports without hiding loading, and
 * other kinds set all three. Handlers this code leaves unset keep whatever the builder already
 * holds.
 */
package app.chapter.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.result.ResultBuilder;

public final class StoryResultConfigurer implements Function1 {
    public final int kind;
    public final ChapterListPresenter owner;

    public StoryResultConfigurer(ChapterListPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                ChapterListPresenter owner = this.owner;
                ResultBuilder builder = (ResultBuilder) value;
                // A null builder fails this check before any handler is set.
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new StoryLoadHandler(owner, 1);
                return Unit.INSTANCE;
            }
            case 1: {
                ChapterListPresenter owner = this.owner;
                ResultBuilder builder = (ResultBuilder) value;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new ChapterLoadHandler(owner, 2);
                // StoryRefreshAction kind 0 hides the loading indicator once the request
                // completes.
                builder.onComplete = new StoryRefreshAction(owner, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                ChapterListPresenter owner = this.owner;
                ResultBuilder builder = (ResultBuilder) value;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new ReadResultHandler(owner, 0);
                // StoryErrorHandler kind 2 shows the message or hides progress, but does not hide
                // loading.
                builder.onError = new StoryErrorHandler(owner, 2);
                return Unit.INSTANCE;
            }
            default: {
                ChapterListPresenter owner = this.owner;
                ResultBuilder builder = (ResultBuilder) value;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new StoryActionHandler(owner, 6);
                // ChapterListLoadAction kind 3 reaches its default branch and only hides loading.
                // The StoryErrorHandler kind 3 below likewise leaves loading to this step.
                builder.onComplete = new ChapterListLoadAction(owner, 3);
                builder.onError = new StoryErrorHandler(owner, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
