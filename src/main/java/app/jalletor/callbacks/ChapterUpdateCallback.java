/*
 * Handles the outcomes of story-cover requests for a StoryCoverPresenter2, with the behaviour
 * picked by the integer kind. Kind 0 wires a ResultBuilder so that success returns here as kind 2
 * and errors go to ErrorMessageHandler kind 8. Kind 2 applies a (VideoAdCount, CM0YenStatus) pair
 * to the cached story and the view. Kind 1 clears the presenter's isLoading flag, kind 3 reacts to
 * a status code, and any other kind saves a returned UserProfile and broadcasts it on the shared
 * event bus.
 */
package app.jalletor.callbacks;

import app.remote.api.AccountApi;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.UserProfile;
import app.model.VideoAdCount;
import app.result.ResultBuilder;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ChapterUpdateCallback implements Function1 {
    public final int kind;
    public final StoryCoverPresenter2 presenter;

    public ChapterUpdateCallback(StoryCoverPresenter2 storyCoverPresenter2, int i) {
        this.kind = i;
        this.presenter = storyCoverPresenter2;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new ChapterUpdateCallback(presenter, 2);
                    builder.onError = new ErrorMessageHandler(presenter, 8);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    // The Long is only cast, so a non-Long argument throws ClassCastException
                    // before the flag is cleared.
                    Long value = (Long) result;
                    presenter.isLoading = false;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    Pair pair = (Pair) result;
                    Story story = presenter.story;
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    // The status is stored on the story before event 48 is posted and before
                    // onVideoAdCount runs. Anything reading the story at those points already sees
                    // the new status.
                    story.cm0YenStatus = (CM0YenStatus) pair.getSecond();
                    // the shared event bus is created on first use
                    EventBusHolder eventBus = EventBusHolder.instance;
                    if (eventBus == null) {
                        eventBus = new EventBusHolder();
                        EventBusHolder.instance = eventBus;
                    }
                    EventMessage event = new EventMessage(48, null);
                    eventBus.bus.post(event);
                    // presenter.view is null when no view is attached. The event above has already
                    // been posted in that case.
                    ReaderView storyCoverView = (ReaderView) presenter.view;
                    if (storyCoverView != null) {
                        storyCoverView.onVideoAdCount((VideoAdCount) pair.getFirst(), (CM0YenStatus) pair.getSecond());
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    // Only status 204 clears hasVideoAd; any other code leaves the story
                    // untouched. StoryUpdateCallback's default branch installs this kind as an
                    // onErrorCode handler.
                    if (((Integer) result).intValue() == 204) {
                        Story story = presenter.story;
                        if (story == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        story.hasVideoAd = false;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    UserProfile it = (UserProfile) result;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Mask 14 flags the last three arguments as defaults, so only the profile is
                    // really passed. Unlike ChapterSelectCallback, no story uuid is sent.
                    AccountApi.AccountApiDefaults.saveAccount$default(presenter.userManager, it, false, false, null, 14, null);
                    Boolean flag = Boolean.TRUE;
                    EventBusHolder eventBus = EventBusHolder.instance;
                    if (eventBus == null) {
                        eventBus = new EventBusHolder();
                        EventBusHolder.instance = eventBus;
                    }
                    // Unlike the other account branches, this posts the profile it was given
                    // rather than the one read back from userManager. It therefore posts even when
                    // no account is stored.
                    EventMessage event = new EventMessage(0, CollectionsKt.listOf(it, flag));
                    eventBus.bus.post(event);
                    return Unit.INSTANCE;
                }
        }
    }
}
