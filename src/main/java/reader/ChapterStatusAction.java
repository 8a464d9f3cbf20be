/*
 * Takes a pair of a VideoAdCount and a CM0YenStatus, stores the status on the story and posts
 * event 48 on the shared bus. It then decides whether the reader view opens the coins-out screen
 * or the video-ad dialog. It first looks for a "daily_bonus" read method. Only when there is none
 * does it compare gift tickets, selectedIndex, the remaining count and the user's stars against
 * the chapter's starPrice and cost.amount. When a reason is set the screen opens; in every other
 * case the dialog opens.
 */
package reader;

import java.util.Iterator;

import app.model.ChapterAccess;
import app.model.ReadMethod;
import app.model.UserProfile;
import app.model.VideoAdCount;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;

import app.event.EventBusHolder;
import app.event.EventMessage;

public final class ChapterStatusAction implements Function1 {

    public final UserProfile userInfo;
    public final Story story;
    public final DetailedChapter chapter;
    public final ChapterAccess bonusList;
    public final ReadingPresenter presenter;

    public ChapterStatusAction(Story story, ChapterAccess bonusList, UserProfile userInfo, DetailedChapter chapter, ReadingPresenter presenter) {
        this.story = story;
        this.bonusList = bonusList;
        this.userInfo = userInfo;
        this.chapter = chapter;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object o) {

        // The argument must be a kotlin Pair: first the video ad count, second the yen status.
        Pair are = (Pair) o;
        VideoAdCount videoAdCount = (VideoAdCount) are.getFirst();
        CM0YenStatus yenStatus = (CM0YenStatus) are.getSecond();

        // Later reads of story.cm0YenStatus see this status.
        story.cm0YenStatus = yenStatus;
        // the shared holder is created on first use
        EventBusHolder eventBusHolder = EventBusHolder.instance;
        if (eventBusHolder == null) {
            eventBusHolder = new EventBusHolder();
            EventBusHolder.instance = eventBusHolder;
        }
        eventBusHolder.bus.post(new EventMessage(48, null));

        // Linear search for the first ReadMethod whose type equals "daily_bonus". The result is
        // null when the list is empty or has no such entry.
        Iterator it = bonusList.readMethods.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            } else {
                Object candidate = it.next();
                if (Intrinsics.areEqual(((ReadMethod) candidate).type, "daily_bonus")) {
                    found = candidate;
                    break;
                }
            }
        }
        ReadMethod dailyBonus = (ReadMethod) found;
        String type = null;
        Integer price = null;
        String reason = null;

        // When a daily bonus exists, type, price and reason all stay null, which leads to the
        // video-ad dialog.
        if (dailyBonus == null) {
            Story story = this.story;
            Intrinsics.checkNotNullParameter(chapter, "chapter");

            int star = 0;
            // With no profile, the user's star count is taken as 0.
            if (userInfo != null) {
                star = userInfo.profile.getStar();
            }

            // Needs no gift ticket, a star-required chapter, and stars below either starPrice or
            // cost.amount. Example: star 5, starPrice 3, cost.amount 10 gives 5 < 10, so reason
            // "star不足" with price 3.
            if ((story.giftTicketCount < 1 && chapter.starRequired && (star < chapter.starPrice || star < chapter.cost.amount))) {
                price = chapter.starPrice;
                reason = "star不足";
                type = "読了";
            } else {
                int paidCoin = yenStatus.remainingCount();
                UserProfile userInfo = this.userInfo;
                int returnCoin = 0;
                int storedStar = 0;

                if (userInfo != null) {
                    returnCoin = userInfo.selectedIndex;
                    storedStar = userInfo.profile.getStar();
                }

                // Needs no gift ticket, selectedIndex below 1, and stars below either price. When
                // CM is enabled the remaining count must also be below 1. Example: 0 tickets,
                // index 0, CM on with count 0, star 2 against starPrice 5 gives "全不足".
                if ((story.giftTicketCount < 1 && returnCoin < 1)
                        && ((story.isCmEnabled() && paidCoin < 1) || (!story.isCmEnabled()))
                        && (storedStar < chapter.starPrice || storedStar < chapter.cost.amount)) {
                    price = chapter.starPrice;
                    reason = "全不足";
                    type = "読了";
                } else {
                    // Reason is still null here, and that alone is enough to send control to the
                    // dialog.
                    price = null;
                    type = null;
                }
            }

        }

        // All three values must be set to open the coins-out screen. If any one is null, the
        // video-ad dialog opens instead, and it also gets the ad count and yen status.
        if (type == null || price == null || reason == null) {
            ReaderView view = (ReaderView) presenter.view;
            if (view != null) {
                view.showVideoAdDialog(story, chapter, presenter.userProfile, videoAdCount, yenStatus, bonusList);
            }
        } else {
            ReaderView view = (ReaderView) presenter.view;
            if (view != null) {
                view.openCoinsOut(story, chapter, type, price, reason);
            }
        }

        return Unit.INSTANCE;
    }
}
