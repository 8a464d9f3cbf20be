/*
 * Decides what to show when a chapter is finished, using a pair of video-ad count and yen status.
 * It writes the yen status onto the story and posts message type 48 on the shared bus. It then
 * scans the chapter's read methods for a daily bonus. Without a daily bonus, and when the user
 * cannot afford a star-priced chapter, it opens the coins-out screen. Otherwise it opens the
 * ending dialog, so exactly one of the two view calls happens when a view is attached.
 */
package app.draralio;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.ChapterAccess;
import app.model.ReadMethod;
import app.model.UserProfile;
import app.model.VideoAdCount;
import app.mvp.BasePresenter;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;

public final class ReadMethodsHandler implements Function1 {
    public final Story story;
    public final ChapterAccess readMethods;
    public final UserProfile userInfo;
    public final DetailedChapter chapter;
    public final ReadingScreenPresenter presenter;

    public ReadMethodsHandler(Story story, ChapterAccess chapterAccess, UserProfile profile, DetailedChapter engagementType, ReadingScreenPresenter readingScreenPresenter) {
        this.story = story;
        this.readMethods = chapterAccess;
        this.userInfo = profile;
        this.chapter = engagementType;
        this.presenter = readingScreenPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Story story2 = this.story;
        ChapterAccess chapterAccess = this.readMethods;
        UserProfile profile = this.userInfo;
        DetailedChapter engagementType = this.chapter;
        BasePresenter basePresenter = this.presenter;
        // The argument must be a kotlin Pair of a VideoAdCount and a CM0YenStatus, in that order.
        Pair pair = (Pair) obj;
        VideoAdCount videoAdCount = (VideoAdCount) pair.component1();
        // Storing the status on the story mutates the shared Story, so later readers see the new
        // value. The same status goes to the ending dialog.
        CM0YenStatus country = story2.cm0YenStatus = (CM0YenStatus) pair.component2();
        EventBusHolder instance = EventBusHolder.instance;
        if (instance == null) {
            instance = new EventBusHolder();
            EventBusHolder.instance = instance;
        }
        // Posted before the view decision, so it fires even when no view is attached.
        instance.bus.post(new EventMessage(48, (Object) null));
        Object dailyBonus = null;
        // Stops at the first read method whose type equals "daily_bonus". Only whether one exists
        // is used later.
        Iterator it = chapterAccess.readMethods.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((ReadMethod) next).type, "daily_bonus")) {
                    dailyBonus = next;
                    break;
                }
            } else {
                break;
            }
        }
        boolean noDailyBonus = dailyBonus == null;
        String coins = null;
        String freeType = null;
        Integer star = null;
        if (noDailyBonus) {
            // Throws if the chapter is null, but only on the no-daily-bonus path.
            Intrinsics.checkNotNullParameter(engagementType, "chapter");
            // A null profile counts as zero stars.
            int starCount = profile != null ? profile.getProfile().getAmount() : 0;
            // The user lacks stars only with no gift tickets, a star-required chapter, and a
            // balance below either starPrice or cost.amount. For example, a balance of 3 with
            // starPrice 5 lacks stars. A balance of 5 with starPrice 5 and cost.amount 8 also
            // lacks stars, because 5 < 8.
            boolean lacksStars = story2.giftTicketCount < 1 && engagementType.starRequired && (starCount < engagementType.starPrice || starCount < engagementType.cost.amount);
            if (lacksStars) {
                // All three values are set together, so either all are non-null or all stay null.
                star = engagementType.starPrice;
                freeType = "star不足";
                coins = "読了";
            }
        }
        // True whenever lacksStars was false or a daily bonus exists, and in both cases the ending
        // dialog is shown.
        if (coins == null || star == null || freeType == null) {
            BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) basePresenter.view;
            if (branchReadingFinishView != null) {
                branchReadingFinishView.showEndingDialog(story2, engagementType, videoAdCount, country, chapterAccess);
            }
        } else {
            BranchReadingFinishView branchReadingFinishView2 = (BranchReadingFinishView) basePresenter.view;
            if (branchReadingFinishView2 != null) {
                branchReadingFinishView2.openCoinsOut(story2, engagementType, coins, star, freeType);
            }
        }
        return Unit.INSTANCE;
    }
}
