/*
 * Handlers bound to one StoryCoverPresenter, with the constructor's branch choosing what invoke
 * runs. Branches 0 and 2 configure a ResultBuilder, pointing success at CoverChapterAction or
 * CoverLoadAction and wiring error or completion to other presenter-bound handlers. Branch 1
 * applies a fetched pair of video-ad count and status to the story and the view. Branch 3 marks
 * the story as no longer new and shows its rating. Branch 4 records an opened chapter, and branch
 * 5 and the default update the displayed chapter. These three then save the returned profile
 * against the story's uuid and broadcast the stored account. Each branch that reads
 * presenter.story throws if it has not been initialised.
 */
package app.chapter2;

import app.event.EventBusHolder;
import app.event.EventMessage;
import logging.Logger2;
import app.model.ChapterFetchResult;
import app.model.ChapterUpdateResult;
import app.model.UserProfile;
import app.model.VideoAdCount;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.cover.StoryCoverView;

public final class CoverStoryResultHandler implements Function1 {
    /**
     * Values 0 through 5 have their own cases. Any other value runs the default, which repeats
     * case 5.
     */
    public final int branch;
    public final StoryCoverPresenter presenter;
    public CoverStoryResultHandler(StoryCoverPresenter presenter, int branch) {
        this.branch = branch;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.branch) {
            case 0: {
                StoryCoverPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder) p1;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // Only success and error are attached here. This request gets no completion
                // handler.
                result.onSuccess = new CoverChapterAction(presenter, 4);
                result.onError = new CoverErrorHandler2(presenter, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                StoryCoverPresenter presenter = this.presenter;
                // The pair is expected to hold a VideoAdCount first and a CM0YenStatus second.
                // Both are cast at use without a type check.
                Pair pair = (Pair) p1;
                Story story = presenter.story;
                if (story == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // The status is written to the story before the event is posted and before the
                // view is told about it.
                story.cm0YenStatus = (CM0YenStatus) pair.getSecond();
                // The shared event bus is created on first use
                EventBusHolder bus = EventBusHolder.instance;
                if (bus == null) {
                    bus = new EventBusHolder();
                    EventBusHolder.instance = bus;
                }
                // The event carries no payload. The count and status reach the screen only through
                // showYenStatus below.
                bus.bus.post(new EventMessage(48, null));
                StoryCoverActionView view = (StoryCoverActionView) presenter.view;
                if (view != null) {
                    view.showYenStatus((VideoAdCount) pair.getFirst(), (CM0YenStatus) pair.getSecond());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                StoryCoverPresenter presenter = this.presenter;
                ResultBuilder result = (ResultBuilder) p1;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // Only success and completion are attached. This request has no error handler set
                // here.
                result.onSuccess = new CoverLoadAction(presenter, 4);
                result.onComplete = new CoverDismissAction(presenter, 3);
                return Unit.INSTANCE;
            }
            case 3: {
                StoryCoverPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(p1, "it");
                Story story = presenter.story;
                if (story == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // The story id becomes the first element of the event payload, with false as the
                // second.
                int id = story.id;
                EventBusHolder bus = EventBusHolder.instance;
                if (bus == null) {
                    bus = new EventBusHolder();
                    EventBusHolder.instance = bus;
                }
                bus.bus.post(new EventMessage(3, CollectionsKt.listOf(id, Boolean.FALSE)));
                // presenter.story is read again before each use, and each read repeats the
                // initialisation check.
                Story story2 = presenter.story;
                if (story2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // isNewStory is cleared before showStoryRating, so the view receives the story
                // already marked as not new.
                story2.isNewStory = false;
                StoryCoverActionView view = (StoryCoverActionView) presenter.view;
                if (view != null) {
                    view.showStoryRating(story2);
                }
                Logger2.Static logger = Logger2.Companion;
                Story story3 = presenter.story;
                if (story3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // Plain string concatenation is used, so a null title is logged as the text null.
                logger.debug("showStory " + story3.title, new Object[0]);
                return Unit.INSTANCE;
            }
            case 4: {
                StoryCoverPresenter presenter = this.presenter;
                ChapterUpdateResult result = (ChapterUpdateResult) p1;
                Intrinsics.checkNotNullParameter(result, "it");
                // This tracks against presenter.selectedChapter as it stands when the result
                // arrives, not a chapter captured at construction as in ChapterLoadHandler.
                presenter.trackChapterOpened(presenter.selectedChapter, result.novelChapter);
                AccountApi accountApi = presenter.userSettings;
                UserProfile profile = result.user;
                Story story = presenter.story;
                if (story == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // The profile from the result is saved against the current story's uuid. The
                // account for the event is then re-read from settings.
                AccountApi.AccountApiDefaults.saveProfile$default(accountApi, profile, false, false, story.uuid, 4, null);
                UserProfile account = presenter.userSettings.getAccount();
                // When settings hold no account after the save, nothing is posted.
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
            case 5: {
                StoryCoverPresenter presenter = this.presenter;
                ChapterFetchResult result = (ChapterFetchResult) p1;
                Intrinsics.checkNotNullParameter(result, "it");
                // The fetched chapter is passed to the presenter's updateChapter through the
                // StoryCoverView defaults helper, with false as the explicit flag.
                StoryCoverView.StoryCoverViewDefaults.updateChapter$default(presenter, result.chapter, false, 2, null);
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
            default: {
                StoryCoverPresenter presenter = this.presenter;
                // Same steps as case 5, so any branch value of 6 or more also expects a
                // ChapterFetchResult.
                ChapterFetchResult result = (ChapterFetchResult) p1;
                Intrinsics.checkNotNullParameter(result, "it");
                StoryCoverView.StoryCoverViewDefaults.updateChapter$default(presenter, result.chapter, false, 2, null);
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
