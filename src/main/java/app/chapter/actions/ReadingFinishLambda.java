/*
 * One-argument Kotlin callback whose kind code picks one of four jobs over five captured objects.
 * Kind 0 takes a paired video-ad count and status, stores the status on the story and posts an
 * event. It then decides whether the reader lacks the balance to open the chapter and shows either
 * an insufficient-balance screen or the read methods. Kinds 1 and 2 set a ResultBuilder's success,
 * complete and error handlers for two presenter types. Any other kind handles a tap on a Firebase
 * in-app modal message: it runs the tap hook, reports the click, logs an analytics event and opens
 * the tapped link.
 */
package app.chapter.actions;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import app.draralio.ErrorCallbackHandler;
import app.draralio.LoadingDismissAction;
import app.draralio.ReadMethodsHandler;
import app.draralio.ReadingScreenPresenter;
import app.event.EventBusHolder;
import app.event.EventMessage;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import app.model.ChapterAccess;
import app.model.ReadMethod;
import app.model.UserProfile;
import app.model.VideoAdCount;
import reader.ChapterStatusAction;
import reader.DismissAction;
import reader.ErrorHandlerThree;
import reader.ReadingPresenter;
import app.result.ResultBuilder;
import app.util.AnalyticsHolder;
import app.util.AppUtils;
import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.ModalMessage;

public final class ReadingFinishLambda implements Function1 {

    public final int kind;
    /**
     * The five slots have no fixed type. Each kind casts them to its own types, so callers must
     * pass them in the order that kind's branch reads them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ReadingFinishLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj1) {

        // Stays null unless the no-daily-bonus path sets a label. Kind 0 uses this later to choose
        // between the two screens.
        String str1 = null;

        switch (this.kind) {
            case 0: {
                Story story = (Story) this.first;
                ChapterAccess chapterAccess = (ChapterAccess) this.second;
                UserProfile userProfile = (UserProfile) this.third;
                DetailedChapter detailedChapter = (DetailedChapter) this.fourth;
                NovelReadingPresenter this2 = (NovelReadingPresenter) this.fifth;

                VideoAdCount videoAdCount = (VideoAdCount) ((Pair) obj1).getFirst();
                CM0YenStatus invoke = (CM0YenStatus) ((Pair) obj1).getSecond();

                story.cm0YenStatus = invoke;

                // Creates the shared event bus holder on first use and keeps it in the static
                // field for later callers.
                EventBusHolder eventBusHolder = EventBusHolder.instance;
                if (eventBusHolder == null) {
                    eventBusHolder = new EventBusHolder();
                    EventBusHolder.instance = eventBusHolder;
                }
                eventBusHolder.bus.post(new EventMessage(48, null));

                // Look for a daily bonus read method.
                Iterator<ReadMethod> it = chapterAccess.readMethods.iterator();
                // Reuses obj1 as the loop cursor. It ends holding the first read method whose type
                // is exactly "daily_bonus", or null when none matches, including when the list is
                // empty.
                while (true) {
                    if (!it.hasNext()) {
                        obj1 = null;
                        break;
                    } else {
                        obj1 = it.next();
                        if (Intrinsics.areEqual(((ReadMethod) obj1).type, "daily_bonus")) {
                            break;
                        }
                    }
                }
                Integer num = null;
                String str = null;
                String str2 = null;
                // When a daily bonus method exists, all labels stay null and the read methods
                // screen is shown without any balance check.
                if (((ReadMethod) obj1) == null) {
                    // A null profile counts as zero stars. The star check then passes whenever the
                    // chapter needs stars and the star price or the cost amount is above zero.
                    int a2 = userProfile != null ? userProfile.getProfile().totalStars() : 0;

                    // Star shortage means no gift tickets, a chapter that requires stars, and a
                    // star total below either the star price or the cost amount. Example: 30 stars
                    // with star price 50 and cost 40 gives true, since 30 < 50.
                    boolean z = (story.giftTicketCount < 1 && detailedChapter.starRequired
                            && ((a2 < detailedChapter.starPrice) || (a2 < detailedChapter.cost.amount)));
                    if (z) {
                        num = Integer.valueOf(detailedChapter.cost.amount);
                        str2 = "star不足";
                        str = "読了";
                    } else {
                        int c2 = invoke.remainingCount();
                        int i5 = userProfile != null ? userProfile.getSelectedIndex() : 0;
                        int a4 = userProfile != null ? userProfile.getProfile().totalStars() : 0;

                        // Requires no gift tickets and a selected index below 1. A null profile
                        // counts as index 0.
                        boolean z3 = (story.giftTicketCount >= 1 || i5 >= 1) ? false : true;
                        // The full shortage also needs the CM path to be unavailable, because CM
                        // is disabled for the story or its remaining count is below 1, and it
                        // needs too few stars. Example: CM enabled with 2 remaining gives false,
                        // so the read methods are shown.
                        boolean z4 = z3 && (!story.isCmEnabled() || c2 < 1)
                                && (a4 < detailedChapter.starPrice || a4 < detailedChapter.cost.amount);
                        if (!z4) {
                            num = null;
                            str = null;
                            str2 = null;
                        } else {
                            num = Integer.valueOf(detailedChapter.cost.amount);
                            str2 = "全不足";
                            str = "読了";
                        }
                    }

                    // Only this path copies the label into str1. num and str2 are set together
                    // with it, so all three are either set or null.
                    str1 = str;
                }
                if (str1 != null && num != null && str2 != null) {
                    FinishScreen finishScreen = (FinishScreen) this2.view;
                    if (finishScreen != null) {
                        finishScreen.showInsufficientBalance(story, detailedChapter, str1, num, str2);
                    }
                } else {
                    FinishScreen finishScreen2 = (FinishScreen) this2.view;
                    if (finishScreen2 != null) {
                        finishScreen2.showReadMethods(story, detailedChapter, this2.period, videoAdCount, invoke, chapterAccess);
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Story story = (Story) this.first;
                ChapterAccess chapterAccess = (ChapterAccess) this.second;
                UserProfile userProfile = (UserProfile) this.third;
                DetailedChapter detailedChapter = (DetailedChapter) this.fourth;
                ReadingScreenPresenter presenter = (ReadingScreenPresenter) this.fifth;
                ResultBuilder c1 = (ResultBuilder) obj1;
                // Only wires handlers and starts nothing itself. Success passes the four captured
                // objects and the presenter to a read-methods handler, and both complete and error
                // go back to the presenter.
                c1.onSuccess = new ReadMethodsHandler(story, chapterAccess, userProfile, detailedChapter, presenter);
                c1.onComplete = new LoadingDismissAction(presenter, 2);
                c1.onError = new ErrorCallbackHandler(presenter, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                Story story = (Story) this.first;
                ChapterAccess chapterAccess = (ChapterAccess) this.second;
                UserProfile userProfile = (UserProfile) this.third;
                DetailedChapter detailedChapter = (DetailedChapter) this.fourth;
                ReadingPresenter presenter = (ReadingPresenter) this.fifth;
                ResultBuilder c2 = (ResultBuilder) obj1;
                c2.onSuccess = new ChapterStatusAction(story, chapterAccess, userProfile, detailedChapter, presenter);
                c2.onComplete = new DismissAction(presenter, 0);
                c2.onError = new ErrorHandlerThree(presenter, 1);
                return Unit.INSTANCE;
            }
            default: {
                // In-app message slots: the tap hook, the modal whose action is reported, the
                // campaign message that supplies metadata, the activity used to open the link, and
                // the display callbacks. The argument is the tapped link string.
                Function0 onTapped = (Function0) this.first;
                ModalMessage campaignState = (ModalMessage) this.second;
                InAppMessage campaign = (InAppMessage) this.third;
                Activity activity = (Activity) this.fourth;
                FirebaseInAppMessagingDisplayCallbacks clickHandler = (FirebaseInAppMessagingDisplayCallbacks) this.fifth;

                String str3 = (String) obj1;

                onTapped.invoke();

                // A modal without an action skips the click report, but the event is still logged
                // and the link is still opened.
                Action h = campaignState.getAction();
                if (h != null) {
                    clickHandler.messageClicked(h);
                }

                // The campaign must be a ModalMessage. Missing metadata leaves campaign id and
                // name null in the bundle.
                CampaignMetadata f = ((ModalMessage) campaign).getCampaignMetadata();
                String str6 = f != null ? f.getCampaignId() : null;
                String str7 = f != null ? f.getCampaignName() : null;
                Bundle bundle = new Bundle();
                bundle.putString("campaign_id", str6);
                bundle.putString("campaign_name", str7);
                bundle.putString("deeplink", str3);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                firebaseAnalytics.logEvent("fiam_tapped", bundle);
                Logger2.tag("Firebase-Event").log("Event: fiam_tapped </br> +++++ Extra data: " + bundle);
                AppUtils.openUrl(activity, str3, "in_app_message", null, null, 24);
                return Unit.INSTANCE;
            }
        }
    }
}
