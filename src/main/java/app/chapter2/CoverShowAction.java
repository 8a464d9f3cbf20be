/*
 * Wires and handles story cover presenter results for showing a story and loading chapter data.
 * Kinds 1, 3, 4, 5 and the default attach handlers to a ResultBuilder, each handler bound to the
 * same presenter and some of them back in this class. Kind 0 hides loading. Kind 2 installs a
 * story and redraws it with age-gated buttons. Kind 6 applies a chapter fetch and refreshes the
 * user for the current story. Kind 6 reads presenter.story.uuid, so a story must already be set
 * when it runs.
 */
package app.chapter2;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.ChapterFetchResult;
import app.model.UserProfile;
import app.mvp.View2;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.cover.StoryCoverView;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

public final class CoverShowAction implements Function1 {
    public final StoryCoverPresenter presenter;
    public final int kind;
    
    @Override
    public final Object invoke(Object argument) {
        switch(kind) {
            case 0: {
                View2 view = (StoryCoverActionView) presenter.view;
                if (view != null) {
                    // The view may be detached, so hiding is skipped when none is attached.
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultBuilder result = (ResultBuilder) argument;
                result.onSuccess = new CoverPresenterAction(presenter, 3);
                // Error codes go to StoryCoverCallback kind 2, and success goes to
                // CoverPresenterAction kind 3, which installs the story.
                result.onErrorCode = new StoryCoverCallback(presenter, 2);
                return Unit.INSTANCE;
            }
            case 2: {
                Story story = (Story) argument;
                // The story is stored first so the log line and the button check below read the
                // new value.
                presenter.story = story;
                StoryCoverActionView view = (StoryCoverActionView) presenter.view;
                if (view != null) {
                    view.showStory(story);
                }
                Timber.d("showStory " + presenter.story.marker, new Object[0]);
                StoryCoverActionView stateView = (StoryCoverActionView) presenter.view;
                if (stateView != null) {
                    // The buttons depend on both the story's adult flag and whether the account
                    // has age verification.
                    stateView.updateButtons(presenter.story.isAdult, presenter.accountApi.isAgeVerified());
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultBuilder result = (ResultBuilder) argument;
                // Success runs CoverLoadAction kind 3, which posts the read-history message and
                // redraws the story.
                result.onSuccess = new CoverLoadAction(presenter, 3);
                result.onComplete = new CoverDismissAction(presenter, 1);
                result.onError = new CoverMessageHandler(presenter, 1);
                return Unit.INSTANCE;
            }
            case 4: {
                ResultBuilder result = (ResultBuilder) argument;
                result.onSuccess = new CoverStoryResultHandler(presenter, 3);
                result.onComplete = new CoverResetAction(presenter, 0);
                result.onError = new CoverNotifyHandler(presenter, 0);
                return Unit.INSTANCE;
            }
            case 5: {
                ResultBuilder result = (ResultBuilder) argument;
                // Only success is handled; its ChapterFetchResult goes to CoverLoadAction kind 6,
                // which saves and broadcasts the user it is given.
                result.onSuccess = new CoverLoadAction(presenter, 6);
                return Unit.INSTANCE;
            }
            case 6: {
                ChapterFetchResult fetchResult = (ChapterFetchResult) argument;
                StoryCoverView.StoryCoverViewDefaults.applyResult$default(presenter, fetchResult.data, false, 2, null);
                // Unlike CoverPresenterAction kind 4, this passes the current story's uuid along
                // with the user.
                AccountApi.AccountApiDefaults.updateUser$default(presenter.accountApi, fetchResult.user, false, false, presenter.story.uuid, 4, null);
                UserProfile user = presenter.accountApi.getCurrentUser();
                if (user != null) {
                    EventBusHolder holder = EventBusHolder.instance;
                    if (holder == null) {
                        holder = new EventBusHolder();
                        EventBusHolder.instance = holder;
                    }
                    holder.bus.post(new EventMessage(0, CollectionsKt.listOf(user, Boolean.TRUE)));
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultBuilder result = (ResultBuilder) argument;
                // The default kind wires CoverStoryResultHandler kind 6, CoverResetAction kind 3
                // and CoverNotifyHandler kind 3.
                result.onSuccess = new CoverStoryResultHandler(presenter, 6);
                result.onComplete = new CoverResetAction(presenter, 3);
                result.onError = new CoverNotifyHandler(presenter, 3);
                return Unit.INSTANCE;
            }
        }
    }
    
    public CoverShowAction(StoryCoverPresenter presenter, int kindArg) {
        this.kind = kindArg;
        this.presenter = presenter;
    }
}
