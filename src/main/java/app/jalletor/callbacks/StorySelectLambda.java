/*
 * Holds the StoryCoverPresenter callbacks that load a story, bind it to the view and toggle its
 * my-list state, picked by kind. Kinds 0, 1 and 4 only wire a ResultBuilder, with kind 1 routing
 * success to ChapterLoadLambda kind 4. Kinds 2 and 3 assign the received Story to the presenter
 * and redraw parts of the view. Kind 5 and any other kind flip isInMyList and post event code 3 on
 * the shared event bus. Branches reading the presenter's story throw if it was never assigned.
 */
package app.jalletor.callbacks;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.Unit;
import app.result.ResultBuilder;
import app.model.UserProfile;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import app.event.EventBusHolder;
import app.event.EventMessage;

public final class StorySelectLambda implements Function1 {
    // selects which callback invoke() runs
    public final int kind;
    /**
     * Shared by all branches; state changes land here even when the view is detached, since only
     * view calls are null-checked.
     */
    public final StoryCoverPresenter presenter;

    public StorySelectLambda(StoryCoverPresenter storyCoverPresenter, int i) {
        this.kind = i;
        this.presenter = storyCoverPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                final ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                final StoryCoverPresenter mview = this.presenter;
                // Success goes to PurchaseResultCallback kind 2 and completion to
                // ViewRefreshAction kind 0; no error handler is set.
                result.onSuccess = new PurchaseResultCallback(mview, 2);
                result.onComplete = new ViewRefreshAction(mview, 0);
                return Unit.INSTANCE;
            case 1:
                final ResultBuilder result2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result2, "$this$result");
                final StoryCoverPresenter mview2 = this.presenter;
                // ChapterLoadLambda kind 4 casts the result to a Pair of VideoAdCount and
                // CM0YenStatus, so the result this builder delivers must have that shape.
                result2.onSuccess = new ChapterLoadLambda(mview2, 4);
                return Unit.INSTANCE;
            case 2:
                final Story it = (Story) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                final StoryCoverPresenter storyCoverPresenter = this.presenter;
                // The story is assigned first because every later step, including the view
                // updates, reads it back from the presenter.
                storyCoverPresenter.story = it;
                // Logged before ensureStoryMarker runs, so it shows the marker as received.
                String setMessage = "set " + it.marker;
                Timber.d(setMessage, new Object[0]);
                // Runs before the chapter list update, which reads marker.chapterId and
                // marker.position.
                storyCoverPresenter.ensureStoryMarker();
                storyCoverPresenter.updateReadingButton();
                JalleTorView view = (JalleTorView) storyCoverPresenter.view;
                if (view != null) {
                    Story story2 = storyCoverPresenter.story;
                    if (story2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    view.updateGiftTicket(story2);
                }
                JalleTorView view2 = (JalleTorView) storyCoverPresenter.view;
                if (view2 != null) {
                    Story story3 = storyCoverPresenter.story;
                    if (story3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    view2.updateQuestView(story3);
                }
                JalleTorView view3 = (JalleTorView) storyCoverPresenter.view;
                if (view3 != null) {
                    Story story4 = storyCoverPresenter.story;
                    if (story4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    StoryMarker storyMarker = story4.marker;
                    // The chapter list gets the marker's chapterId and position, the same values
                    // ChapterLoadLambda kind 3 passes after an error code.
                    view3.updateChapterList(story4, storyMarker.chapterId, storyMarker.position);
                }
                return Unit.INSTANCE;
            case 3:
                final Story it2 = (Story) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                final StoryCoverPresenter storyCoverPresenter2 = this.presenter;
                storyCoverPresenter2.story = it2;
                JalleTorView view4 = (JalleTorView) storyCoverPresenter2.view;
                if (view4 != null) {
                    // With no user profile both flags are false; otherwise they come from isLocked
                    // and isUnlimited.
                    UserProfile profile = storyCoverPresenter2.setRequestCode.getUserProfile();
                    z = profile != null ? profile.isLocked : false;
                    UserProfile profile2 = storyCoverPresenter2.setRequestCode.getUserProfile();
                    boolean z2 = profile2 != null && profile2.isUnlimited;
                    view4.bindStory(it2, z, z2);
                }
                // Here ensureStoryMarker runs after bindStory, unlike kind 2 where it precedes the
                // view updates.
                storyCoverPresenter2.ensureStoryMarker();
                Story story5 = storyCoverPresenter2.story;
                if (story5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // Logged after ensureStoryMarker, so unlike kind 2 this shows the ensured marker.
                String showMessage = "showStory " + story5.marker;
                Timber.d(showMessage, new Object[0]);
                JalleTorView view5 = (JalleTorView) storyCoverPresenter2.view;
                if (view5 != null) {
                    Story story6 = storyCoverPresenter2.story;
                    if (story6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    // The sound button reflects both whether the story has audio and the stored
                    // sound setting.
                    view5.updateSoundButton(story6.hasAudio, storyCoverPresenter2.setRequestCode.getSoundSetting());
                }
                return Unit.INSTANCE;
            case 4:
                final ResultBuilder result3 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result3, "$this$result");
                final StoryCoverPresenter mview3 = this.presenter;
                // Only onErrorCode is set here, handled by JalleTorResultCallback kind 2.
                result3.onErrorCode = new JalleTorResultCallback(mview3, 2);
                return Unit.INSTANCE;
            case 5:
                final Story it3 = (Story) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                final StoryCoverPresenter storyCoverPresenter3 = this.presenter;
                Story story7 = storyCoverPresenter3.story;
                if (story7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // The id is taken from the presenter's current story rather than from the
                // argument, which is only null-checked.
                final int i = story7.id;
                // lazily create the shared event bus
                EventBusHolder eventBus = EventBusHolder.instance;
                if (eventBus == null) {
                    eventBus = new EventBusHolder();
                    EventBusHolder.instance = eventBus;
                }
                // Payload is [storyId, true]; the default branch posts the same code with false.
                // Example: adding story 42 posts code 3 with [42, true].
                EventMessage markMessage = new EventMessage(3, CollectionsKt.listOf(i, Boolean.TRUE));
                eventBus.bus.post(markMessage);
                // Read back from the presenter, so it is the same story whose id was posted.
                Story markedStory = storyCoverPresenter3.story;
                if (markedStory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // Set before rebinding so that bindStory receives the story already marked as in
                // the list.
                markedStory.isInMyList = true;
                JalleTorView view6 = (JalleTorView) storyCoverPresenter3.view;
                if (view6 != null) {
                    UserProfile profile3 = storyCoverPresenter3.setRequestCode.getUserProfile();
                    z = profile3 != null ? profile3.isLocked : false;
                    UserProfile profile4 = storyCoverPresenter3.setRequestCode.getUserProfile();
                    boolean z3 = profile4 != null && profile4.isUnlimited;
                    view6.bindStory(markedStory, z, z3);
                }
                Story story8 = storyCoverPresenter3.story;
                if (story8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // Logs with the same showStory prefix as kind 3.
                String markedMessage = "showStory " + story8.marker;
                Timber.d(markedMessage, new Object[0]);
                JalleTorView view7 = (JalleTorView) storyCoverPresenter3.view;
                if (view7 != null) {
                    // Only adding shows a dialog; the default branch removes without one.
                    view7.showFavouriteSuccessDialog();
                }
                return Unit.INSTANCE;
            default:
                Object it4 = obj;
                // The argument may be of any type and is only null-checked; the story to remove
                // comes from the presenter.
                Intrinsics.checkNotNullParameter(it4, "it");
                final StoryCoverPresenter storyCoverPresenter4 = this.presenter;
                Story story9 = storyCoverPresenter4.story;
                if (story9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                final int i2 = story9.id;
                // lazily create the shared event bus
                EventBusHolder eventBus2 = EventBusHolder.instance;
                if (eventBus2 == null) {
                    eventBus2 = new EventBusHolder();
                    EventBusHolder.instance = eventBus2;
                }
                EventMessage unmarkMessage = new EventMessage(3, CollectionsKt.listOf(i2, Boolean.FALSE));
                eventBus2.bus.post(unmarkMessage);
                Story unmarkedStory = storyCoverPresenter4.story;
                if (unmarkedStory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // Cleared before bindStory for the same reason as in kind 5.
                unmarkedStory.isInMyList = false;
                JalleTorView view8 = (JalleTorView) storyCoverPresenter4.view;
                if (view8 != null) {
                    UserProfile profile5 = storyCoverPresenter4.setRequestCode.getUserProfile();
                    z = profile5 != null ? profile5.isLocked : false;
                    UserProfile profile6 = storyCoverPresenter4.setRequestCode.getUserProfile();
                    boolean z4 = profile6 != null && profile6.isUnlimited;
                    view8.bindStory(unmarkedStory, z, z4);
                }
                Story story10 = storyCoverPresenter4.story;
                if (story10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                String unmarkedMessage = "showStory " + story10.marker;
                Timber.d(unmarkedMessage, new Object[0]);
                return Unit.INSTANCE;
        }
    }
}
