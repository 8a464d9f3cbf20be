/*
 * Serves the reading presenter through a switch on branch. Cases 1, 4 and 5 fill a ResultBuilder
 * with callbacks. Cases 0, 2, 3, 6 and 7 handle a loaded result by writing presenter fields,
 * updating the view or posting on the shared event bus. Case 2 starts another request and
 * configures its builder with a new instance using branch 5, so one instance's output leads into
 * another. Cases 0, 3 and 7 create the EventBusHolder singleton on first use before posting.
 */
package reader;

import app.remote.api.StoryApi;
import app.remote.api.AccountApi;
import app.event.EventBusHolder;
import app.event.EventMessage;
import handlers.DefaultHandlers;
import app.model.ChapterFetchResult;
import app.model.ChapterUpdateResult;
import app.model.InstagramSharingImage;
import app.model.UserProfile;
import app.result.ResultBuilder;
import app.util.AsyncRunner;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.observers.DisposableSingleObserver;
import kotlin.collections.CollectionsKt;

public final class ReaderActions implements Function1 {
    public final int branch;
    public final ReadingPresenter presenter;

    public ReaderActions(ReadingPresenter readingPresenter, int branch) {
        this.branch = branch;
        this.presenter = readingPresenter;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.branch) {
            case 0: {
                ChapterFetchResult result = (ChapterFetchResult) object;
                Intrinsics.checkNotNullParameter(result, "it");
                // currentChapter is set before trackAndShowFinish runs.
                this.presenter.currentChapter = result.chapter;
                this.presenter.trackAndShowFinish();
                // The account posted below is read back from the repository after this update, not
                // taken from result.user. Nothing is posted when getAccount returns null.
                AccountApi.AccountApiDefaults.updateAccount$default(this.presenter.userRepository, result.user, false, true, null, 8, null);
                UserProfile profile = this.presenter.userRepository.getAccount();
                if (profile != null) {
                    EventBusHolder holder = EventBusHolder.instance;
                    // The holder is created on first use and stored in the static field, so later
                    // posts reuse it.
                    if (holder == null) {
                        holder = new EventBusHolder();
                        EventBusHolder.instance = holder;
                    }
                    // The payload is a two-element list: the profile, then TRUE.
                    EventMessage message = new EventMessage(0, CollectionsKt.listOf(profile, Boolean.TRUE));
                    holder.bus.post(message);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultBuilder builder = (ResultBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // No onError is set here, unlike case 4.
                builder.onSuccess = new StoryRecommendHandler(this.presenter, 5);
                builder.onComplete = new NoArgChapterHandler(this.presenter, 1);
                return Unit.INSTANCE;
            }
            case 2: {
                DetailedChapter chapter = (DetailedChapter) object;
                Intrinsics.checkNotNullParameter(chapter, "it");
                // This writes presenter.chapter, not currentChapter as case 0 does, and does so
                // before tracking and refreshing comments.
                this.presenter.chapter = chapter;
                this.presenter.trackFinishEvents();
                this.presenter.refreshComments(true);
                DetailedChapter current = this.presenter.chapter;
                // The request is skipped when the chapter or its id is null, though the request
                // itself sends uuid.
                if ((current != null ? current.id : null) != null) {
                    StoryApi storyRepository = this.presenter.storyRepository;
                    Intrinsics.checkNotNull(current);
                    // The builder for this request is configured by branch 5, and the subscription
                    // joins presenter.disposables.
                    DisposableSingleObserver disposable = AsyncRunner.subscribeWithResult(storyRepository.getUserRelatedContent(current.uuid), new ReaderActions(this.presenter, 5));
                    this.presenter.disposables.add(disposable);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ChapterUpdateResult result = (ChapterUpdateResult) object;
                Intrinsics.checkNotNullParameter(result, "it");
                // Same flow as case 0, except it stores a NovelChapter into novelChapter and calls
                // showFinishFlow.
                this.presenter.novelChapter = result.chapter;
                this.presenter.showFinishFlow();
                // Here too, the profile posted is whatever getAccount returns after this update,
                // and nothing is posted when that is null.
                AccountApi.AccountApiDefaults.updateAccount$default(this.presenter.userRepository, result.user, false, true, null, 8, null);
                UserProfile profile = this.presenter.userRepository.getAccount();
                if (profile != null) {
                    EventBusHolder holder = EventBusHolder.instance;
                    if (holder == null) {
                        holder = new EventBusHolder();
                        EventBusHolder.instance = holder;
                    }
                    EventMessage message = new EventMessage(0, CollectionsKt.listOf(profile, Boolean.TRUE));
                    holder.bus.post(message);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ResultBuilder builder = (ResultBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // Like case 1, but with different handler variants and an added onError handler.
                builder.onSuccess = new StoryRecommendHandler(this.presenter, 6);
                builder.onComplete = new NoArgChapterHandler(this.presenter, 2);
                builder.onError = new ErrorHandlerOne(this.presenter, 2);
                return Unit.INSTANCE;
            }
            case 5: {
                ResultBuilder builder = (ResultBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // Status codes go to the shared DefaultHandlers.ignoreStatus, not to a
                // presenter-specific handler.
                builder.onErrorCode = DefaultHandlers.ignoreStatus;
                builder.onSuccess = new SuccessHandler(this.presenter, 5);
                builder.onError = new ErrorHandlerTwo(this.presenter, 5);
                return Unit.INSTANCE;
            }
            case 6: {
                InstagramSharingImage image = (InstagramSharingImage) object;
                Intrinsics.checkNotNullParameter(image, "it");
                ReaderView view = (ReaderView) this.presenter.view;
                if (view != null) {
                    String backgroundImage = image.backgroundImage;
                    String shareImage = image.shareImage;
                    Story story = this.presenter.story;
                    // Runs only when a view exists; a null story then throws NullPointerException
                    // before anything is shown.
                    Intrinsics.checkNotNull(story);
                    view.showInstagramShare(backgroundImage, shareImage, story.title);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(object, "it");
                Story story = this.presenter.story;
                Integer storyId = story != null ? story.id : null;
                // Throws when the story or its id is null, before any event is posted.
                Intrinsics.checkNotNull(storyId);
                int id = storyId;
                EventBusHolder holder = EventBusHolder.instance;
                if (holder == null) {
                    holder = new EventBusHolder();
                    EventBusHolder.instance = holder;
                }
                // The payload is the story id, then FALSE.
                EventMessage message = new EventMessage(3, CollectionsKt.listOf(id, Boolean.FALSE));
                holder.bus.post(message);
                Story current = this.presenter.story;
                // The story is read again here; if it is now null, the event has still been sent
                // and no flag is cleared.
                if (current != null) {
                    current.isInMyList = false;
                }
                return Unit.INSTANCE;
            }
            // Case 8 and default accept a builder but set nothing on it, leaving its callbacks as
            // they were.
            case 8: {
                ResultBuilder builder = (ResultBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                return Unit.INSTANCE;
            }
            default: {
                ResultBuilder builder = (ResultBuilder) object;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                return Unit.INSTANCE;
            }
        }
    }
}
