/*
 * Runs one of four callback bodies, fixed by the caseIndex given at construction, over four
 * untyped fields whose real types depend on that index. Bodies 0 to 2 take a Pair of a
 * VideoAdCount and a CM0YenStatus and store the status on the presenter's story. They then ask the
 * presenter's view for a checkout screen when the user cannot afford the chapter, or for the wider
 * purchase choices otherwise. Body 3 handles a tapped in-app message action: it dismisses the
 * message and reports the click, and when the action carries a URL it logs an analytics event and
 * opens that URL. Bodies 0 to 2 throw if the presenter's story was never set.
 */
package app.jalletor.callbacks;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.chapter.screen.ChapterListPresenter;
import app.chapter.screen.ChapterView;
import logging.Logger;
import app.model.ChapterAccess;
import app.model.ReadMethod;
import app.model.UserProfile;
import app.model.VideoAdCount;
import app.util.AnalyticsHolder;
import app.util.AppUtils;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.ImageOnlyMessage;
import com.google.firebase.inappmessaging.model.InAppMessage;

// Shared callback for the cover, chapter list and in-app message screens; caseIndex selects the body that runs
public final class CoverActionContinuation implements Function1 {
    /**
     * Values 0, 1 and 2 choose their matching body; every other value, negative ones included,
     * runs the in-app message body.
     */
    public final int caseIndex;
    /**
     * The four fields below are typed Object because their meaning changes with caseIndex. In
     * bodies 0 to 2 they are the presenter, the ChapterAccess, a UserProfile that may be null and
     * the DetailedChapter. In body 3 they are the dismiss function, the display callbacks, the
     * InAppMessage and the Activity.
     */
    public final Object screen;
    public final Object presenter;
    public final Object userState;
    public final Object chapter;

    /**
     * Nothing is checked here; a wrong type for the chosen index only surfaces as a
     * ClassCastException when invoke runs.
     */
    public CoverActionContinuation(Object screen, Object presenter, Object userState, Object chapter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.screen = screen;
        this.presenter = presenter;
        this.userState = userState;
        this.chapter = chapter;
    }

    @Override
    public Object invoke(Object argument) {
        switch (caseIndex) {
            case 0:
                return invokeCase0(argument);
            case 1:
                return invokeCase1(argument);
            case 2:
                return invokeCase2(argument);
            default:
                return invokeCase3(argument);
        }
    }

    /**
     * Cover presenter variant: the result is always Unit and the real work is the call on the
     * view, so nothing is shown when the view is null.
     */
    private Object invokeCase0(Object argument) {
        StoryCoverPresenter2 presenter2 = (StoryCoverPresenter2) this.screen;
        ChapterAccess access = (ChapterAccess) this.presenter;
        UserProfile user = (UserProfile) this.userState;
        DetailedChapter chapter = (DetailedChapter) this.chapter;
        Pair pair = (Pair) argument;
        VideoAdCount adCount = (VideoAdCount) pair.getFirst();
        CM0YenStatus yenStatus = (CM0YenStatus) pair.getSecond();

        Story story = presenter2.story;
        if (story == null) {
            Intrinsics.throwUninitializedPropertyAccessException("story");
            throw null;
        }
        // The yen status is written before any decision, so the view and later reads of the story
        // see the value that just arrived, even if no view is attached.
        story.cm0YenStatus = yenStatus;

        // Check if daily bonus reward exists
        ReadMethod dailyBonusMethod = null;
        // The first matching method wins; an empty list leaves the result null, which sends the
        // flow into the star check below.
        for (ReadMethod method : access.readMethods) {
            if (Intrinsics.areEqual(method.type, "daily_bonus")) {
                dailyBonusMethod = method;
                break;
            }
        }
        String reboot = null;
        String rewardData = null;
        Integer starCount = null;
        // When a daily bonus method exists, the star check is skipped and purchase options are
        // shown instead of checkout.
        if (dailyBonusMethod == null) {
            Story story2 = presenter2.story;
            if (story2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("story");
                throw null;
            }
            int userStars = 0;
            Intrinsics.checkNotNullParameter(chapter, "chapter");
            // A missing user counts as zero stars, so with a null profile a star-required chapter
            // without gift tickets always needs purchase.
            if (user != null) {
                userStars = user.profile.stars();
            }
            // Example: no gift tickets, starRequired true and 5 stars against a starPrice of 10
            // gives true. A single gift ticket, or enough stars for both starPrice and
            // cost.amount, gives false.
            boolean needsPurchase = story2.giftTicketCount < 1 && chapter.starRequired
                    && (userStars < chapter.starPrice || userStars < chapter.cost.amount);
            if (needsPurchase) {
                // The label depends on isBonusButton, and this body reports cost.amount as the
                // star count.
                rewardData = !presenter2.isBonusButton ? "\u8868\u7d19 - \u8a71\u4e00\u89a7" : "\u8868\u7d19 - \u30dc\u30bf\u30f3";
                starCount = chapter.cost.amount;
                reboot = "star\u4e0d\u8db3";
            }
        }
        // Both strings are set together, so checkout is shown exactly when needsPurchase was true;
        // otherwise the view receives the ad count, yen status and access to build its own
        // options.
        if (rewardData != null && reboot != null) {
            ReaderView view = (ReaderView) presenter2.view;
            if (view != null) {
                Story story3 = presenter2.story;
                if (story3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                view.showCheckout(story3, chapter, rewardData, starCount, reboot);
            }
        } else {
            ReaderView view = (ReaderView) presenter2.view;
            if (view != null) {
                Story story3 = presenter2.story;
                if (story3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                view.showPurchaseOptions(story3, chapter, presenter2.isBonusButton, adCount, yenStatus, access);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Chapter list variant: same flow as body 0, but when stars alone do not force a purchase it
     * runs a second check that also weighs the selected index and the CM coin balance.
     */
    private Object invokeCase1(Object argument) {
        ChapterListPresenter presenter2 = (ChapterListPresenter) this.screen;
        ChapterAccess access = (ChapterAccess) this.presenter;
        UserProfile user = (UserProfile) this.userState;
        DetailedChapter chapter = (DetailedChapter) this.chapter;
        Pair pair = (Pair) argument;
        VideoAdCount adCount = (VideoAdCount) pair.getFirst();
        CM0YenStatus yenStatus = (CM0YenStatus) pair.getSecond();

        Story story = presenter2.story;
        if (story == null) {
            Intrinsics.throwUninitializedPropertyAccessException("story");
            throw null;
        }
        story.cm0YenStatus = yenStatus;

        // Check if daily bonus reward exists
        ReadMethod dailyBonusMethod = null;
        for (ReadMethod method : access.readMethods) {
            if (Intrinsics.areEqual(method.type, "daily_bonus")) {
                dailyBonusMethod = method;
                break;
            }
        }
        String reboot = null;
        String rewardData = null;
        Integer starCount = null;
        if (dailyBonusMethod == null) {
            Story story2 = presenter2.story;
            if (story2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("story");
                throw null;
            }
            int userStars = 0;
            Intrinsics.checkNotNullParameter(chapter, "chapter");
            if (user != null) {
                userStars = user.profile.stars();
            }
            boolean needsPurchase = story2.giftTicketCount < 1 && chapter.starRequired
                    && (userStars < chapter.starPrice || userStars < chapter.cost.amount);
            if (needsPurchase) {
                rewardData = "\u95b2\u89a7 - \u8a71\u4e00\u89a7";
                starCount = chapter.starPrice;
                reboot = "star\u4e0d\u8db3";
            } else {
                // Reached when the first check fails, for example when the chapter is not
                // star-required or a gift ticket exists.
                Story story3 = presenter2.story;
                if (story3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // Read from the yen status just received; the story now holds the same object.
                int coinBalance = yenStatus.remainingCount();
                int starBalance = 0;
                int userSelectedIndex = 0;
                // A null user leaves both the selected index and the star balance at zero.
                if (user != null) {
                    userSelectedIndex = user.selectedIndex;
                    starBalance = user.profile.stars();
                }
                // Example: no gift tickets, selectedIndex 0, CM enabled with 0 remaining and 3
                // stars against a starPrice of 5 gives true. With CM disabled the coin balance is
                // ignored, while a positive selectedIndex, or any remaining count with CM on,
                // gives false.
                boolean showPurchase = story3.giftTicketCount < 1 && userSelectedIndex < 1
                        && ((story3.isCmEnabled() && coinBalance < 1) || !story3.isCmEnabled())
                        && (starBalance < chapter.starPrice || starBalance < chapter.cost.amount);
                if (showPurchase) {
                    rewardData = "\u95b2\u89a7 - \u8a71\u4e00\u89a7";
                    starCount = chapter.starPrice;
                    // Same label as the star shortage case but a different reason string, so the
                    // view can tell the two cases apart.
                    reboot = "\u5168\u4e0d\u8db3";
                } else {
                    rewardData = null;
                    reboot = null;
                }
            }
        }
        // starCount is checked too since it is unboxed for the call; it is set whenever rewardData
        // is.
        if (rewardData != null && starCount != null && reboot != null) {
            ChapterView view = (ChapterView) presenter2.view;
            if (view != null) {
                Story story4 = presenter2.story;
                if (story4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                view.showReader(story4, chapter, rewardData, starCount, reboot);
            }
        } else {
            ChapterView view = (ChapterView) presenter2.view;
            if (view != null) {
                Story story4 = presenter2.story;
                if (story4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // Unlike body 0, the presenter's own rewardData field is passed where body 0
                // passes a button flag.
                view.showPurchaseOptions(story4, chapter, presenter2.rewardData, adCount, yenStatus, access);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Cover presenter variant with both checks of body 1. Here the local reboot holds the label
     * chosen by fromButton and rewardData holds the reason, and they reach showCheckout in that
     * order.
     */
    private Object invokeCase2(Object argument) {
        StoryCoverPresenter presenter2 = (StoryCoverPresenter) this.screen;
        ChapterAccess access = (ChapterAccess) this.presenter;
        UserProfile user = (UserProfile) this.userState;
        DetailedChapter chapter = (DetailedChapter) this.chapter;
        Pair pair = (Pair) argument;
        VideoAdCount adCount = (VideoAdCount) pair.getFirst();
        CM0YenStatus yenStatus = (CM0YenStatus) pair.getSecond();

        Story story = presenter2.story;
        if (story == null) {
            Intrinsics.throwUninitializedPropertyAccessException("story");
            throw null;
        }
        story.cm0YenStatus = yenStatus;

        // Check if daily bonus reward exists
        ReadMethod dailyBonusMethod = null;
        for (ReadMethod method : access.readMethods) {
            if (Intrinsics.areEqual(method.type, "daily_bonus")) {
                dailyBonusMethod = method;
                break;
            }
        }
        String reboot = null;
        String rewardData = null;
        Integer starCount = null;
        if (dailyBonusMethod == null) {
            Story story2 = presenter2.story;
            if (story2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("story");
                throw null;
            }
            int userStars = 0;
            Intrinsics.checkNotNullParameter(chapter, "chapter");
            if (user != null) {
                userStars = user.profile.stars();
            }
            boolean needsPurchase = story2.giftTicketCount < 1 && chapter.starRequired
                    && (userStars < chapter.starPrice || userStars < chapter.cost.amount);
            if (needsPurchase) {
                reboot = presenter2.fromButton ? "\u8868\u7d19 - \u30dc\u30bf\u30f3" : "\u8868\u7d19 - \u8a71\u4e00\u89a7";
                starCount = chapter.starPrice;
                rewardData = "star\u4e0d\u8db3";
            } else {
                Story story3 = presenter2.story;
                if (story3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                int coinBalance = yenStatus.remainingCount();
                int starBalance = 0;
                int userSelectedIndex = 0;
                if (user != null) {
                    userSelectedIndex = user.selectedIndex;
                    starBalance = user.profile.stars();
                }
                boolean showPurchase = story3.giftTicketCount < 1 && userSelectedIndex < 1
                        && ((story3.isCmEnabled() && coinBalance < 1) || !story3.isCmEnabled())
                        && (starBalance < chapter.starPrice || starBalance < chapter.cost.amount);
                // Without this branch both strings stay null from their initial values, which
                // leads to the full purchase view.
                if (showPurchase) {
                    reboot = presenter2.fromButton ? "\u8868\u7d19 - \u30dc\u30bf\u30f3" : "\u8868\u7d19 - \u8a71\u4e00\u89a7";
                    starCount = chapter.starPrice;
                    rewardData = "\u5168\u4e0d\u8db3";
                }
            }
        }
        // Checkout needs both strings; starCount is not checked and is set in the same branches.
        if (reboot != null && rewardData != null) {
            StoryCoverActionView view = (StoryCoverActionView) presenter2.view;
            if (view != null) {
                Story story4 = presenter2.story;
                if (story4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                view.showCheckout(story4, chapter, reboot, starCount, rewardData);
            }
        } else {
            StoryCoverActionView view = (StoryCoverActionView) presenter2.view;
            if (view != null) {
                Story story4 = presenter2.story;
                if (story4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // The full purchase view also receives fromButton and bulkState from the
                // presenter.
                view.showFullPurchase(story4, chapter, presenter2.fromButton, presenter2.bulkState, adCount, yenStatus, access);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * In-app message variant: the argument is the tapped Action and the result is always Unit.
     */
    private Object invokeCase3(Object argument) {
        Function0 dismiss = (Function0) this.screen;
        FirebaseInAppMessagingDisplayCallbacks handler = (FirebaseInAppMessagingDisplayCallbacks) this.presenter;
        InAppMessage holder = (InAppMessage) this.userState;
        Activity activity = (Activity) this.chapter;
        Action action = (Action) argument;

        Intrinsics.checkNotNullParameter(action, "action");
        // Dismissal and the click report happen for every action, before the URL is looked at.
        dismiss.invoke();
        handler.messageClicked(action);
        String deeplink = action.getActionUrl();
        // An action without a URL stops after the click report: no analytics event is logged and
        // nothing is opened.
        if (deeplink != null) {
            // The holder must be an ImageOnlyMessage, or the cast throws. With no campaign, the id and name
            // go into the bundle as null.
            CampaignMetadata campaign = ((ImageOnlyMessage) holder).getCampaignMetadata();
            String campaignId = campaign != null ? campaign.getCampaignId() : null;
            String campaignName = campaign != null ? campaign.getCampaignName() : null;
            Bundle bundle = new Bundle();
            bundle.putString("campaign_id", campaignId);
            bundle.putString("campaign_name", campaignName);
            bundle.putString("deeplink", deeplink);
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            // The shared analytics instance must be set up earlier; if not, this throws after the
            // message was already dismissed and reported.
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent("fiam_tapped", bundle);
            // The debug log repeats the same bundle as text, using the bundle's string form.
            Logger.tag("Firebase-Event").log("Event: fiam_tapped </br> +++++ Extra data: " + bundle);
            // The URL opens from the given activity with "in_app_message" as its source tag, after
            // the event is logged.
            AppUtils.openUrl$default(activity, deeplink, "in_app_message", null, null, 24);
        }
        return Unit.INSTANCE;
    }
}
