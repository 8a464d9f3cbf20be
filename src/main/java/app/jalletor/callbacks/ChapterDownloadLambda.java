/*
 * Handles the result of a chapter request for StoryCoverPresenter. It opens the chapter with the
 * returned content, then saves the returned user through the presenter's AccountApi, tagged with
 * the current story's id. It then reads the stored account back and posts it on the shared event
 * bus with a true flag. The presenter's story must already be set, because the account update
 * reads story.id. Both switch branches run the same steps, so caseId does not change the outcome.
 */
package app.jalletor.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.model.ChapterUpdateResult;
import app.model.UserProfile;

import app.remote.api.AccountApi;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorView;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

import app.event.EventBusHolder;
import app.event.EventMessage;
import kotlin.collections.CollectionsKt;

/**
 * The presenter and chapter are captured at construction and used on every call; caseId only picks
 * a switch branch in invoke.
 */
public final class ChapterDownloadLambda implements Function1 {
    public final int caseId;
    public final StoryCoverPresenter presenter;
    public final DetailedChapter chapter;

    public ChapterDownloadLambda(StoryCoverPresenter storyCoverPresenter, DetailedChapter detailedChapter, int caseId) {
        this.caseId = caseId;
        this.presenter = storyCoverPresenter;
        this.chapter = detailedChapter;
    }

    @Override
    public final Object invoke(Object obj) {
        // invoke expects a ChapterUpdateResult; any other argument type fails the cast with
        // ClassCastException.
        switch (caseId) {
            case 0:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    DetailedChapter chapter = this.chapter;
                    ChapterUpdateResult result = (ChapterUpdateResult) obj;
                    // The chapter opens before the story check below, so if story is unset the
                    // chapter is already shown when the exception is thrown.
                    JalleTorView.DefaultImpls.openChapter(presenter, chapter, result.content, null, false, 12, null);
                    AccountApi accountApi = presenter.setRequestCode;
                    UserProfile newUser = result.user;
                    Story story = presenter.story;
                    if (story == null) {
                        // story is uninitialized on this path; this call always throws, so the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    AccountApi.AccountApiDefaults.updateAccount(accountApi, newUser, false, false, story.id, 4, null);
                    // The account is read back after the update instead of reusing result.user, so
                    // the event carries what AccountApi now holds. When it returns null, no event
                    // is posted.
                    UserProfile account = presenter.setRequestCode.getAccount();
                    if (account != null) {
                        Boolean eventFlag = Boolean.TRUE;
                        EventBusHolder holder = EventBusHolder.instance;
                        // The bus holder is created on first use and stored in the static
                        // instance, so later posts reuse it.
                        if (holder == null) {
                            holder = new EventBusHolder();
                            EventBusHolder.instance = holder;
                        }
                        EventMessage message = new EventMessage(0, CollectionsKt.listOf(account, eventFlag));
                        holder.bus.post(message);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    DetailedChapter chapter = this.chapter;
                    ChapterUpdateResult result = (ChapterUpdateResult) obj;
                    JalleTorView.DefaultImpls.openChapter(presenter, chapter, result.content, null, false, 12, null);
                    AccountApi accountApi = presenter.setRequestCode;
                    UserProfile newUser = result.user;
                    Story story = presenter.story;
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    AccountApi.AccountApiDefaults.updateAccount(accountApi, newUser, false, false, story.id, 4, null);
                    UserProfile account = presenter.setRequestCode.getAccount();
                    if (account != null) {
                        Boolean eventFlag = Boolean.TRUE;
                        EventBusHolder holder = EventBusHolder.instance;
                        if (holder == null) {
                            holder = new EventBusHolder();
                            EventBusHolder.instance = holder;
                        }
                        EventMessage message = new EventMessage(0, CollectionsKt.listOf(account, eventFlag));
                        holder.bus.post(message);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
