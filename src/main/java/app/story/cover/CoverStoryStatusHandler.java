/*
 * A success callback that decides, from a video-ad count, a CM0YenStatus and the user's balance,
 * whether a chapter needs a purchase prompt or can show the story page. The other variant wires a
 * ResultBuilder for NovelReadingPresenter instead. Each constructor fixes the variant: the
 * StoryCoverPresenter one sets 0 and the NovelReadingPresenter one sets 1, and the shared data
 * field holds the read methods or the story to match. In variant 0 the yen status is written to
 * the story before any check, so it is stored whichever view method ends up being called.
 */
package app.story.cover;

import java.util.Iterator;

import app.chapter.actions.NovelReadingPresenter;
import app.chapter.actions.RequestErrorHandlerC;

import app.peep.balloonclick.SoundEffectDispatchFunction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.model.ChapterAccess;
import app.model.ReadMethod;
import app.model.UserProfile;
import app.model.VideoAdCount;

import app.result.ResultBuilder;

import kotlin.Pair;
import kotlin.Unit;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

public final class CoverStoryStatusHandler implements Function1 {
    public final int variant;
    /**
     * Held as Object because the two variants use different presenter classes; invoke casts it per
     * variant.
     */
    public final Object presenter;
    public final UserProfile balance;
    public final DetailedChapter chapter;
    /** The read methods for variant 0, the story for variant 1. */
    public final Object data;

    public CoverStoryStatusHandler(NovelReadingPresenter presenter, UserProfile balance, DetailedChapter chapter, Story story) {
        this.variant = 1;
        this.presenter = presenter;
        this.balance = balance;
        this.chapter = chapter;
        this.data = story;
    }

    public CoverStoryStatusHandler(StoryCoverPresenter presenter, ChapterAccess readMethods, UserProfile balance, DetailedChapter chapter) {
        this.variant = 0;
        this.presenter = presenter;
        this.data = readMethods;
        this.balance = balance;
        this.chapter = chapter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                StoryCoverPresenter presenter = (StoryCoverPresenter) this.presenter;
                ChapterAccess readMethodsAndCurrency = (ChapterAccess) this.data;
                UserProfile userProfile = this.balance;
                DetailedChapter chapter = this.chapter;
                // The argument must be a Pair of a VideoAdCount and a CM0YenStatus, in that order;
                // any other shape fails the casts.
                Pair pair = (Pair) obj;
                VideoAdCount videoAdCount = (VideoAdCount) pair.getFirst();
                CM0YenStatus yenStatus = (CM0YenStatus) pair.getSecond();
                Story story = presenter.story;
                // str and str2 stay null unless a shortage is found, and that null state is what
                // selects the story page at the end.
                String str = null;
                String str2 = null;
                Integer num = null;
                if (story == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                story.cm0YenStatus = yenStatus;
                Iterator<ReadMethod> it = readMethodsAndCurrency.readMethods.iterator();
                ReadMethod dailyBonus = null;
                while (it.hasNext()) {
                    ReadMethod next = it.next();
                    // A daily_bonus method skips both shortage checks and leaves str null, so the
                    // story page is shown.
                    if (Intrinsics.areEqual(next.type, "daily_bonus")) {
                        dailyBonus = next;
                        break;
                    }
                }
                // Without a daily bonus, check whether stars or all currencies are insufficient.
                if (dailyBonus == null) {
                    Story story2 = presenter.story;
                    if (story2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    // A null profile counts as a value of 0, so the price comparisons below fail
                    // against any positive price.
                    int value = userProfile != null ? userProfile.profile.getValue() : 0;
                    // A star shortage needs no gift tickets, a star-required chapter, and a value
                    // below either starPrice or cost.amount. Example: value 30, starPrice 20 and
                    // cost.amount 50 gives 30 < 50, so it counts as short even though the star
                    // price is covered.
                    boolean z = story2.giftTicketCount < 1 && chapter.starRequired && (value < chapter.starPrice || value < chapter.cost.amount);
                    str = "表紙 - ボタン";
                    if (z) {
                        // The first label string is kept when buttonMode is true; otherwise it is
                        // replaced by the second.
                        if (!presenter.buttonMode) {
                            str = "表紙 - 話一覧";
                        }
                        num = Integer.valueOf(chapter.starPrice);
                        str2 = "star不足";
                    } else {
                        Story story3 = presenter.story;
                        if (story3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        // remainingCount is read from the same yenStatus that was just stored on
                        // the story.
                        int amount = yenStatus.remainingCount();
                        int selectedIndex = userProfile != null ? userProfile.selectedIndex : 0;
                        int value2 = userProfile != null ? userProfile.profile.getValue() : 0;
                        // A full shortage needs no gift tickets, selectedIndex below 1, and either
                        // CM enabled with nothing remaining or CM disabled, plus the same
                        // either-price test on the value. Example: CM enabled, remaining 0, value
                        // 10, starPrice 5 and cost.amount 15 gives true. With remaining 2 it gives
                        // false.
                        boolean z2 = story3.giftTicketCount < 1 && selectedIndex < 1 && (story3.isCmEnabled() && amount < 1 || !story3.isCmEnabled()) && (value2 < chapter.starPrice || value2 < chapter.cost.amount);
                        if (z2) {
                            if (!presenter.buttonMode) {
                                str = "表紙 - 話一覧";
                            }
                            num = Integer.valueOf(chapter.starPrice);
                            str2 = "全不足";
                        } else {
                            // str was preset to the label above, so clearing it here is what sends
                            // the non-short case to the story page.
                            str = null;
                        }
                    }
                }
                // str is non-null only on the two shortage paths, and both of them also set str2,
                // so this holds exactly when a shortage was found.
                if (str != null && str2 != null) {
                    StoryCoverView storyCoverView = (StoryCoverView) presenter.view;
                    if (storyCoverView != null) {
                        Story story4 = presenter.story;
                        if (story4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        // num is the chapter's starPrice in both shortage cases.
                        storyCoverView.showPurchaseDialog(story4, chapter, str, num, str2);
                    }
                } else {
                    StoryCoverView storyCoverView2 = (StoryCoverView) presenter.view;
                    if (storyCoverView2 != null) {
                        Story story5 = presenter.story;
                        if (story5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        // The story page gets the full context, including presenter.accessState,
                        // which CoverStoryRestoreHandler sets from the restore status.
                        storyCoverView2.showStoryPage(story5, chapter, presenter.buttonMode, presenter.accessState, videoAdCount, yenStatus, readMethodsAndCurrency);
                    }
                }
                return Unit.INSTANCE;
            default:
                NovelReadingPresenter presenter2 = (NovelReadingPresenter) this.presenter;
                UserProfile balance = this.balance;
                DetailedChapter latestChapter = this.chapter;
                Story story6 = (Story) this.data;
                ResultBuilder result = (ResultBuilder) obj;
                // This variant sets only success and error; the builder's onComplete is left as it
                // was.
                result.onSuccess = new SoundEffectDispatchFunction(presenter2, balance, latestChapter, story6, 1);
                result.onError = new RequestErrorHandlerC(presenter2, 0);
                return Unit.INSTANCE;
        }
    }
}
