/*
 * Callback whose branch number, fixed at construction, picks what invoke does with its single
 * argument. Branches 0 and 1 fill in a ResultBuilder with success, completion and error handlers
 * that share this presenter and chapter. Branch 1 routes success back into this class with branch
 * 2. Branch 2 and every other branch take a ChapterUpdateResult and record that the chapter was
 * opened. They then save the returned user profile against the current story's uuid and post the
 * stored account to the shared event bus when settings hold one.
 */
package app.chapter2;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.ChapterUpdateResult;
import app.model.UserProfile;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

public final class ChapterLoadHandler implements Function1 {
    /**
     * Selects the case run by invoke. Any value other than 0 and 1 reaches the default case, which
     * does exactly what case 2 does.
     */
    public final int branch;
    public final StoryCoverPresenter presenter;
    public final DetailedChapter chapter;
    public ChapterLoadHandler(StoryCoverPresenter presenter, DetailedChapter chapter, int branch) {
        this.branch = branch;
        this.presenter = presenter;
        this.chapter = chapter;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.branch) {
            case 0: {
                StoryCoverPresenter presenter = this.presenter;
                DetailedChapter chapter = this.chapter;
                // The cast is unchecked, so any argument other than a ResultBuilder throws
                // ClassCastException. The following check only rejects null.
                ResultBuilder result = (ResultBuilder) p1;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // Success goes to ChapterSelectHandler branch 1, whose default case hides loading
                // and tracks the chapter. No completion handler is set in this branch.
                result.onSuccess = new ChapterSelectHandler(presenter, chapter, 1);
                result.onError = new CoverErrorHandler(presenter, 1);
                return Unit.INSTANCE;
            }
            case 1: {
                StoryCoverPresenter presenter = this.presenter;
                DetailedChapter chapter = this.chapter;
                ResultBuilder result = (ResultBuilder) p1;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // Success is wired back to this class with branch 2, so the later
                // ChapterUpdateResult is handled by the case below. Loading is hidden on
                // completion by CoverStoryViewCallback branch 1.
                result.onSuccess = new ChapterLoadHandler(presenter, chapter, 2);
                result.onComplete = new CoverStoryViewCallback(presenter, 1);
                result.onError = new CoverErrorNotifier(presenter, 1);
                return Unit.INSTANCE;
            }
            case 2: {
                StoryCoverPresenter presenter = this.presenter;
                DetailedChapter chapter = this.chapter;
                ChapterUpdateResult result = (ChapterUpdateResult) p1;
                Intrinsics.checkNotNullParameter(result, "it");
                // The chapter is tracked against the NovelChapter carried in the result before
                // anything is saved.
                presenter.trackChapterOpened(chapter, result.novelChapter);
                AccountApi accountApi = presenter.userSettings;
                UserProfile profile = result.user;
                Story story = presenter.story;
                // story is a late-initialised property. Reaching this line before the presenter
                // has set it throws UninitializedPropertyAccessException rather than continuing
                // with null.
                if (story == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                AccountApi.AccountApiDefaults.saveProfile$default(accountApi, profile, false, false, story.uuid, 4, null);
                // The account is read back from settings after the save rather than taken from the
                // result. The event is skipped entirely when no account is stored.
                UserProfile account = presenter.userSettings.getAccount();
                if (account != null) {
                    // The shared event bus is created on first use
                    EventBusHolder bus = EventBusHolder.instance;
                    if (bus == null) {
                        bus = new EventBusHolder();
                        EventBusHolder.instance = bus;
                    }
                    // The payload is a two-element list: the account, then true.
                    bus.bus.post(new EventMessage(0, CollectionsKt.listOf(account, Boolean.TRUE)));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                StoryCoverPresenter presenter = this.presenter;
                DetailedChapter chapter = this.chapter;
                ChapterUpdateResult result = (ChapterUpdateResult) p1;
                Intrinsics.checkNotNullParameter(result, "it");
                // Same steps as case 2, so any branch value of 3 or more also expects a
                // ChapterUpdateResult.
                presenter.trackChapterOpened(chapter, result.novelChapter);
                AccountApi accountApi = presenter.userSettings;
                UserProfile profile = result.user;
                Story story = presenter.story;
                if (story == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                AccountApi.AccountApiDefaults.saveProfile$default(accountApi, profile, false, false, story.uuid, 4, null);
                UserProfile account = presenter.userSettings.getAccount();
                if (account != null) {
                    EventBusHolder bus = EventBusHolder.instance;
                    if (bus == null) {
                        bus = new EventBusHolder();
                        EventBusHolder.instance = bus;
                    }
                    bus.bus.post(new EventMessage(0, CollectionsKt.listOf(account, Boolean.TRUE)));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
