/*
 * Callbacks for a StoryCoverPresenter that set up and handle a result request for a ChapterItem.
 * Mode 0 fills a ResultBuilder: onSuccess becomes this class in mode 1 with the same free flag,
 * onComplete a LambdaActionRunner (code 26), and onError a ConditionalErrorDispatcher. The success
 * branch stores the item as the presenter's bulkState, moves the story's current chapter to it and
 * refreshes purchase info. When free is set, it also logs an analytics event and sets the view's
 * purchase state from the item's push flag and the user's push setting.
 */
package app.chapter2;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.model.PushSetting;
import app.model.ChapterItem;
import app.result.ResultBuilder;
import app.story.cover.ConditionalErrorDispatcher;
import app.dispatch2.LambdaActionRunner;
import app.util.AnalyticsHolder;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CoverUpdateHandler implements Function1 {
    public final int mode;
    
    public final StoryCoverPresenter presenter;
    /**
     * Passed unchanged to both the success handler and the error dispatcher built in mode 0, so
     * both see the same flag.
     */
    public final boolean free;
    
    public CoverUpdateHandler(StoryCoverPresenter presenter, boolean free, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.free = free;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                StoryCoverPresenter presenter = this.presenter;
                boolean free = this.free;
                ResultBuilder receiver = (ResultBuilder) obj;
                // The receiver is the builder being configured, and the three handler fields
                // assigned below are stored on it.
                Intrinsics.checkNotNullParameter(receiver, "$this$result");
                receiver.onSuccess = new CoverUpdateHandler(presenter,
                        free,
                        1);
                receiver.onComplete = new LambdaActionRunner(presenter, 26);
                receiver.onError = new ConditionalErrorDispatcher(free, presenter, 1);
                return Unit.INSTANCE;
            default:
                StoryCoverPresenter presenter2 = this.presenter;
                boolean free2 = this.free;
                // Any mode other than 0 treats the argument as a non-null ChapterItem delivered on
                // success.
                ChapterItem it = (ChapterItem) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // bulkState is assigned before the story check, so it is updated even when the
                // story is missing and the branch throws.
                presenter2.bulkState = it;
                Story story = presenter2.story;
                if (story != null) {
                    story.currentChapterId = it.chapterId;
                    // updatePurchaseInfo runs after currentChapterId is set, so it works with the
                    // new chapter.
                    presenter2.updatePurchaseInfo();
                    // Without the free flag, the handler stops after refreshing purchase info and
                    // logs nothing.
                    if (free2) {
                        final Story story2 = presenter2.story;
                        if (story2 != null) {
                            int storyId = story2.id;
                            ChapterItem bulkState = presenter2.bulkState;
                            Intrinsics.checkNotNull(bulkState);
                            // Example: pushAvailable true gives "on" and false gives "off" in the
                            // event bundle.
                            String pushStatus = bulkState.pushAvailable ? "on" : "off";
                            Bundle bundle = new Bundle();
                            bundle.putInt("story_id", storyId);
                            bundle.putString("wait_free_push_status", pushStatus);
                            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                            // An unset AnalyticsHolder.firebaseAnalytics throws
                            // UninitializedPropertyAccessException instead of skipping the event.
                            if (firebaseAnalytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                throw null;
                            }
                            firebaseAnalytics.logEvent("wait_free_push_button_tapped", bundle);
                            Timber.Tree eventLog = Timber.tag("Firebase-Event");
                            // The Timber line repeats the event name and the bundle contents under
                            // the Firebase-Event tag.
                            String logMessage = "Event: wait_free_push_button_tapped </br> +++++ Extra data: " + bundle;
                            eventLog.i(logMessage);

                            if (presenter2.bulkState != null && presenter2.bulkState.pushAvailable) {
                                final PushSetting pushSetting2 = presenter2.userSettings.getPushSetting();

                                // The condition is true only when a push setting exists with
                                // waitFree false, and then price update info is shown. A missing
                                // setting or waitFree true marks the view purchased instead.
                                if ((pushSetting2 == null || pushSetting2.waitFree) ? false : true) {
                                    final StoryCoverActionView view = (StoryCoverActionView) presenter2.view;
                                    if (view != null) {
                                        view.showPriceUpdateInfo();
                                    }
                                }
                                else {
                                    final StoryCoverActionView view = (StoryCoverActionView) presenter2.view;
                                    if (view != null) {
                                        view.setPurchased(true);
                                    }
                                }
                            }
                            else {
                                // When pushes are not available, the view is marked not purchased.
                                final StoryCoverActionView view = (StoryCoverActionView) presenter2.view;
                                if (view != null) {
                                    view.setPurchased(false);
                                }
                            }
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                else {
                    // A null story throws UninitializedPropertyAccessException naming story rather
                    // than returning.
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
        }
    }
}
