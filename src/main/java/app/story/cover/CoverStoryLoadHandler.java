/*
 * Fourth group of story-cover presenter callbacks, chosen by kind. Kinds 0, 1 and 3 wire
 * ResultBuilder slots, routing success to CoverShowHandler kinds 1, 2 and 5, and errors and
 * completion to CoverStoryErrorHandler, CoverFlagCallback and ErrorDispatcherB. Kind 2 takes a
 * loaded Story, makes it the presenter's current story, updates it, and asks the view to show the
 * share, quest and comment sections for it. The default takes a ChapterFetchResult, sets the
 * chapter, saves the user with the story's uuid and broadcasts the stored account.
 */
package app.story.cover;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.result.ResultBuilder;
import logging.Logger;
import app.model.ChapterFetchResult;
import app.model.UserProfile;
import app.remote.api.AccountApi;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverView;

public final class CoverStoryLoadHandler implements Function1 {
    /**
     * Branch selector: 0, 1 and 3 take a ResultBuilder, 2 a Story, and any other value a
     * ChapterFetchResult. Kind 4 is the value CoverStatusHandler kind 3 installs.
     */
    public final int kind;
    public final StoryCoverPresenter target;

    public CoverStoryLoadHandler(StoryCoverPresenter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0: {
                StoryCoverPresenter presenter = target;
                ResultBuilder builder = (ResultBuilder) it;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new CoverShowHandler(presenter, 1);
                // No completion handler is assigned here, unlike kinds 1 and 3.
                builder.onError = new CoverStoryErrorHandler(presenter, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                StoryCoverPresenter presenter = target;
                ResultBuilder builder = (ResultBuilder) it;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // Success goes through CoverShowHandler kind 2, which saves the user without a
                // story uuid. Kind 3 routes to CoverShowHandler's default branch, which includes
                // the uuid.
                builder.onSuccess = new CoverShowHandler(presenter, 2);
                builder.onComplete = new CoverFlagCallback(presenter, 0);
                builder.onError = new ErrorDispatcherB(presenter, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                StoryCoverPresenter presenter = target;
                Story story = (Story) it;
                Intrinsics.checkNotNullParameter(story, "it");
                // The story is stored first. Every later step rereads presenter.story, so they all
                // act on this value.
                presenter.story = story;
                String message = "set " + story.marker;
                Object[] args = new Object[0];
                Logger.logger.debug(message, args);
                Story current = presenter.story;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // updateStory runs before any view call, and it runs even when no view is
                // attached.
                presenter.updateStory(current);
                CoverScreenView coverView = (CoverScreenView) presenter.view;
                if (coverView != null) {
                    Story shared = presenter.story;
                    if (shared == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    coverView.showShare(shared);
                }
                CoverScreenView coverView2 = (CoverScreenView) presenter.view;
                if (coverView2 != null) {
                    Story shared = presenter.story;
                    if (shared == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    coverView2.showQuest(shared.quest);
                }
                CoverScreenView coverView3 = (CoverScreenView) presenter.view;
                if (coverView3 != null) {
                    Story shared = presenter.story;
                    if (shared == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    StoryMarker marker = shared.marker;
                    // The comment section is opened at the chapter id and chapter uuid held by the
                    // story's marker.
                    coverView3.showComment(shared, marker.chapterId, marker.chapterUuid);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                StoryCoverPresenter presenter = target;
                ResultBuilder builder = (ResultBuilder) it;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new CoverShowHandler(presenter, 5);
                builder.onComplete = new CoverFlagCallback(presenter, 4);
                builder.onError = new ErrorDispatcherB(presenter, 4);
                return Unit.INSTANCE;
            }
            default: {
                StoryCoverPresenter presenter = target;
                ChapterFetchResult result = (ChapterFetchResult) it;
                Intrinsics.checkNotNullParameter(result, "it");
                // Same chapter-set, save-with-uuid and broadcast sequence as CoverStatusHandler
                // kind 4. The chapter is applied before the story check, so it stays set if that
                // check throws.
                StoryCoverView.StoryCoverViewDefaults.setChapter$default(presenter, result.chapter, false, 2, null);
                AccountApi prefs = presenter.prefs;
                UserProfile user = result.user;
                Story story = presenter.story;
                if (story == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                AccountApi.AccountApiDefaults.saveAccount$default(prefs, user, false, false, story.uuid, 4, null);
                UserProfile account = presenter.prefs.getAccount();
                if (account != null) {
                    Boolean value = Boolean.TRUE;
                    // Lazily created shared event bus
                    EventBusHolder eventBus = EventBusHolder.instance;
                    if (eventBus == null) {
                        eventBus = new EventBusHolder();
                        EventBusHolder.instance = eventBus;
                    }
                    EventMessage message = new EventMessage(0, TuplesKt.to(account, value));
                    eventBus.bus.post(message);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
