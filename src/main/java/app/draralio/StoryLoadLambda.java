/*
 * Callback bodies for the reading-finish presenter, chosen by kind. Kind 0 fills a ResultBuilder.
 * Kind 1 shows the story dialog when the 50 ms timer from ReadingResultLambda kind 6 fires. Kind 2
 * and the default both handle a chapter fetch result: they store the chapter, check access, save
 * the returned profile with the current story id and broadcast the stored account on the event
 * bus.
 */
package app.draralio;

import kotlin.TuplesKt;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.ChapterFetchResult;
import app.model.UserProfile;
import app.mvp.BasePresenter;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.api.entity.Story;
import kotlin.jvm.internal.Intrinsics;

public final class StoryLoadLambda implements Function1 {
    /**
     * Values 0 to 2 have their own branches, and any other value runs the default, which matches
     * kind 2.
     */
    public final int kind;
    public final ReadingScreenPresenter presenter;

    public StoryLoadLambda(ReadingScreenPresenter presenter, int kind) {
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
                    // Success goes to BannerStoryHandler kind 6, completion to
                    // LoadingDismissAction kind 3 and errors to ErrorCallbackHandler kind 7.
                    result.onSuccess = new BannerStoryHandler(owner, 6);
                    result.onComplete = new LoadingDismissAction(owner, 3);
                    result.onError = new ErrorCallbackHandler(owner, 7);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BasePresenter owner = presenter;
                    // The timer tick value is ignored.
                    Long it = (Long) arg;
                    BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) owner.view;
                    if (branchReadingFinishView != null) {
                        branchReadingFinishView.showStoryDialog();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ReadingScreenPresenter owner = presenter;
                    ChapterFetchResult fetchResult = (ChapterFetchResult) arg;
                    Intrinsics.checkNotNullParameter(fetchResult, "it");
                    // The chapter is stored before checkChapterAccess runs.
                    owner.lastChapter = fetchResult.chapter;
                    owner.checkChapterAccess();
                    AccountApi accountApi = owner.appRepository;
                    UserProfile profile = fetchResult.user;
                    Story story = owner.story;
                    // The story id is null when no story is loaded on the presenter.
                    AccountApi.AccountApiDefaults.updateProfile(accountApi, profile, false, false, story != null ? story.id : null, 4, null);
                    // The broadcast uses the account read back after the update, not
                    // fetchResult.user.
                    UserProfile account = owner.appRepository.getAccount();
                    if (account != null) {
                        Boolean notify = Boolean.TRUE;
                        EventBusHolder eventBusHolder = EventBusHolder.instance;
                        if (eventBusHolder == null) {
                            eventBusHolder = new EventBusHolder();
                            EventBusHolder.instance = eventBusHolder;
                        }
                        // Posts event code 0 with an (account, TRUE) pair.
                        EventMessage eventMessage = new EventMessage(0, TuplesKt.to(account, notify));
                        eventBusHolder.bus.post(eventMessage);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same steps as kind 2.
                    ReadingScreenPresenter owner = presenter;
                    ChapterFetchResult fetchResult = (ChapterFetchResult) arg;
                    Intrinsics.checkNotNullParameter(fetchResult, "it");
                    owner.lastChapter = fetchResult.chapter;
                    owner.checkChapterAccess();
                    AccountApi accountApi = owner.appRepository;
                    UserProfile profile = fetchResult.user;
                    Story story = owner.story;
                    AccountApi.AccountApiDefaults.updateProfile(accountApi, profile, false, false, story != null ? story.id : null, 4, null);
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
        }
    }
}
