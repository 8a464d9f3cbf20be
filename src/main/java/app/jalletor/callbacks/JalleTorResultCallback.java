/*
 * Handles outcomes of requests made from the story cover presenter, with an int selector picking
 * one of five behaviours. Selectors 0 and 4 only wire a ResultBuilder. Selector 0 routes success
 * to selector 1, which opens the returned chapter, refreshes the account and broadcasts the
 * refreshed profile on the event bus. Selector 2 reacts to a status code by clearing the my-list
 * flag, and selector 3 restores a chapter through the presenter.
 */
package app.jalletor.callbacks;

import kotlin.TuplesKt;
import app.model.ChapterUpdateResult;
import app.model.UserProfile;
import app.remote.api.AccountApi;
import app.event.EventBusHolder;
import app.event.EventMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorView;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

public final class JalleTorResultCallback implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ StoryCoverPresenter f$0;

    public /* synthetic */ JalleTorResultCallback(StoryCoverPresenter storyCoverPresenter, int i) {
        this.$r8$classId = i;
        this.f$0 = storyCoverPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Story story;
        switch (this.$r8$classId) {
            case 0:
                final StoryCoverPresenter storyCoverPresenter = this.f$0;
                ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // Success goes to this class with selector 1, completion to the screen dismiss
                // action, and errors to the error dialog callback.
                result.onSuccess = new JalleTorResultCallback(storyCoverPresenter, 1);
                result.onComplete = new ScreenDismissAction(storyCoverPresenter, 0);
                result.onError = new ErrorDialogCallback(storyCoverPresenter, 0);
                return Unit.INSTANCE;
            case 1:
                StoryCoverPresenter this$0 = this.f$0;
                ChapterUpdateResult it = (ChapterUpdateResult) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Mask 12 leaves the last two optional arguments (given here as null and false) at
                // their defaults. Only the selected chapter and the returned chapter are passed
                // explicitly.
                JalleTorView.DefaultImpls.openChapter(this$0, this$0.selectedChapter, it.chapter, null, false, 12, null);
                // Refreshes the stored account from the response user before it is read back on
                // the next line. With mask 12 the first false flag is passed explicitly and the
                // remaining arguments default.
                AccountApi.AccountApiDefaults.refreshAccount$default(this$0.setRequestCode, it.user, false, false, null, 12, null);
                // If no account is stored after the refresh, nothing is posted.
                UserProfile account = this$0.setRequestCode.getAccount();
                if (account != null) {
                    EventBusHolder eventBusHolder = EventBusHolder.instance;
                    // Creates the shared bus holder on first use and stores it, so later posts
                    // reuse the same instance.
                    if (eventBusHolder == null) {
                        eventBusHolder = new EventBusHolder();
                        EventBusHolder.instance = eventBusHolder;
                    }
                    // Message id 0, carrying the account paired with true.
                    eventBusHolder.bus.post(new EventMessage(0, TuplesKt.to(account, Boolean.TRUE)));
                }
                return Unit.INSTANCE;
            case 2:
                StoryCoverPresenter this$02 = this.f$0;
                // Only a code of exactly 204 touches the story, and only then must the story be
                // set. Any other code is ignored.
                if (((Integer) obj).intValue() == 204) {
                    story = this$02.story;
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    story.isInMyList = false;
                }
                return Unit.INSTANCE;
            case 3:
                StoryCoverPresenter this$03 = this.f$0;
                DetailedChapter it2 = (DetailedChapter) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Mask 4 lets the third argument (null here) take its default; the true flag is
                // passed explicitly.
                StoryCoverPresenter.restoreChapter$default(this$03, it2, true, null, 4);
                return Unit.INSTANCE;
            default:
                final StoryCoverPresenter storyCoverPresenter2 = this.f$0;
                ResultBuilder result2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result2, "$this$result");
                // Any selector above 3 lands here. Success, error codes and errors each go to a
                // separate presenter callback, and no completion handler is set.
                result2.onSuccess = new StorySelectLambda(storyCoverPresenter2, 6);
                result2.onErrorCode = new ChapterLoadLambda(storyCoverPresenter2, 3);
                result2.onError = new ErrorMessageLogger(storyCoverPresenter2, 1);
                return Unit.INSTANCE;
        }
    }
}
