/*
 * Function1 whose caseIndex selects one step of NovelReadingPresenter's chapter handling. Indices
 * 0, 1, 5, 6, 7 and 9 fill a ResultBuilder, routing success, completion and error to other
 * handlers or back to this class, while the other cases consume a result. Index 2 and the default
 * branch share one sequence for a ChapterUpdateResult: store the next chapter, show completion,
 * save the returned user, and post the stored profile on the event bus. View calls are skipped
 * when presenter.view is null.
 */
package app.chapter.actions;

import kotlin.TuplesKt;
import app.model.ChapterUpdateResult;
import app.model.UserProfile;
import app.result.ResultBuilder;
import app.event.EventBusHolder;
import app.event.EventMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.mvp.BasePresenter;
import app.remote.api.AccountApi;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail;
import vn.braronex.app.peep.api.entity.Story;

public final class StoryResultHandler
implements Function1 {
    public final int caseIndex;
    public final NovelReadingPresenter presenter;

    public StoryResultHandler(NovelReadingPresenter novelReadingPresenter, int n) {
        this.caseIndex = n;
        this.presenter = novelReadingPresenter;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // Success returns here as index 2; completion goes to NovelChapterAction index 0,
                // and errors go to RequestErrorHandlerA index 0.
                result.onSuccess = new StoryResultHandler(presenter, 2);
                result.onComplete = new NovelChapterAction(presenter, 0);
                result.onError = new RequestErrorHandlerA(presenter, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // Only success is wired, to FinishResultHandler index 5, which shows the quest
                // badge when any quest has an unclaimed bonus.
                result.onSuccess = new FinishResultHandler(presenter, 5);
                return Unit.INSTANCE;
            }
            case 2: {
                NovelReadingPresenter presenter = this.presenter;
                ChapterUpdateResult update = (ChapterUpdateResult)object;
                // Differs from the default branch only in saving the profile with a null story
                // uuid and passing 12 instead of 4 as the int argument.
                presenter.nextChapter = update.chapter;
                presenter.showReadCompletion();
                AccountApi.AccountApiDefaults.saveProfile$default(
                    presenter.appRepository,
                        update.user,
                        false,
                        false,
                        null,
                        12,
                        null
                );
                // The account is read back after saving instead of using update.user. When the
                // repository returns null, no event is posted.
                UserProfile updatedProfile = presenter.appRepository.getAccount();
                if (updatedProfile != null) {
                    Boolean b1 = Boolean.TRUE;
                    EventBusHolder bus = EventBusHolder.instance;
                    if (bus == null) {
                        bus = new EventBusHolder();
                        EventBusHolder.instance = bus;
                    }
                    EventMessage event = new EventMessage(
                        0,
                        TuplesKt.to(updatedProfile, b1)
                    );
                    bus.bus.post(event);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                NovelReadingPresenter presenter = this.presenter;
                ReachedEndingMessageDetail detail = (ReachedEndingMessageDetail)object;
                // Only stores the ending message on the presenter; the view is not touched.
                presenter.endingMessage = detail;
                return Unit.INSTANCE;
            }
            case 4: {
                BasePresenter presenter = this.presenter;
                // Used as the error-code callback by StoryChapterHandler index 0. The code itself
                // is ignored, and the view is simply told the request completed.
                FinishScreen view = (FinishScreen)presenter.view;
                if (view != null) {
                    view.onRequestCompleted();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // Success goes to StoryChapterHandler index 5, which posts the unlock event;
                // completion goes to NovelFinishActionAlt index 0, and errors go to
                // ErrorMessageInvoker index 1.
                result.onSuccess = new StoryChapterHandler(presenter, 5);
                result.onComplete = new NovelFinishActionAlt(presenter, 0);
                result.onError = new ErrorMessageInvoker(presenter, 1);
                return Unit.INSTANCE;
            }
            case 6: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // Success leads into FinishResultHandler index 8, the chapter-finished sequence
                // that expects a NovelChapter; errors go to ErrorMessageInvoker index 2.
                result.onSuccess = new FinishResultHandler(presenter, 8);
                result.onError = new ErrorMessageInvoker(presenter, 2);
                return Unit.INSTANCE;
            }
            case 7: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // Success goes to ReadingPresenterCallback index 3, and errors go to
                // RequestErrorHandlerB index 0; no completion callback is set.
                result.onSuccess = new ReadingPresenterCallback(presenter, 3);
                result.onError = new RequestErrorHandlerB(presenter, 0);
                return Unit.INSTANCE;
            }
            case 8: {
                NovelReadingPresenter presenter = this.presenter;
                DetailedChapter chapter = (DetailedChapter)object;
                // Sets currentDetailedChapter, which is a separate field from the detailedChapter
                // read by FinishResultHandler's case 8, before calling onChapterDetailLoaded with
                // true.
                presenter.currentDetailedChapter = chapter;
                presenter.onChapterDetailLoaded(true);
                return Unit.INSTANCE;
            }
            case 9: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // Success comes back as index 10, which falls to the default branch; completion
                // goes to NovelChapterAction index 3, and errors go to RequestErrorHandlerA index
                // 3.
                result.onSuccess = new StoryResultHandler(presenter, 10);
                result.onComplete = new NovelChapterAction(presenter, 3);
                result.onError = new RequestErrorHandlerA(presenter, 3);
                return Unit.INSTANCE;
            }
            default: {
                NovelReadingPresenter presenter = this.presenter;
                ChapterUpdateResult update = (ChapterUpdateResult)object;
                // Also reached by any negative index. It saves the user with the current story's
                // uuid, or null without a story, then posts event type 0 only if the repository
                // holds a profile.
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
                UserProfile updatedProfile = presenter.appRepository.getAccount();
                if (updatedProfile != null) {
                    Boolean b2 = Boolean.TRUE;
                    EventBusHolder bus = EventBusHolder.instance;
                    if (bus == null) {
                        bus = new EventBusHolder();
                        EventBusHolder.instance = bus;
                    }
                    EventMessage event = new EventMessage(
                        0,
                        TuplesKt.to(updatedProfile, b2)
                    );
                    bus.bus.post(event);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
