/*
 * Reacts to results for the story cover presenter, with each kind handling one kind of result.
 * Chapter updates and user refreshes are written back through the account API and broadcast as
 * event message 0 with the user and TRUE. Kind 3 announces read history for the story as message 3
 * and redraws the view. Kind 2 stops the story timer, and kind 5 attaches the handlers for another
 * request. All state lives on the shared presenter, so these branches depend on presenter.story
 * and presenter.currentChapter having been set earlier.
 */
package app.chapter2;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.ChapterUpdateResult;
import app.model.UserProfile;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

public final class CoverLoadAction implements Function1 {
    public final StoryCoverPresenter presenter;
    public final int kind;
    
    @Override
    public final Object invoke(Object argument) {
        switch(kind) {
            case 0: {
                ChapterUpdateResult update = (ChapterUpdateResult) argument;
                // Uses presenter.currentChapter, which CoverChapterAction kind 4 sets when a
                // chapter is opened, so the update is applied to that chapter.
                presenter.applyChapterUpdate(presenter.currentChapter, update.data);
                // The user from the update is saved before getCurrentUser is read, so the
                // broadcast carries the refreshed profile.
                AccountApi.AccountApiDefaults.updateUser$default(presenter.accountApi, update.user, false, true, null, 8, null);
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
            case 1: {
                Story story = (Story) argument;
                StoryCoverActionView view = (StoryCoverActionView) presenter.view;
                if (view != null) {
                    view.updateStory(story);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Timer finished: stop it and hand over to the account
                if (presenter.accountApi.isLoggedIn() && presenter.story.isPremium()) {
                    // Disposing stops further ticks; the timer may already be null if it was never
                    // started.
                    Disposable timer = presenter.timerDisposable;
                    if (timer != null) {
                        timer.dispose();
                    }
                    presenter.timerRunning = false;
                    presenter.accountApi.onStoryTimerFinished();
                    presenter.refreshState();
                    presenter.timerRunning = false;
                    return Unit.INSTANCE;
                }
                Disposable timer = presenter.timerDisposable;
                if (timer != null) {
                    timer.dispose();
                }
                presenter.timerRunning = false;
                presenter.accountApi.onTimerFinished();
                presenter.refreshState();
                presenter.timerRunning = false;
                return Unit.INSTANCE;
            }
            case 3: {
                int storyId = presenter.story.id;
                EventBusHolder holder = EventBusHolder.instance;
                if (holder == null) {
                    holder = new EventBusHolder();
                    EventBusHolder.instance = holder;
                }
                // Posts message 3 with the story id and TRUE, then marks the local story as having
                // read history so the redraw below reflects it without a reload.
                holder.bus.post(new EventMessage(3, CollectionsKt.listOf(storyId, Boolean.TRUE)));
                Story current = presenter.story;
                current.hasReadHistory = true;
                StoryCoverActionView view = (StoryCoverActionView) presenter.view;
                if (view != null) {
                    view.showStory(current);
                }
                Timber.d("showStory " + presenter.story.marker, new Object[0]);
                // The view is read again rather than reusing the earlier local, so showContent
                // only runs if a view is attached at that moment.
                StoryCoverActionView contentView = (StoryCoverActionView) presenter.view;
                if (contentView != null) {
                    contentView.showContent();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Only records the selection; nothing is shown until another callback uses
                // selectedChapter.
                presenter.selectedChapter = (DetailedChapter) argument;
                return Unit.INSTANCE;
            }
            case 5: {
                ResultBuilder result = (ResultBuilder) argument;
                // Success goes to CoverStoryResultHandler kind 4, completion to CoverResetAction
                // kind 1 and errors to CoverNotifyHandler kind 1.
                result.onSuccess = new CoverStoryResultHandler(presenter, 4);
                result.onComplete = new CoverResetAction(presenter, 1);
                result.onError = new CoverNotifyHandler(presenter, 1);
                return Unit.INSTANCE;
            }
            default: {
                UserProfile user = (UserProfile) argument;
                // Unlike kind 0, this posts the user it was given without reading it back or
                // checking for null.
                AccountApi.AccountApiDefaults.updateUser$default(presenter.accountApi, user, false, false, null, 14, null);
                EventBusHolder holder = EventBusHolder.instance;
                if (holder == null) {
                    holder = new EventBusHolder();
                    EventBusHolder.instance = holder;
                }
                holder.bus.post(new EventMessage(0, CollectionsKt.listOf(user, Boolean.TRUE)));
                return Unit.INSTANCE;
            }
        }
    }
    
    public CoverLoadAction(StoryCoverPresenter presenter, int kindArg) {
        this.kind = kindArg;
        this.presenter = presenter;
    }
}
