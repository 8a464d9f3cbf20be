/*
 * Provides one Function1 whose behaviour is chosen by an integer kind, all acting on a
 * StoryCoverPresenter. Kinds 0, 1, 2 and 5 receive a ResultBuilder and only install onSuccess,
 * onError or onComplete handlers built from sibling callback classes. Kind 3 takes an Integer,
 * kind 4 a Pair, kind 6 a Long and any other kind a DetailedChapter, and these update presenter
 * state and the attached view directly. Several branches read the presenter's story, which throws
 * if it has not been assigned, so they must run only after a story is loaded.
 */
package app.jalletor.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import app.result.ResultBuilder;
import app.model.VideoAdCount;
import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.EndCard;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import app.event.EventBusHolder;
import app.event.EventMessage;

public final class ChapterLoadLambda implements Function1 {
    // selects which callback invoke() runs
    public final int kind;
    /**
     * Shared target of every branch; its view can be null, so view updates are skipped then while
     * presenter fields are still written.
     */
    public final StoryCoverPresenter presenter;

    public ChapterLoadLambda(StoryCoverPresenter storyCoverPresenter, int i) {
        this.kind = i;
        this.presenter = storyCoverPresenter;
    }

    /**
     * Every branch returns Unit. An argument of the wrong type for the kind fails its cast with
     * ClassCastException, and any kind outside 0 to 6 takes the default branch.
     */
    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                final ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                final StoryCoverPresenter mview = this.presenter;
                // Kind 4 of JalleTorPresenterLambda opens the loaded chapter through
                // openChapter$default.
                result.onSuccess = new JalleTorPresenterLambda(mview, 4);
                result.onError = new ErrorMessageNotifier(mview, 0);
                return Unit.INSTANCE;
            case 1:
                final ResultBuilder result2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result2, "$this$result");
                final StoryCoverPresenter mview2 = this.presenter;
                // Kind 5 of JalleTorPresenterLambda hands the loaded story to the view's
                // onStoryUpdated; no error handler is set here.
                result2.onSuccess = new JalleTorPresenterLambda(mview2, 5);
                return Unit.INSTANCE;
            case 2:
                final ResultBuilder result3 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result3, "$this$result");
                final StoryCoverPresenter mview3 = this.presenter;
                result3.onSuccess = new PurchaseResultCallback(mview3, 1);
                result3.onError = new ErrorMessageRetrier(mview3, 0);
                return Unit.INSTANCE;
            case 3:
                // Installed as onErrorCode by JalleTorPresenterLambda kind 1. The code value does
                // not change the outcome: the reading button and chapter list are redrawn from the
                // stored story and its marker.
                int it = ((Integer) obj).intValue();
                final StoryCoverPresenter storyCoverPresenter = this.presenter;
                storyCoverPresenter.updateReadingButton();
                JalleTorView view = (JalleTorView) storyCoverPresenter.view;
                if (view != null) {
                    Story story = storyCoverPresenter.story;
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    StoryMarker storyMarker = story.marker;
                    view.updateChapterList(story, storyMarker.chapterId, storyMarker.position);
                }
                return Unit.INSTANCE;
            case 4:
                // first is read as the VideoAdCount and second as the CM0YenStatus. Swapping them in the
                // pair breaks both casts.
                final Pair pair = (Pair) obj;
                final StoryCoverPresenter storyCoverPresenter2 = this.presenter;
                Story story2 = storyCoverPresenter2.story;
                if (story2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // The status is written to the story before the event is posted and before the
                // view is told, so later reads of the story see the new value.
                story2.cm0YenStatus = (CM0YenStatus) pair.getSecond();
                // lazily create the shared event bus
                EventBusHolder eventBus = EventBusHolder.instance;
                if (eventBus == null) {
                    eventBus = new EventBusHolder();
                    EventBusHolder.instance = eventBus;
                }
                // Event code 48 carries no payload.
                EventMessage message = new EventMessage(48, null);
                eventBus.bus.post(message);
                JalleTorView view2 = (JalleTorView) storyCoverPresenter2.view;
                if (view2 != null) {
                    view2.onVideoAdCount((VideoAdCount) pair.getFirst(), (CM0YenStatus) pair.getSecond());
                }
                return Unit.INSTANCE;
            case 5:
                final ResultBuilder result4 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result4, "$this$result");
                final StoryCoverPresenter mview4 = this.presenter;
                result4.onSuccess = new JalleTorResultCallback(mview4, 3);
                result4.onComplete = new ScreenDismissAction(mview4, 1);
                result4.onError = new ErrorDialogCallback(mview4, 2);
                return Unit.INSTANCE;
            case 6:
                Long it2 = (Long) obj;
                StoryCoverPresenter storyCoverPresenter3 = this.presenter;
                // The Long value is ignored; any value clears isRequestSent.
                storyCoverPresenter3.isRequestSent = false;
                return Unit.INSTANCE;
            default:
                final DetailedChapter chapter = (DetailedChapter) obj;
                Intrinsics.checkNotNullParameter(chapter, "chapter");
                final StoryCoverPresenter storyCoverPresenter4 = this.presenter;
                // The chapter is stored even when no view is attached.
                storyCoverPresenter4.currentChapter = chapter;
                JalleTorView view3 = (JalleTorView) storyCoverPresenter4.view;
                if (view3 != null) {
                    EndCard endCard = chapter.endCard;
                    // Comparing with the string needs no null check: a missing end card or ending
                    // gives null, which is unequal. Example: ending "true" with a non-empty
                    // gachaId shows the premium control; ending "false", or an empty gachaId,
                    // hides it.
                    if (Intrinsics.areEqual(endCard != null ? endCard.ending : null, "true")) {
                        Story story3 = storyCoverPresenter4.story;
                        if (story3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        z = story3.gachaId.length() > 0;
                    } else {
                        z = false;
                    }
                    view3.setReadPremiumVisible(z);
                }
                return Unit.INSTANCE;
        }
    }
}
