/*
 * Third group of story-cover presenter callbacks, chosen by kind. Kinds 0 and 3 wire ResultBuilder
 * slots to CoverResultHandler, CoverStoryLoadHandler, FlagResetCallback and ErrorDispatcherC. Kind
 * 1 is the success handler that CoverResultHandler kind 0 installs. It stores the second element
 * of a Pair on the current story, posts event code 48 and shows the price status. Kind 2,
 * installed by CoverShowHandler kind 0, and kinds 4 and the default set the fetched chapter on the
 * presenter, save the returned user and broadcast the stored account.
 */
package app.story.cover;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.result.ResultBuilder;
import app.model.ChapterFetchResult;
import app.model.UserProfile;
import app.model.VideoAdCount;
import app.remote.api.AccountApi;
import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverView;

public final class CoverStatusHandler implements Function1 {
    /**
     * Branch selector: 0 and 3 take a ResultBuilder, 1 a Pair, and 2, 4 and every other value a
     * ChapterFetchResult.
     */
    public final int kind;
    public final StoryCoverPresenter target;

    public CoverStatusHandler(StoryCoverPresenter target, int kind) {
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
                builder.onSuccess = new CoverResultHandler(presenter, 4);
                return Unit.INSTANCE;
            }
            case 1: {
                StoryCoverPresenter presenter = target;
                // The Pair is not null-checked. Its first element is read as VideoAdCount and its
                // second as CM0YenStatus, so elements of other types throw ClassCastException.
                Pair result = (Pair) it;
                Story story = presenter.story;
                if (story == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // The status is written onto the shared story before the event and the view
                // update, so anything reading presenter.story afterwards sees the new value.
                story.cm0YenStatus = (CM0YenStatus) result.getSecond();
                // Lazily created shared event bus
                EventBusHolder eventBus = EventBusHolder.instance;
                if (eventBus == null) {
                    eventBus = new EventBusHolder();
                    EventBusHolder.instance = eventBus;
                }
                // Event code 48 is posted with no payload.
                EventMessage message = new EventMessage(48, null);
                eventBus.bus.post(message);
                CoverScreenView coverView = (CoverScreenView) presenter.view;
                if (coverView != null) {
                    // Skipped when no view is attached, but by then the story field and the event
                    // above have already been updated.
                    coverView.showPriceStatus((VideoAdCount) result.getFirst(), (CM0YenStatus) result.getSecond());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                StoryCoverPresenter presenter = target;
                ChapterFetchResult result = (ChapterFetchResult) it;
                Intrinsics.checkNotNullParameter(result, "it");
                StoryCoverView.StoryCoverViewDefaults.setChapter$default(presenter, result.chapter, false, 2, null);
                // Saved without a story uuid, matching CoverShowHandler kind 2. Kinds 4 and the
                // default pass the current story's uuid instead.
                AccountApi.AccountApiDefaults.saveAccount$default(presenter.prefs, result.user, false, true, null, 8, null);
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
            case 3: {
                StoryCoverPresenter presenter = target;
                ResultBuilder builder = (ResultBuilder) it;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // Success goes to CoverStoryLoadHandler kind 4, which sets the chapter and saves
                // with the story uuid. Completion is reset through FlagResetCallback kind 1.
                builder.onSuccess = new CoverStoryLoadHandler(presenter, 4);
                builder.onComplete = new FlagResetCallback(presenter, 1);
                builder.onError = new ErrorDispatcherC(presenter, 1);
                return Unit.INSTANCE;
            }
            case 4: {
                StoryCoverPresenter presenter = target;
                ChapterFetchResult result = (ChapterFetchResult) it;
                Intrinsics.checkNotNullParameter(result, "it");
                StoryCoverView.StoryCoverViewDefaults.setChapter$default(presenter, result.chapter, false, 2, null);
                AccountApi prefs = presenter.prefs;
                UserProfile user = result.user;
                // The chapter is set before presenter.story is checked. An uninitialized story
                // therefore leaves the chapter applied but skips the save and the broadcast.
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
            // Same steps as kind 4. Any kind outside 0 to 4 lands here.
            default: {
                StoryCoverPresenter presenter = target;
                ChapterFetchResult result = (ChapterFetchResult) it;
                Intrinsics.checkNotNullParameter(result, "it");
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
