/*
 * Bundles eight callback bodies for the reading-finish presenter into one Function1, and the kind
 * fixed at construction picks which body runs. Kinds 0, 1 and 6 set up a ResultBuilder by
 * assigning its success, complete or error handlers, each built with the same presenter as owner.
 * The other kinds run when a request resolves: they store the fetched chapter on the presenter,
 * log analytics, start a chapter-note request, save the returned profile or push data into the
 * view. The view is read from the presenter each time and may be null, so every view call is
 * guarded.
 */
package app.draralio;

import java.util.List;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import kotlin.TuplesKt;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.ChapterFetchResult;
import app.model.UserProfile;
import app.model.VideoAdCount;
import app.mvp.BasePresenter;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import app.util.AnalyticsHolder;
import app.util.AsyncRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.EndCard;
import vn.braronex.app.peep.api.entity.Next;
import vn.braronex.app.peep.api.entity.Story;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ChapterLoadLambda implements Function1 {
    /**
     * Selects the branch invoke runs. Values 0 to 7 have their own branches, and any other value
     * falls to the default branch, which only clears chapterLocked.
     */
    public final int kind;
    /**
     * Presenter whose fields each branch reads or writes. It is also passed as owner to every
     * handler the builder branches create.
     */
    public final ReadingScreenPresenter presenter;

    public ChapterLoadLambda(ReadingScreenPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 wires a request: success goes to BannerStoryHandler kind 2,
                    // completion to LoadingDismissAction kind 0 and errors to ErrorCallbackHandler
                    // kind 1.
                    ReadingScreenPresenter owner = presenter;
                    ResultBuilder result = (ResultBuilder) arg;
                    // The builder must be non-null, or checkNotNullParameter throws before any
                    // handler is assigned.
                    Intrinsics.checkNotNullParameter(result, "$this$result");
                    result.onSuccess = new BannerStoryHandler(owner, 2);
                    result.onComplete = new LoadingDismissAction(owner, 0);
                    result.onError = new ErrorCallbackHandler(owner, 1);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ReadingScreenPresenter owner = presenter;
                    ResultBuilder result = (ResultBuilder) arg;
                    Intrinsics.checkNotNullParameter(result, "$this$result");
                    result.onSuccess = new BannerStoryHandler(owner, 1);
                    // Error codes are routed back into this class as kind 2, which hides the
                    // banner and ignores the code value.
                    result.onErrorCode = new ChapterLoadLambda(owner, 2);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    BasePresenter owner = presenter;
                    ((Integer) arg).intValue();
                    // The view may be detached, so it is null-checked before the banner is hidden.
                    BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) owner.view;
                    if (branchReadingFinishView != null) {
                        branchReadingFinishView.hideBanner();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ReadingScreenPresenter owner = presenter;
                    DetailedChapter chapter = (DetailedChapter) arg;
                    Intrinsics.checkNotNullParameter(chapter, "it");
                    // The chapter is stored first, because later steps read owner.chapter rather
                    // than the argument.
                    owner.chapter = chapter;
                    // The id lookup below uses this list of strings, and a user whose id is
                    // already in it skips the tracking block.
                    List<String> datasets = owner.appRepository.getPermissions();
                    UserProfile userProfile = owner.appRepository.getAccount();
                    Integer userId;
                    if (userProfile != null) {
                        userId = userProfile.getUserId();
                    } else {
                        userId = null;
                    }
                    AnalyticsHolder analyticsHolder = AnalyticsHolder.INSTANCE;
                    analyticsHolder.logScreen("chapter_finished_screen");
                    DetailedChapter finishedChapter = owner.chapter;
                    // Tracking runs only when the chapter id is 122, a user id exists and that id
                    // is not in the list. For example, user 57 with list ["12"] fires the event,
                    // while list ["57"] skips it.
                    if ((finishedChapter != null && finishedChapter.id == 122) && userId != null && !datasets.contains(userId.toString())) {
                        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
                        adjustEvent.addPartnerParameter("user_id", String.valueOf(userId));
                        Adjust.trackEvent(adjustEvent);
                        // The tracked event is also written to the Timber log under the
                        // Adjust-Event tag.
                        Timber.tag("Adjust-Event").i("Event: " + adjustEvent);
                        analyticsHolder.logEvent("read_completed_kankinx_1_1", null);
                        owner.appRepository.setFontSize(userId);
                    }
                    // An install time of 0 skips the reset. Any other value triggers the reset
                    // once more than a week has passed: an install 8 days ago gives 691200000 ms,
                    // which exceeds 604800000.
                    long installTime = owner.appRepository.getInstallTime();
                    // 604800000 ms is one week
                    if (System.currentTimeMillis() - installTime > 604800000L && installTime != 0L) {
                        owner.appRepository.setLastSyncTime(0L);
                        owner.appRepository.clearTemp();
                    }
                    // Counters are reset on every chapter load, whatever the checks above decided.
                    owner.appRepository.resetCounters();
                    DetailedChapter detailedChapter = owner.chapter;
                    EndCard endCard;
                    String nextChapterId;
                    boolean nextChapterIdEmpty;
                    // This flag is true only when the end card exists and its nextChapterId is an
                    // empty string. A missing card or a null id counts as not empty.
                    if (detailedChapter != null && (endCard = detailedChapter.endCard) != null && (nextChapterId = endCard.nextChapterId) != null && nextChapterId.length() == 0) {
                        nextChapterIdEmpty = true;
                    } else {
                        nextChapterIdEmpty = false;
                    }
                    if (nextChapterIdEmpty) {
                        DetailedChapter currentChapter = owner.chapter;
                        Next next;
                        String nextId;
                        // A missing chapter, a missing next object and a null choice id all become
                        // an empty string.
                        if (currentChapter == null || (next = currentChapter.next) == null || (nextId = next.choiceChapterUuid) == null) {
                            nextId = "";
                        }
                        if (nextId.length() > 0) {
                            // With a choice chapter id, the chapter note is fetched
                            // asynchronously. ReadingResultLambda kind 3 sends its success to kind
                            // 5, which sets lastChapter and binds the next story. The subscription
                            // joins the presenter's disposables.
                            AsyncRunner.execute(AsyncRunner.subscribeAsync(owner.chapterRepository.getChapterNote(nextId), new ReadingResultLambda(owner, 3)), owner.disposables);
                        } else {
                            BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) owner.view;
                            if (branchReadingFinishView != null) {
                                // With no choice id, the next-story slot is bound with whatever
                                // lastChapter already holds.
                                branchReadingFinishView.bindNextStory(owner.story, owner.chapter, owner.lastChapter);
                            }
                            owner.onPopupOpened();
                            Object[] msgParams = new Object[0];
                            Timber.d("increaseActionDone getNextChapter", msgParams);
                        }
                    } else {
                        BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) owner.view;
                        if (branchReadingFinishView != null) {
                            // In the other case (no end card, or a null or non-empty next id) the
                            // next-story slot is bound with null.
                            branchReadingFinishView.bindNextStory(owner.story, owner.chapter, null);
                        }
                        owner.onPopupOpened();
                        Object[] msgParams = new Object[0];
                        Timber.d("increaseActionDone getNextChapter", msgParams);
                    }
                    // Chapter data is bound on every path after the next-story step. The async
                    // request above may bind the next story again later.
                    BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) owner.view;
                    if (branchReadingFinishView != null) {
                        branchReadingFinishView.bindChapterData(owner.story, owner.chapter, owner.lastChapter);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ReadingScreenPresenter owner = presenter;
                    // The pair carries a VideoAdCount first and a CM0YenStatus second.
                    Pair pair = (Pair) arg;
                    Story story = owner.story;
                    if (story != null) {
                        story.cm0YenStatus = (CM0YenStatus) pair.getSecond();
                    }
                    // The shared bus holder is created and stored if absent, so the post below
                    // always has a bus.
                    EventBusHolder eventBusHolder = EventBusHolder.instance;
                    if (eventBusHolder == null) {
                        eventBusHolder = new EventBusHolder();
                        EventBusHolder.instance = eventBusHolder;
                    }
                    // Message code 48 with no payload is posted before the view is updated.
                    EventMessage eventMessage = new EventMessage(48, null);
                    eventBusHolder.bus.post(eventMessage);
                    BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) owner.view;
                    if (branchReadingFinishView != null) {
                        branchReadingFinishView.updateVideoAdCount((VideoAdCount) pair.getFirst(), (CM0YenStatus) pair.getSecond());
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ReadingScreenPresenter owner = presenter;
                    DetailedChapter chapter = (DetailedChapter) arg;
                    Intrinsics.checkNotNullParameter(chapter, "it");
                    // The fetched chapter is stored as lastChapter before checkChapterAccess runs.
                    owner.lastChapter = chapter;
                    owner.checkChapterAccess();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ReadingScreenPresenter owner = presenter;
                    ResultBuilder result = (ResultBuilder) arg;
                    Intrinsics.checkNotNullParameter(result, "$this$result");
                    // Kind 6 wires success to StoryLoadLambda kind 3, completion to
                    // ChapterAdvanceAction kind 3 and errors to NetworkCallbackHandler kind 2.
                    result.onSuccess = new StoryLoadLambda(owner, 3);
                    result.onComplete = new ChapterAdvanceAction(owner, 3);
                    result.onError = new NetworkCallbackHandler(owner, 2);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ReadingScreenPresenter owner = presenter;
                    ChapterFetchResult fetchResult = (ChapterFetchResult) arg;
                    Intrinsics.checkNotNullParameter(fetchResult, "it");
                    // This branch does the same as StoryLoadLambda kind 2 and its default: store
                    // the chapter, check access, then save and broadcast the profile.
                    owner.lastChapter = fetchResult.chapter;
                    owner.checkChapterAccess();
                    AccountApi accountApi = owner.appRepository;
                    UserProfile profile = fetchResult.user;
                    Story story = owner.story;
                    // The current story id is passed, or null when no story is loaded. The
                    // remaining arguments are forwarded as given.
                    AccountApi.AccountApiDefaults.updateProfile(accountApi, profile, false, false, story != null ? story.id : null, 4, null);
                    // The account is read again after the update and broadcast as event 0 with an
                    // (account, TRUE) pair. Nothing is posted if no account is stored.
                    UserProfile account = owner.appRepository.getAccount();
                    if (account != null) {
                        Boolean notify = Boolean.TRUE;
                        EventBusHolder eventBusHolder = EventBusHolder.instance;
                        if (eventBusHolder == null) {
                            eventBusHolder = new EventBusHolder();
                            EventBusHolder.instance = eventBusHolder;
                        }
                        EventMessage eventMessage = new EventMessage(0, TuplesKt.to(account, notify));
                        eventBusHolder.bus.post(eventMessage);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ReadingScreenPresenter owner = presenter;
                    // The Long argument is ignored, and the only effect is unlocking the chapter.
                    Long it = (Long) arg;
                    owner.chapterLocked = false;
                    return Unit.INSTANCE;
                }
        }
    }
}
