/*
 * Function1 whose caseIndex makes it one step of NovelReadingPresenter's story and chapter
 * handling. Indices 0, 1, 4 and 7 fill a ResultBuilder with callbacks that other handler classes
 * or this class carry out. The other cases take a result, such as a Story, an Integer status code
 * or a ChapterUpdateResult, and update presenter state or the view. Every view call is skipped
 * when presenter.view is null, and any index above 7 opens the story cover.
 */
package app.chapter.actions;

import kotlin.TuplesKt;
import app.model.ChapterUpdateResult;
import app.model.UserProfile;
import app.result.ResultBuilder;
import app.callbacks3.LambdaDispatcher;
import app.event.EventBusHolder;
import app.event.EventMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger2;
import app.mvp.BasePresenter;
import app.remote.api.AccountApi;
import app.remote.api.StoryApi;
import app.util.AsyncRunner;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;

public final class StoryChapterHandler
implements Function1 {
    public final int caseIndex;
    public final NovelReadingPresenter presenter;

    public StoryChapterHandler(NovelReadingPresenter novelReadingPresenter, int n) {
        this.caseIndex = n;
        this.presenter = novelReadingPresenter;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // Success goes to ReadingPresenterCallback index 1, and error codes go to
                // StoryResultHandler index 4, which tells the view the request completed.
                result.onSuccess = new ReadingPresenterCallback(presenter, 1);
                result.onErrorCode = new StoryResultHandler(presenter, 4);
                return Unit.INSTANCE;
            }
            case 1: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // Only a success callback, ReadingPresenterLambda index 2, is set here.
                result.onSuccess = new ReadingPresenterLambda(presenter, 2);
                return Unit.INSTANCE;
            }
            case 2: {
                NovelReadingPresenter presenter = this.presenter;
                Story story = (Story)object;
                // Stored before the view is told. The view call dereferences story.marker, so a
                // Story without a marker throws NullPointerException when a view is attached.
                presenter.story = story;
                FinishScreen finishScreen = (FinishScreen)presenter.view;
                if (finishScreen != null) {
                    StoryMarker marker = story.marker;
                    finishScreen.onChapterSelected(marker.chapterNumber, marker.chapterTitle);
                }
                // Read back from presenter.story, which was just set. The chapter list request
                // runs only for a non-null story, its result is handled by LambdaDispatcher index
                // 14, and the subscription joins presenter.disposables.
                Story currentStory = presenter.story;
                if (currentStory != null) {
                    String string = "getChapterList " + currentStory.id;
                    Object[] objectArray = new Object[0];
                    Logger2.logger.info(string, objectArray);
                    AsyncRunner.subscribeTo(AsyncRunner.mapSingle(StoryApi.StoryApiDefaults.listChapters$default(presenter.storyRepository, currentStory, false, 2, null), new LambdaDispatcher(presenter, currentStory, 14)), presenter.disposables);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                BasePresenter presenter = this.presenter;
                // 204: no content
                if (((Integer)object).intValue() == 204) {
                    // Every other status code is ignored.
                    FinishScreen finishScreen = (FinishScreen)presenter.view;
                    if (finishScreen != null) {
                        finishScreen.hideRestoreHeader();
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // Success goes to ReadingPresenterAction index 4, errors to ErrorMessageHandler
                // index 0, and completion to NovelFinishActionAlt index 1.
                result.onSuccess = new ReadingPresenterAction(presenter, 4);
                result.onError = new ErrorMessageHandler(presenter, 0);
                result.onComplete = new NovelFinishActionAlt(presenter, 1);
                return Unit.INSTANCE;
            }
            case 5: {
                NovelReadingPresenter presenter = this.presenter;
                Story story = presenter.story;
                // -1 is used as the id when no story is loaded, so the event is still posted.
                int storyId = story != null ? story.id : -1;
                EventBusHolder bus = EventBusHolder.instance;
                if (bus == null) {
                    bus = new EventBusHolder();
                    EventBusHolder.instance = bus;
                }
                // Event type 3 pairs the story id with true. The loaded story is then marked
                // unlocked, and the view shows the add-favourite success message.
                EventMessage event = new EventMessage(3, TuplesKt.to(storyId, Boolean.TRUE));
                bus.bus.post(event);
                Story currentStory = presenter.story;
                if (currentStory != null) {
                    currentStory.isUnlocked = true;
                }
                FinishScreen finishScreen = (FinishScreen)presenter.view;
                if (finishScreen != null) {
                    finishScreen.showAddFavouriteSuccess();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                NovelReadingPresenter presenter = this.presenter;
                ChapterUpdateResult update = (ChapterUpdateResult)object;
                // Same steps as the default branch of FinishResultHandler: store nextChapter, show
                // completion, save the returned user with the story's uuid, then post event type 0
                // if a profile is stored.
                presenter.nextChapter = update.chapter;
                presenter.showReadCompletion();
                Story story = presenter.story;
                AccountApi.AccountApiDefaults.saveProfile$default(
                    presenter.appRepository,
                        update.user,
                        false,
                        false,
                        story != null ? story.uuid : null,
                        4,
                        null
                );
                UserProfile userProfile = presenter.appRepository.getAccount();
                if (userProfile != null) {
                    Boolean b1 = Boolean.TRUE;
                    EventBusHolder bus = EventBusHolder.instance;
                    if (bus == null) {
                        bus = new EventBusHolder();
                        EventBusHolder.instance = bus;
                    }
                    EventMessage event = new EventMessage(
                        0,
                        TuplesKt.to(userProfile, b1)
                    );
                    bus.bus.post(event);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // Success comes back to this class as index 8, which opens the story cover;
                // completion runs NovelFinishActionAlt index 5, and errors go to
                // ErrorMessageInvoker index 4.
                result.onSuccess = new StoryChapterHandler(presenter, 8);
                result.onComplete = new NovelFinishActionAlt(presenter, 5);
                result.onError = new ErrorMessageInvoker(presenter, 4);
                return Unit.INSTANCE;
            }
            default: {
                // Any index outside 0 to 7 lands here and expects a Story argument.
                BasePresenter presenter = this.presenter;
                Story story = (Story)object;
                FinishScreen finishScreen = (FinishScreen)presenter.view;
                if (finishScreen != null) {
                    finishScreen.openStoryCover(story);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
