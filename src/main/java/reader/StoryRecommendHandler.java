/*
 * One-argument callbacks on the ReadingPresenter for story-level results on the reader screen,
 * selected by a kind fixed at construction. Kinds 0, 1 and 7 configure a ResultBuilder with
 * success, error-code, completion or error handlers, and kind 7's success handler is this class
 * with kind 8. The remaining kinds react to a value in one of these ways: clear the busy flag,
 * tell the view about an action success or a received code, open a recommended story, or bind a
 * story. The last option marks the current story as being in the user's list and broadcasts that
 * on the shared event bus.
 */
package reader;

import kotlin.TuplesKt;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.mvp.BasePresenter;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.Story;

public final class StoryRecommendHandler implements Function1 {
    public final int kind;
    public final ReadingPresenter presenter;

    public StoryRecommendHandler(ReadingPresenter readingPresenter, int kind) {
        this.kind = kind;
        this.presenter = readingPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                ReadingPresenter readingPresenter = this.presenter;
                resultBuilder.onSuccess = new StoryStateHandler(readingPresenter, 7);
                // Error codes come back into this class as kind 4, which tells the view a code
                // arrived. Completion hides the loading indicator through NoArgChapterHandler kind
                // 0.
                resultBuilder.onErrorCode = new StoryRecommendHandler(readingPresenter, 4);
                resultBuilder.onComplete = new NoArgChapterHandler(readingPresenter, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                ReadingPresenter readingPresenter = this.presenter;
                // Here completion hides the loading indicator through NoArgCloseHandler kind 1,
                // and failures go to ErrorHandlerTwo. No error-code handler is set.
                resultBuilder.onSuccess = new ReaderActions(readingPresenter, 3);
                resultBuilder.onComplete = new NoArgCloseHandler(readingPresenter, 1);
                resultBuilder.onError = new ErrorHandlerTwo(readingPresenter, 2);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) obj).intValue();
                // The Integer is unboxed first, so a null argument throws before the view is
                // touched; its value is not passed on.
                BasePresenter basePresenter = this.presenter;
                ReaderView readerView = (ReaderView) basePresenter.view;
                if (readerView != null) {
                    readerView.onActionSuccess();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ReadingPresenter readingPresenter = this.presenter;
                Long value = (Long) obj;
                // The Long's value is never read; receiving it is what clears busy.
                readingPresenter.busy = false;
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) obj).intValue();
                BasePresenter basePresenter = this.presenter;
                ReaderView readerView = (ReaderView) basePresenter.view;
                if (readerView != null) {
                    readerView.onCodeReceived();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Story story = (Story) obj;
                Intrinsics.checkNotNullParameter(story, "it");
                BasePresenter basePresenter = this.presenter;
                ReaderView readerView = (ReaderView) basePresenter.view;
                if (readerView != null) {
                    // The story opened is the argument, not the presenter's current story. The
                    // fixed tag is passed along with it to openStory.
                    readerView.openStory(story, "read_complete_recommend");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ReadingPresenter readingPresenter = this.presenter;
                // The argument is only null-checked. The id that is broadcast comes from the
                // presenter's current story, not from the argument.
                Intrinsics.checkNotNullParameter((Story) obj, "it");
                Story currentStory = readingPresenter.story;
                Integer storyId;
                if (currentStory != null) {
                    storyId = currentStory.id;
                } else {
                    storyId = null;
                }
                // This throws if the presenter has no story or the story has a null id, before
                // anything is posted or changed.
                Intrinsics.checkNotNull(storyId);
                int intValue = storyId;
                // Lazily create the shared event bus holder
                EventBusHolder eventBusHolder = EventBusHolder.instance;
                if (eventBusHolder == null) {
                    eventBusHolder = new EventBusHolder();
                    EventBusHolder.instance = eventBusHolder;
                }
                // Event 3 carries the pair (story id, true). Example: when the current story id is
                // 42, the payload is (42, true). The event is posted even when no view is
                // attached.
                eventBusHolder.bus.post(new EventMessage(3, TuplesKt.to(intValue, Boolean.TRUE)));
                Story story = readingPresenter.story;
                if (story != null) {
                    // The cached story is updated locally as well as broadcast, so later reads of
                    // isInMyList on this presenter see true without a reload.
                    story.isInMyList = true;
                }
                ReaderView readerView = (ReaderView) readingPresenter.view;
                if (readerView != null) {
                    readerView.onStoryMarked();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                ReadingPresenter readingPresenter = this.presenter;
                // Kind 7 sets no error handler. Its success handler binds the story through kind
                // 8, and its completion handler reloads through NoArgChapterHandler kind 6.
                resultBuilder.onSuccess = new StoryRecommendHandler(readingPresenter, 8);
                resultBuilder.onComplete = new NoArgChapterHandler(readingPresenter, 6);
                return Unit.INSTANCE;
            }
            case 8: {
                Story story = (Story) obj;
                Intrinsics.checkNotNullParameter(story, "it");
                BasePresenter basePresenter = this.presenter;
                ReaderView readerView = (ReaderView) basePresenter.view;
                if (readerView != null) {
                    readerView.bindStory(story);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // The default branch does the same as kind 8 and binds the received story to the view.
            default: {
                Story story = (Story) obj;
                Intrinsics.checkNotNullParameter(story, "it");
                BasePresenter basePresenter = this.presenter;
                ReaderView readerView = (ReaderView) basePresenter.view;
                if (readerView != null) {
                    readerView.bindStory(story);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
