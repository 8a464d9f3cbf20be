/*
 * Wires and handles presenter results for loading a story's cover and chapter data. Kinds 0, 1 and
 * the default attach success, error or completion handlers to a ResultBuilder. Kind 2 clears the
 * busy flag. Kind 3 installs a loaded Story and redraws info, chapters and marker. Kind 4 applies
 * a chapter fetch and refreshes the user. All handlers share one presenter, so its story field
 * must hold a story with a marker before kind 3's marker step runs.
 */
package app.chapter2;

import app.callbacks3.LambdaDispatcher;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.ChapterFetchResult;
import app.model.UserProfile;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.cover.StoryCoverView;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

public final class CoverPresenterAction implements Function1 {
    public final StoryCoverPresenter presenter;
    public final int kind;
    
    @Override
    public final Object invoke(Object argument) {
        switch(kind) {
            case 0: {
                ResultBuilder result = (ResultBuilder) argument;
                // Only success and error are set here; no completion handler runs for this
                // request.
                result.onSuccess = new CoverShowAction(presenter, 2);
                result.onError = new CoverErrorNotifier(presenter, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                ResultBuilder result = (ResultBuilder) argument;
                // The success result is a UserProfile, which CoverChapterAction kind 3 saves and
                // broadcasts.
                result.onSuccess = new CoverChapterAction(presenter, 3);
                result.onComplete = new CoverStoryViewCallback(presenter, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                // Clears the flag that marks the presenter as working so the next action can
                // start.
                presenter.isBusy = false;
                return Unit.INSTANCE;
            }
            case 3: {
                Story story = (Story) argument;
                // The story is stored before refreshStory so the refresh and the three view calls
                // below all read this new story.
                presenter.story = story;
                Timber.d("set " + story.marker, new Object[0]);
                presenter.refreshStory();
                StoryCoverActionView infoView = (StoryCoverActionView) presenter.view;
                if (infoView != null) {
                    infoView.showStoryInfo(presenter.story);
                }
                // Each view call re-reads presenter.view, so a view detached partway through skips
                // the remaining updates.
                StoryCoverActionView chapterView = (StoryCoverActionView) presenter.view;
                if (chapterView != null) {
                    chapterView.showChapters(presenter.story);
                }
                StoryCoverActionView markerView = (StoryCoverActionView) presenter.view;
                if (markerView != null) {
                    Story current = presenter.story;
                    StoryMarker marker = current.marker;
                    // The marker supplies the chapter id and position; it is read from the story
                    // without a null check.
                    markerView.showMarker(current, marker.chapterId, marker.position);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ChapterFetchResult fetchResult = (ChapterFetchResult) argument;
                // The chapter data is applied before the user is updated, using the
                // default-argument helper on the view interface.
                StoryCoverView.StoryCoverViewDefaults.applyResult$default(presenter, fetchResult.data, false, 2, null);
                AccountApi.AccountApiDefaults.updateUser$default(presenter.accountApi, fetchResult.user, false, true, null, 8, null);
                UserProfile user = presenter.accountApi.getCurrentUser();
                if (user != null) {
                    EventBusHolder holder = EventBusHolder.instance;
                    if (holder == null) {
                        holder = new EventBusHolder();
                        EventBusHolder.instance = holder;
                    }
                    // Message 0 carries the current user and TRUE, the same broadcast the other
                    // user-refresh handlers send.
                    holder.bus.post(new EventMessage(0, CollectionsKt.listOf(user, Boolean.TRUE)));
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultBuilder result = (ResultBuilder) argument;
                // LambdaDispatcher kind 20 also gets the ResultBuilder itself, so the success
                // handler can reach the same builder.
                result.onSuccess = new LambdaDispatcher(presenter, result, 20);
                result.onComplete = new CoverHideAction(presenter, 0);
                return Unit.INSTANCE;
            }
        }
    }
    
    public CoverPresenterAction(StoryCoverPresenter presenter, int kindArg) {
        this.kind = kindArg;
        this.presenter = presenter;
    }
}
