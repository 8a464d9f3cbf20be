package app.jalletor.callbacks;

import app.remote.api.AccountApi;
import common.SharedErrorCallback;
import event.EventBusHolder;
import event.EventMessage;
import app.model.UserProfile;
import app.model.VideoAdCount;
import remote.ResultBuilder;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;

/**
 * kind picks the callback. Cases 0 and 3 of other callbacks create this class with kinds 2, 3 and
 * 4, which receive results directly.
 */
public final class ChapterUpdateCallback implements dj.l_2 {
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
                    ej.i_2.f(builder, "$this$result");
                    builder.onSuccess = new StorySuccessCallback(presenter, 0);
                    builder.onError = new SharedErrorCallback(presenter, 8);
                    return qi.x_2.a;
                }
            case 1:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    Long value = (Long) result;
                    // isLoading is cleared whatever the Long value is. The value itself is not
                    // used.
                    presenter.isLoading = false;
                    return qi.x_2.a;
                }
            case 2:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    qi.j_2 pair = (qi.j_2) result;
                    Story story = presenter.story;
                    if (story == null) {
                        ej.i_2.n("story");
                        throw null;
                    }
                    // The story is updated before the event is posted and before the view is told,
                    // so listeners see the new status.
                    story.cm0YenStatus = (CM0YenStatus) pair.d;
                    // the shared event bus is created on first use
                    EventBusHolder eventBus = EventBusHolder.instance;
                    if (eventBus == null) {
                        eventBus = new EventBusHolder();
                        EventBusHolder.instance = eventBus;
                    }
                    // This is event 48, with no payload.
                    EventMessage event = new EventMessage(48, null);
                    eventBus.bus.a(event);
                    StoryCoverView storyCoverView = (StoryCoverView) presenter.view;
                    if (storyCoverView != null) {
                        storyCoverView.onVideoAdCount((VideoAdCount) pair.c, (CM0YenStatus) pair.d);
                    }
                    return qi.x_2.a;
                }
            case 3:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    // Only result 204 clears hasVideoAd. Any other code leaves the story
                    // unchanged.
                    if (((Integer) result).intValue() == 204) {
                        Story story = presenter.story;
                        if (story == null) {
                            ej.i_2.n("story");
                            throw null;
                        }
                        story.hasVideoAd = false;
                    }
                    return qi.x_2.a;
                }
            default:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    UserProfile it = (UserProfile) result;
                    ej.i_2.f(it, "it");
                    // The account is saved first. The event then carries the profile that was
                    // passed in, not one re-read from userManager.
                    AccountApi.AccountApiDefaults.saveAccount$default(presenter.userManager, it, false, false, null, 14, null);
                    Boolean flag = Boolean.TRUE;
                    EventBusHolder eventBus = EventBusHolder.instance;
                    if (eventBus == null) {
                        eventBus = new EventBusHolder();
                        EventBusHolder.instance = eventBus;
                    }
                    EventMessage event = new EventMessage(0, b4.d_2.T(it, flag));
                    eventBus.bus.a(event);
                    return qi.x_2.a;
                }
        }
    }
}
