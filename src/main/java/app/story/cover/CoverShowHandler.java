/*
 * Second group of story-cover presenter callbacks, selected by kind. Kind 0 wires a
 * ResultBuilder's success, completion and error slots. The other kinds consume results. A loaded
 * Story is stored and drawn with the account's lock and unlimited flags. Adding a story to the
 * list or removing it posts a story-id event and redraws. A ChapterUpdateResult unlocks the
 * pending chapter, saves the returned user and broadcasts the stored account. Every branch that
 * reads presenter.story needs it initialized and otherwise throws Kotlin's uninitialized-property
 * exception.
 */
package app.story.cover;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.result.ResultBuilder;
import logging.Logger;
import app.model.ChapterUpdateResult;
import app.model.UserProfile;
import app.remote.api.AccountApi;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

public final class CoverShowHandler implements Function1 {
    /**
     * Branch selector for invoke: 0 takes a ResultBuilder, 1 and 3 a Story, 4 any non-null value
     * it does not otherwise use, and 2 and every other value a ChapterUpdateResult.
     */
    public final int kind;
    public final StoryCoverPresenter target;

    public CoverShowHandler(StoryCoverPresenter target, int kind) {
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
                // Completion and error go to separate handler objects, so success, completion and
                // failure each reach the presenter through their own callback.
                builder.onSuccess = new CoverStatusHandler(presenter, 2);
                builder.onComplete = new CoverStoryRefreshHandler(presenter, 0);
                builder.onError = new CoverStoryErrorHandler(presenter, 1);
                return Unit.INSTANCE;
            }
            case 1: {
                StoryCoverPresenter presenter = target;
                Story story = (Story) it;
                Intrinsics.checkNotNullParameter(story, "it");
                // The story is stored before the view is touched, so the log line and purchase
                // state below read the new story rather than the previous one.
                presenter.story = story;
                CoverScreenView coverView = (CoverScreenView) presenter.view;
                if (coverView != null) {
                    UserProfile account = presenter.prefs.getAccount();
                    // With no stored account both flags are false; for example, a signed-out state
                    // draws the story with locked=false and unlimited=false.
                    boolean locked = account != null ? account.locked : false;
                    UserProfile account2 = presenter.prefs.getAccount();
                    boolean unlimited = account2 != null && account2.unlimitedActive;
                    coverView.showStoryStatus(story, locked, unlimited);
                }
                Story current = presenter.story;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // Logged at debug level with the story's marker concatenated into the message; the
                // empty argument array means nothing is substituted.
                String message = "showStory " + current.marker;
                Object[] args = new Object[0];
                Logger.logger.debug(message, args);
                CoverScreenView coverView2 = (CoverScreenView) presenter.view;
                if (coverView2 != null) {
                    Story shown = presenter.story;
                    if (shown == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    // Purchase state combines the story's hasTicket() result with the account
                    // store's age-verification flag.
                    coverView2.setPurchaseState(shown.hasTicket(), presenter.prefs.isAgeVerified());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                StoryCoverPresenter presenter = target;
                ChapterUpdateResult result = (ChapterUpdateResult) it;
                Intrinsics.checkNotNullParameter(result, "it");
                // The presenter's pending chapter and the chapter from the result are handed over
                // before the account is saved, so the unlock is processed even when no account
                // ends up stored.
                presenter.onChapterUnlocked(presenter.pendingChapter, result.chapter);
                // Unlike the default branch, this save passes no story uuid, and it uses its own
                // default mask (8).
                AccountApi.AccountApiDefaults.saveAccount$default(presenter.prefs, result.user, false, true, null, 8, null);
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
            case 3: {
                StoryCoverPresenter presenter = target;
                // The Story argument is only null-checked. The branch works on presenter.story,
                // not on the value it receives.
                Intrinsics.checkNotNullParameter((Story) it, "it");
                Story story = presenter.story;
                if (story == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // The id is captured and posted paired with TRUE under event code 3. Case 4 posts
                // the same code with FALSE.
                int storyId = story.id;
                EventBusHolder eventBus = EventBusHolder.instance;
                if (eventBus == null) {
                    eventBus = new EventBusHolder();
                    EventBusHolder.instance = eventBus;
                }
                EventMessage event = new EventMessage(3, TuplesKt.to(storyId, Boolean.TRUE));
                eventBus.bus.post(event);
                Story updated = presenter.story;
                if (updated == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // The in-memory story is flipped to in-list before the redraw below, so
                // showStoryStatus uses the updated flag.
                updated.isInMyList = true;
                CoverScreenView coverView = (CoverScreenView) presenter.view;
                if (coverView != null) {
                    UserProfile account = presenter.prefs.getAccount();
                    boolean locked = account != null ? account.locked : false;
                    UserProfile account2 = presenter.prefs.getAccount();
                    boolean unlimited = account2 != null && account2.unlimitedActive;
                    coverView.showStoryStatus(updated, locked, unlimited);
                }
                Story current = presenter.story;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                String message = "showStory " + current.marker;
                Object[] args = new Object[0];
                Logger.logger.debug(message, args);
                CoverScreenView coverView2 = (CoverScreenView) presenter.view;
                if (coverView2 != null) {
                    // Only the add path calls onFavoriteAdded. The removal path in case 4 ends
                    // after logging.
                    coverView2.onFavoriteAdded();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                StoryCoverPresenter presenter = target;
                // The argument is never cast or used, so any non-null value triggers the removal.
                Intrinsics.checkNotNullParameter(it, "it");
                Story story = presenter.story;
                if (story == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                int storyId = story.id;
                EventBusHolder eventBus = EventBusHolder.instance;
                if (eventBus == null) {
                    eventBus = new EventBusHolder();
                    EventBusHolder.instance = eventBus;
                }
                EventMessage event = new EventMessage(3, TuplesKt.to(storyId, Boolean.FALSE));
                eventBus.bus.post(event);
                Story updated = presenter.story;
                if (updated == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                updated.isInMyList = false;
                CoverScreenView coverView = (CoverScreenView) presenter.view;
                if (coverView != null) {
                    UserProfile account = presenter.prefs.getAccount();
                    boolean locked = account != null ? account.locked : false;
                    UserProfile account2 = presenter.prefs.getAccount();
                    boolean unlimited = account2 != null && account2.unlimitedActive;
                    coverView.showStoryStatus(updated, locked, unlimited);
                }
                Story current = presenter.story;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                String message = "showStory " + current.marker;
                Object[] args = new Object[0];
                Logger.logger.debug(message, args);
                return Unit.INSTANCE;
            }
            default: {
                StoryCoverPresenter presenter = target;
                ChapterUpdateResult result = (ChapterUpdateResult) it;
                Intrinsics.checkNotNullParameter(result, "it");
                presenter.onChapterUnlocked(presenter.pendingChapter, result.chapter);
                // Like case 2, but the current story's uuid goes into the save with mask 4. If
                // presenter.story is uninitialized, the unlock above has already run when the
                // exception is thrown, and the account is not saved.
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
