/*
 * Another kind-switched callback set for the reading-finish presenter. Kinds 0, 3, 4, 7 and the
 * default fill a ResultBuilder's success, error and sometimes completion handlers, often pointing
 * at kinds of this class or ChapterLoadLambda. The other kinds handle results: they clear busy,
 * save and broadcast a user profile, bind a fetched next chapter, hide feedback and schedule the
 * story dialog, or open a cover page. Kind 3 pairs with kind 5: ChapterLoadLambda kind 3 uses kind
 * 3 for its chapter-note request, whose success lands in kind 5.
 */
package app.draralio;

import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import app.author.ErrorCallback;
import app.prefs.ForwardingConsumer;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.handlers.CallbackDispatcher;
import app.lambda.ErrorLambda;
import app.model.UserProfile;
import app.mvp.BasePresenter;
import app.result.ResultBuilder;
import app.story.StoryErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class ReadingResultLambda implements Function1 {
    /**
     * Values 0 to 8 have their own branches, and anything else uses the default builder branch.
     */
    public final int kind;
    public final ReadingScreenPresenter presenter;

    public ReadingResultLambda(ReadingScreenPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    ReadingScreenPresenter owner = presenter;
                    ResultBuilder result = (ResultBuilder) arg;
                    Intrinsics.checkNotNullParameter(result, "$this$result");
                    // Successful chapter loads go to ChapterLoadLambda kind 3, which runs the main
                    // finish-screen setup.
                    result.onSuccess = new ChapterLoadLambda(owner, 3);
                    result.onError = new ErrorCallbackHandler(owner, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ReadingScreenPresenter owner = presenter;
                    Long it = (Long) arg;
                    // The Long argument is ignored, and the call only clears the presenter's busy
                    // flag.
                    owner.busy = false;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ReadingScreenPresenter owner = presenter;
                    UserProfile user = (UserProfile) arg;
                    Intrinsics.checkNotNullParameter(user, "user");
                    // No story id is passed here (null) and the trailing count argument is 14,
                    // unlike the chapter-fetch branches, which pass the story id and 4.
                    app.remote.api.AccountApi.AccountApiDefaults.updateProfile(owner.appRepository, user, false, false, null, 14, null);
                    UserProfile account = owner.appRepository.getAccount();
                    if (account != null) {
                        Boolean notify = Boolean.TRUE;
                        EventBusHolder eventBusHolder = EventBusHolder.instance;
                        if (eventBusHolder == null) {
                            eventBusHolder = new EventBusHolder();
                            EventBusHolder.instance = eventBusHolder;
                        }
                        EventMessage eventMessage = new EventMessage(0, TuplesKt.to(account, notify));
                        // Event code 0 carries an (account, TRUE) pair and is skipped when no
                        // account is stored after the update.
                        eventBusHolder.bus.post(eventMessage);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ReadingScreenPresenter owner = presenter;
                    ResultBuilder result = (ResultBuilder) arg;
                    Intrinsics.checkNotNullParameter(result, "$this$result");
                    // The chapter-note result goes to kind 5, errors to ErrorCallback kind 10 and
                    // completion to ChapterAdvanceAction kind 0.
                    result.onSuccess = new ReadingResultLambda(owner, 5);
                    result.onError = new ErrorCallback(owner, 10);
                    result.onComplete = new ChapterAdvanceAction(owner, 0);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ReadingScreenPresenter owner = presenter;
                    ResultBuilder result = (ResultBuilder) arg;
                    Intrinsics.checkNotNullParameter(result, "$this$result");
                    result.onSuccess = new BannerStoryHandler(owner, 5);
                    result.onError = new StoryErrorHandler(owner, 9);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ReadingScreenPresenter owner = presenter;
                    DetailedChapter chapter = (DetailedChapter) arg;
                    Intrinsics.checkNotNullParameter(chapter, "it");
                    // lastChapter is set before binding, and the same chapter is passed as the
                    // next-story argument.
                    owner.lastChapter = chapter;
                    BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) owner.view;
                    if (branchReadingFinishView != null) {
                        branchReadingFinishView.bindNextStory(owner.story, owner.chapter, chapter);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ReadingScreenPresenter owner = presenter;
                    // A Unit argument is required, and a null one throws.
                    Intrinsics.checkNotNullParameter((Unit) arg, "it");
                    BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) owner.view;
                    if (branchReadingFinishView != null) {
                        // Feedback is hidden at once, while the story dialog waits for the timer
                        // below.
                        branchReadingFinishView.hideFeedback();
                    }
                    CompositeDisposable disposables = owner.disposables;
                    // Wait 50 ms on the io scheduler, then continue on the main thread
                    Observable timer = Observable.timer(50L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    // When the timer fires on the main thread, StoryLoadLambda kind 1 shows the
                    // story dialog, wrapped in ForwardingConsumer kind 13.
                    StoryLoadLambda storyLoadLambda = new StoryLoadLambda(owner, 1);
                    // Adding the subscription to disposables lets the pending timer be disposed
                    // together with the presenter's other subscriptions.
                    disposables.add(timer.subscribe(new ForwardingConsumer(storyLoadLambda, 13)));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ReadingScreenPresenter owner = presenter;
                    ResultBuilder result = (ResultBuilder) arg;
                    Intrinsics.checkNotNullParameter(result, "$this$result");
                    result.onSuccess = new ReadingResultLambda(owner, 8);
                    // Success goes to kind 8, completion to FinishCallbackHandler kind 3 and
                    // errors to RetryCallbackHandler kind 1.
                    result.onComplete = new FinishCallbackHandler(owner, 3);
                    result.onError = new RetryCallbackHandler(owner, 1);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    BasePresenter owner = presenter;
                    Story story = (Story) arg;
                    Intrinsics.checkNotNullParameter(story, "it");
                    BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) owner.view;
                    if (branchReadingFinishView != null) {
                        // The loaded story is handed to the view to open its read-complete cover
                        // page.
                        branchReadingFinishView.openCoverPageReadComplete(story);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ReadingScreenPresenter owner = presenter;
                    ResultBuilder result = (ResultBuilder) arg;
                    Intrinsics.checkNotNullParameter(result, "$this$result");
                    // Success goes to ChapterLoadLambda kind 7, which stores the chapter, checks
                    // access, then saves and broadcasts the profile.
                    result.onSuccess = new ChapterLoadLambda(owner, 7);
                    result.onError = new ErrorLambda(owner, 25);
                    result.onError = new CallbackDispatcher(owner, 4);
                    return Unit.INSTANCE;
                }
        }
    }
}
