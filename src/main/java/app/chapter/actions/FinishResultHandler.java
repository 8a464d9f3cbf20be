/*
 * Single Function1 whose caseIndex turns it into one of several steps in the chapter-finished flow
 * of NovelReadingPresenter. Indices 0, 1 and 7 fill a ResultBuilder with success, error and
 * completion callbacks, several of which point back at this class with another index. The other
 * cases consume a result and update presenter fields such as quests, isBusy, novelChapter and
 * nextChapter before telling the view. Every view call is skipped when presenter.view is null. Any
 * index outside 0 to 9 runs the default branch, which expects a ChapterUpdateResult.
 */
package app.chapter.actions;

import kotlin.TuplesKt;
import app.model.ChapterAccess;
import app.model.ChapterUpdateResult;
import app.model.UserProfile;
import app.result.ResultBuilder;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import app.event.EventBusHolder;
import app.event.EventMessage;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger2;
import app.mvp.BasePresenter;
import app.prefs.ForwardingConsumer;
import rxutil.FunctionAdapter;
import app.remote.api.AccountApi;
import app.util.AnalyticsHolder;
import app.util.AsyncRunner;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.EndCard;
import vn.braronex.app.peep.api.entity.Next;
import vn.braronex.app.peep.api.entity.NovelChapter;
import vn.braronex.app.peep.api.entity.Quest;
import vn.braronex.app.peep.api.entity.Story;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class FinishResultHandler
implements Function1 {
    /**
     * Chooses the branch in invoke; it is fixed at construction, so each instance always performs
     * the same step.
     */
    public final int caseIndex;
    public final NovelReadingPresenter presenter;

    public FinishResultHandler(NovelReadingPresenter novelReadingPresenter, int n) {
        this.caseIndex = n;
        this.presenter = novelReadingPresenter;
    }

    @Override
    public final Object invoke(Object object) {
        // Used only by case 5; starting false means an empty quest list leaves the badge hidden.
        boolean bl = false;
        switch (this.caseIndex) {
            case 0: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // A successful result goes to StoryChapterHandler index 2, which stores the Story
                // and requests its chapter list; no error handler is set here.
                result.onSuccess = new StoryChapterHandler(presenter, 2);
                return Unit.INSTANCE;
            }
            case 1: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // Success comes back to this class as index 2 with a ChapterAccess, and failures
                // go to ErrorMessageInvoker index 0.
                result.onSuccess = new FinishResultHandler(presenter, 2);
                result.onError = new ErrorMessageInvoker(presenter, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                BasePresenter presenter = this.presenter;
                ChapterAccess chapterAccess = (ChapterAccess)object;
                FinishScreen finishScreen = (FinishScreen)presenter.view;
                if (finishScreen != null) {
                    finishScreen.updateAdRewardState(chapterAccess);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                NovelReadingPresenter presenter = this.presenter;
                Iterable iterable = (List)object;
                // Cleared first so each result replaces the previous quest list. A quest is kept
                // only if it is completed and its bonus has not been taken: of three quests, one
                // completed and unclaimed, one completed and claimed, and one open, only the first
                // is added.
                presenter.quests.clear();
                for (Quest quest : (Iterable<Quest>)iterable) {
                    if (quest.progress.isCompleted() && !quest.progress.didGetBonus) {
                        presenter.quests.add(quest);
                    }
                }
                // A non-empty list is handed to the view for quest touch setup; an empty one hides
                // the quest layout instead.
                if (!presenter.quests.isEmpty()) {
                    FinishScreen finishScreen = (FinishScreen)presenter.view;
                    if (finishScreen != null) {
                        finishScreen.setupQuestTouch(presenter.quests);
                    }
                } else {
                    FinishScreen finishScreen = (FinishScreen)presenter.view;
                    if (finishScreen != null) {
                        finishScreen.hideQuestLayout();
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                NovelReadingPresenter presenter = this.presenter;
                // Clears the presenter's busy flag and reads no argument; case 6 does exactly the
                // same.
                presenter.isBusy = false;
                return Unit.INSTANCE;
            }
            case 5: {
                BasePresenter presenter = this.presenter;
                Iterable iterable = (List)object;
                // Unlike case 3, this leaves the presenter's quest list alone. bl turns true when
                // any quest is completed with its bonus unclaimed, and it never goes back to false
                // within the loop.
                for (Quest quest : (Iterable<Quest>)iterable) {
                    if (quest.progress.isCompleted() && !quest.progress.didGetBonus) {
                        bl = true;
                    }
                }
                FinishScreen finishScreen = (FinishScreen)presenter.view;
                if (finishScreen != null) {
                    finishScreen.setQuestBadgeVisible(bl);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                NovelReadingPresenter presenter = this.presenter;
                presenter.isBusy = false;
                return Unit.INSTANCE;
            }
            case 7: {
                NovelReadingPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder)object;
                // Success goes to this class at index 9, errors to ErrorMessageHandler index 2,
                // and completion to FinishPresenterCallbackAction index 1, which hides the loading
                // indicator.
                result.onError = new ErrorMessageHandler(presenter, 2);
                result.onSuccess = new FinishResultHandler(presenter, 9);
                result.onComplete = new FinishPresenterCallbackAction(presenter, 1);
                return Unit.INSTANCE;
            }
            case 8: {
                NovelReadingPresenter presenter = this.presenter;
                NovelChapter chapter = (NovelChapter)object;
                // Stored before anything else because the end-card check further down reads the
                // chapter back from presenter.novelChapter.
                presenter.novelChapter = chapter;
                List<String> trackedUserIds = presenter.appRepository.getTrackedReadUserIds();
                UserProfile profile = presenter.appRepository.getAccount();
                Integer userId;
                // With no signed-in account, userId stays null, which rules out the one-time event
                // below.
                if (profile != null) {
                    userId = profile.getUserId();
                } else {
                    userId = null;
                }
                AnalyticsHolder tracker = AnalyticsHolder.INSTANCE;
                tracker.setCurrentScreen("chapter_finished_screen");
                DetailedChapter detail = presenter.detailedChapter;
                // Fires only for a detailed chapter with id 122, a known user, and a user id not
                // yet in the tracked list. Adding the id afterwards stops later completions by the
                // same user from firing it again.
                if (detail != null && detail.id == 122 && userId != null && !trackedUserIds.contains(userId.toString())) {
                    AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
                    event.addPartnerParameter("user_id", String.valueOf(userId));
                    Adjust.trackEvent(event);
                    Logger2.tag("Adjust-Event").log("Event: " + event);
                    tracker.logEvent("read_completed_kankinx_1_1", null);
                    presenter.appRepository.addTrackedReadUserId(userId);
                }
                long lastResetTime = presenter.appRepository.getLastResetTime();
                // reset once more than seven days have passed
                if (System.currentTimeMillis() - lastResetTime > 604800000L && lastResetTime != 0L) {
                    // Writing 0 makes the lastResetTime != 0 test fail on later calls, so the
                    // weekly count is reset at most once until a non-zero time is stored again.
                    presenter.appRepository.setLastResetTime(0L);
                    presenter.appRepository.resetWeeklyCount();
                }
                // Counted after any weekly reset, so the current read lands in the new period.
                presenter.appRepository.increaseReadCount();
                NovelChapter currentChapter = presenter.novelChapter;
                EndCard card;
                String text;
                boolean emptyEndCard;
                // True only when the chapter, end card and message all exist and the message has
                // length 0; a null at any step, or any non-empty message, gives false.
                if (currentChapter != null && (card = currentChapter.getEndCard()) != null && (text = card.message) != null && text.length() == 0) {
                    emptyEndCard = true;
                } else {
                    emptyEndCard = false;
                }
                if (emptyEndCard) {
                    NovelChapter novelChapter = presenter.novelChapter;
                    Next next;
                    String nextChapterId;
                    // A missing chapter, next link or choice uuid becomes an empty string, which
                    // sends control to the branch that shows the screen without fetching.
                    if (novelChapter == null || (next = novelChapter.getNext()) == null || (nextChapterId = next.choiceChapterUuid) == null) {
                        nextChapterId = "";
                    }
                    if (nextChapterId.length() > 0) {
                        // Fetches the next chapter's note and flat-maps it through
                        // ChapterDetailAction index 2 wrapped in FunctionAdapter. The outcome is
                        // handled by ReadingPresenterAction index 6, and the subscription is added
                        // to presenter.disposables.
                        Single single = presenter.storyRepository.getChapterNote(nextChapterId);
                        ChapterDetailAction nextChapterAction = new ChapterDetailAction(presenter, nextChapterId, 2);
                        FunctionAdapter mapper = new FunctionAdapter(nextChapterAction, 9);
                        Objects.requireNonNull(single);
                        AsyncRunner.subscribeTo(AsyncRunner.mapSingle(single.flatMap(mapper), new ReadingPresenterAction(presenter, 6)), presenter.disposables);
                    } else {
                        FinishScreen finishScreen = (FinishScreen)presenter.view;
                        if (finishScreen != null) {
                            // Without a next chapter id, the screen gets whatever nextChapter the
                            // presenter already holds, and the action counter is advanced and
                            // logged.
                            finishScreen.showNextChapter(presenter.story, presenter.novelChapter, presenter.nextChapter);
                        }
                        presenter.increaseActionDone();
                        Object[] objectArray = new Object[0];
                        Logger2.logger.info("increaseActionDone getNextChapter", objectArray);
                    }
                } else {
                    FinishScreen finishScreen = (FinishScreen)presenter.view;
                    if (finishScreen != null) {
                        // A non-empty end card is shown with null as the next chapter, and the
                        // action counter is advanced as in the branch above.
                        finishScreen.showNextChapter(presenter.story, presenter.novelChapter, null);
                    }
                    presenter.increaseActionDone();
                    Object[] objectArray = new Object[0];
                    Logger2.logger.info("increaseActionDone getNextChapter", objectArray);
                }
                FinishScreen finishScreen = (FinishScreen)presenter.view;
                if (finishScreen != null) {
                    // Runs after whichever branch was taken, binding the story, the chapter and
                    // the presenter's current nextChapter.
                    finishScreen.bindFinishData(presenter.story, presenter.novelChapter, presenter.nextChapter);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                NovelReadingPresenter presenter = this.presenter;
                FinishScreen finishScreen = (FinishScreen)presenter.view;
                if (finishScreen != null) {
                    // After the view is notified, a 50 ms timer subscribed on the io scheduler and
                    // observed on the main thread triggers ReadingPresenterCallback index 5
                    // through ForwardingConsumer. The subscription is kept in
                    // presenter.disposables.
                    finishScreen.onActionSucceeded();
                }
                CompositeDisposable disposables = presenter.disposables;
                Observable timer = Observable.timer(50L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ReadingPresenterCallback callback = new ReadingPresenterCallback(presenter, 5);
                disposables.add(timer.subscribe(new ForwardingConsumer(callback, 12)));
                return Unit.INSTANCE;
            }
            default: {
                NovelReadingPresenter presenter = this.presenter;
                ChapterUpdateResult update = (ChapterUpdateResult)object;
                // Default branch: stores the update's chapter as nextChapter and shows read
                // completion. It then saves the returned user along with the current story's uuid,
                // or null when no story is loaded.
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
                // Event type 0 pairs the profile now stored in the repository with true; a null
                // profile posts nothing.
                UserProfile updatedProfile = presenter.appRepository.getAccount();
                if (updatedProfile != null) {
                    Boolean b2 = Boolean.TRUE;
                    EventBusHolder bus = EventBusHolder.instance;
                    // The shared holder is created and stored on first use, so later posts go
                    // through the same instance.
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
