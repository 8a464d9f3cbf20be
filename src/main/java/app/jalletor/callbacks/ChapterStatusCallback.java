/*
 * Turns a chapter's access data into either an unlock prompt or a status display on the story
 * cover screen. Selector 0 fills a ResultBuilder so that a later success runs a copy of this
 * callback with selector 1. That copy carries the same presenter, access, profile and chapter,
 * while completion and failure go to other presenter callbacks. The success branch receives a pair
 * of video-ad count and CM0Yen status and stores the status on the presenter's story. It then
 * decides from read methods, gift tickets, stars and wait-free count which view call to make. The
 * presenter's story must be set before success arrives, or the branch throws.
 */
package app.jalletor.callbacks;

import app.model.ChapterAccess;
import app.model.ReadMethod;
import app.model.UserProfile;
import app.model.VideoAdCount;
import java.util.Iterator;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

public final class ChapterStatusCallback implements Function1 {
    /**
     * Role selector: 0 takes the builder branch, and every other value takes the success branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The captured values are handed unchanged to the selector-1 copy made in the builder branch,
     * so both instances work on the same presenter and chapter.
     */
    public final /* synthetic */ StoryCoverPresenter f$0;
    public final /* synthetic */ ChapterAccess f$1;
    public final /* synthetic */ UserProfile f$2;
    public final /* synthetic */ DetailedChapter f$3;

    public ChapterStatusCallback(StoryCoverPresenter storyCoverPresenter, ChapterAccess chapterAccess, UserProfile user, DetailedChapter detailedChapter, int i) {
        this.$r8$classId = i;
        this.f$0 = storyCoverPresenter;
        this.f$1 = chapterAccess;
        this.f$2 = user;
        this.f$3 = detailedChapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z;
        String reason;
        Integer num;
        String title;
        switch (this.$r8$classId) {
            case 0:
                ResultBuilder result = (ResultBuilder) obj;
                // Fails fast on a null builder, before any handler is assigned.
                Intrinsics.checkNotNullParameter(result, "$this$result");
                StoryCoverPresenter storyCoverPresenter = this.f$0;
                ChapterAccess chapterAccess = (ChapterAccess) this.f$1;
                // Success must get a new instance with selector 1. Passing 0 here would make
                // success rebuild handlers instead of evaluating the chapter.
                result.onSuccess = new ChapterStatusCallback(storyCoverPresenter, chapterAccess, (UserProfile) this.f$2, (DetailedChapter) this.f$3, 1);
                result.onComplete = new JalleTorViewCallback(storyCoverPresenter, 1);
                result.onError = new ErrorMessageNotifier(storyCoverPresenter, 1);
                return Unit.INSTANCE;
            default:
                // The first part, the video-ad count, is only passed on to showChapterStatus. The
                // second is stored on the story and feeds the wait-free remaining-count check.
                Pair<VideoAdCount, CM0YenStatus> pair = (Pair) obj;
                VideoAdCount component1 = pair.component1();
                CM0YenStatus component2 = pair.component2();
                StoryCoverPresenter storyCoverPresenter2 = this.f$0;
                Story story = storyCoverPresenter2.story;
                if (story != null) {
                    // Stored before any decision, so the story keeps the latest status even when
                    // no dialog is shown.
                    story.cm0YenStatus = component2;
                    // Linear search for the first read method whose type is "daily_bonus". If one
                    // exists, no shortage check runs and the plain status is shown.
                    Iterator<ReadMethod> iterator = ((ChapterAccess) this.f$1).readMethods.iterator();
                    Object dailyBonusMethod;
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (Intrinsics.areEqual(((ReadMethod) next).type, "daily_bonus")) {
                                dailyBonusMethod = next;
                                break;
                            }
                        } else {
                            dailyBonusMethod = null;
                            break;
                        }
                    }
                    if (dailyBonusMethod == null) {
                        Story story2 = storyCoverPresenter2.story;
                        if (story2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        DetailedChapter chapter = (DetailedChapter) this.f$3;
                        Intrinsics.checkNotNullParameter(chapter, "chapter");
                        UserProfile userProfile = (UserProfile) this.f$2;
                        // A missing profile counts as zero stars here and as a selectedIndex of
                        // zero below. A guest opening a star-required chapter with no gift tickets
                        // therefore lands in the star-shortage branch.
                        int starCount = userProfile != null ? userProfile.profile.getStarCount() : 0;
                        // Passes when the story has a gift ticket, when the chapter needs no
                        // stars, or when the star count covers both starPrice and cost.amount.
                        // Example: starPrice 30, cost.amount 30, 20 stars, no tickets and
                        // starRequired true fails, giving the "star不足" reason with num 30.
                        if (story2.giftTicketCount >= 1 || !chapter.starRequired || (starCount >= chapter.starPrice && starCount >= chapter.cost.amount)) {
                            int count = component2.remainingCount();
                            int i;
                            int i2;
                            if (userProfile != null) {
                                i = userProfile.selectedIndex;
                                i2 = userProfile.profile.getStarCount();
                            } else {
                                i = 0;
                                i2 = 0;
                            }
                            // A gift ticket, or a selectedIndex of 1 or more, rules out the
                            // total-shortage case outright.
                            if (story2.giftTicketCount >= 1 || i >= 1) {
                                z = false;
                            } else {
                                boolean z3 = story2.isWaitFree;
                                // Reduces to a shortage unless the story is wait-free with at
                                // least one remaining, or the stars cover both prices. Example:
                                // isWaitFree true, remainingCount 0, 0 stars and starRequired
                                // false gives z true; remainingCount 1 gives false.
                                z = !(((!z3 || count >= 1) && z3) || (i2 >= chapter.starPrice && i2 >= chapter.cost.amount));
                            }
                            if (z) {
                                // The title depends on whether the cover was opened from a popup.
                                // The reason "全不足" marks the total-shortage case, and num carries
                                // the chapter cost.
                                title = "表紙 - ボタン";
                                if (!storyCoverPresenter2.isFromPopup) {
                                    title = "表紙 - 話一覧";
                                }
                                reason = "全不足";
                                num = chapter.cost.amount;
                            } else {
                                // All three null means no unlock dialog will be shown.
                                title = null;
                                reason = null;
                                num = null;
                            }
                        } else {
                            // Same popup-based title choice as above, paired with the "star不足"
                            // reason and the chapter cost.
                            String title2 = "表紙 - ボタン";
                            if (!storyCoverPresenter2.isFromPopup) {
                                title2 = "表紙 - 話一覧";
                            }
                            num = chapter.cost.amount;
                            title = title2;
                            reason = "star不足";
                        }
                    } else {
                        title = null;
                        reason = null;
                        num = null;
                    }
                    // The dialog needs both title and reason; otherwise the plain status is shown.
                    // With a null view nothing is displayed, but the status written to the story
                    // stays.
                    if (title != null && reason != null) {
                        JalleTorView jalleTorView = (JalleTorView) storyCoverPresenter2.view;
                        if (jalleTorView != null) {
                            Story story3 = storyCoverPresenter2.story;
                            if (story3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("story");
                                throw null;
                            }
                            jalleTorView.showUnlockDialog(story3, (DetailedChapter) this.f$3, title, num, reason);
                        }
                    } else {
                        JalleTorView jalleTorView2 = (JalleTorView) storyCoverPresenter2.view;
                        if (jalleTorView2 != null) {
                            Story story4 = storyCoverPresenter2.story;
                            if (story4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("story");
                                throw null;
                            }
                            // Both parts of the success pair and the captured access are passed
                            // along, so the view can render the available read options.
                            jalleTorView2.showChapterStatus(story4, (DetailedChapter) this.f$3, storyCoverPresenter2.isFromPopup, component1, component2, (ChapterAccess) this.f$1);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Reached only when the presenter's story was never set; nothing is stored or
                // shown.
                Intrinsics.throwUninitializedPropertyAccessException("story");
                throw null;
        }
    }
}
