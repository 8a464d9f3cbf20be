/*
 * Serves as a one-argument callback whose branch is picked by caseIndex, with owner and flag as
 * the captured context. Case 0 opens a pushed story. Case 1 turns a weekday stories page into
 * header, story and banner items for a BannerPresenter. Case 2 may dismiss a reading dialog, and
 * cases 3 and 4 fill ResultBuilder handlers. Any other index logs a successful purchase upload and
 * then refreshes the current user asynchronously. Case 1 reads and advances paging state kept on
 * the presenter: page, bannerIndex, itemOffset and storyNumber.
 */
package app.callback2;

import java.util.ArrayList;
import java.util.Objects;

import app.account.StorePresenter;
import app.banner.BannerItem;
import app.banner.BannerPresenter;
import app.banner.BannerView;
import app.util.AsyncRunner;
import app.util.BillingUtil;
import app.billing.PurchaseRetryState;
import app.chapter.actions.NovelReadingPresenter;
import app.dialog.DialogViewAction;
import app.dispatch2.DeferredViewAction;
import app.itemtype.BannerItemType;
import logging.Logger2;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.dto.UserResponse;
import vn.braronex.app.peep.api.entity.DayOfWeek;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryPresenter;
import kotlin.collections.CollectionsKt;

public final class StoryListLambda implements Function1 {
    public final int caseIndex;
    public final java.lang.Object owner;
    public final boolean flag;

    public StoryListLambda(java.lang.Object owner, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object arg) {
        switch (this.caseIndex) {
            case 0:
                HomePresenter homePresenter = (HomePresenter) this.owner;
                boolean pushFlag = this.flag;
                Story story = (Story) arg;
                Intrinsics.checkNotNullParameter(story, "it");
                HomeView homeView = (HomeView) homePresenter.view;
                if (homeView != null) {
                    homeView.openStoryPush(story, pushFlag);
                }
                return Unit.INSTANCE;
            case 1:
                BannerPresenter presenter = (BannerPresenter) this.owner;
                boolean isNewData = this.flag;
                app.model.WDayStoriesModel data = (app.model.WDayStoriesModel) arg;
                Intrinsics.checkNotNullParameter(data, "wDayStories");
                // Throws NullPointerException when no presenter was captured, before any list is
                // built.
                Objects.requireNonNull(presenter);
                ArrayList items = new ArrayList();
                ArrayList stories2 = new ArrayList();

                // Only the first page gets the header item and the pickup stories, which are
                // placed ahead of the regular stories. The header is stored on the presenter only
                // when the day's status is finished.
                if (presenter.page == 1) {
                    DayOfWeek day = presenter.dayOfWeek;
                    // dayOfWeek must be set before a first page arrives. An unset value throws
                    // UninitializedPropertyAccessException.
                    if (day == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dayOfWeek");
                        throw null;
                    }
                    if (Intrinsics.areEqual(day.status, "finished")) {
                        presenter.header = data.header;
                    }
                    presenter.banners = data.banners;
                    presenter.pickupStories = data.pickup;

                    BannerItem headerItem = new BannerItem(BannerItemType.HEADER, null, Boolean.FALSE, null, null, data.header);
                    items.add(headerItem);
                    stories2.addAll(data.pickup);
                }
                stories2.addAll(data.stories);
                int index = 0;
                // index counts entries of the combined list, so on page 1 it includes the pickup
                // stories. The negative check only catches the counter overflowing.
                for (Object obj : stories2) {
                    int i = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Story s = (Story) obj;
                    boolean showHeaderBanner = false;
                    // Before the first entry of a finished day, a banner stands in for the header
                    // image when the header is absent or its image URL is null or empty, provided
                    // a banner is left. When this happens, the every-12 check is skipped for that
                    // entry.
                    if (index == 0) {
                        DayOfWeek day2 = presenter.dayOfWeek;
                        if (day2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dayOfWeek");
                            throw null;
                        }
                        if (Intrinsics.areEqual(day2.status, "finished")) {
                            app.model.WDayPickupContent header = presenter.header;
                            boolean headerMissing = true;
                            if (header != null) {
                                CharSequence title = header.imageUrl;
                                headerMissing = title == null || title.length() == 0;
                            }
                            if (headerMissing && presenter.bannerIndex < presenter.banners.size()) {
                                showHeaderBanner = true;
                            }
                        }
                    }
                    if (showHeaderBanner) {
                        BannerItem bannerItem = new BannerItem(BannerItemType.BANNER, null, Boolean.FALSE, null, presenter.banners.get(presenter.bannerIndex), null);
                        items.add(bannerItem);
                        presenter.bannerIndex++;
                    } else {
                        // A banner goes in after every 12 items while banners remain.
                        int offset = presenter.itemOffset;
                        // The count runs across pages through itemOffset, and a total of 0 is
                        // skipped so no banner leads the list. With offset 0, banners go before
                        // the entries at index 12, 24 and so on.
                        int total = offset + index;
                        if (total != 0 && total % 12 == 0 && presenter.bannerIndex < presenter.banners.size()) {
                            BannerItem bannerItem = new BannerItem(BannerItemType.BANNER, null, Boolean.FALSE, null, presenter.banners.get(presenter.bannerIndex), null);
                            items.add(bannerItem);
                            presenter.bannerIndex++;
                        }
                    }
                    // Pickup entries on page 1 get no number and are flagged as pickup. Every
                    // other story takes the current storyNumber, which then advances. With two
                    // pickups and storyNumber 1, the third entry is numbered 1 and the fourth 2.
                    BannerItem storyItem = new BannerItem(BannerItemType.STORY,
                            (presenter.page == 1 && index < presenter.pickupStories.size()) ? null : presenter.storyNumber++,
                            (presenter.page == 1) && (index < presenter.pickupStories.size()),
                            s, null, null);
                    items.add(storyItem);
                    index = i;
                }
                // When this page has fewer than 12 regular stories, every banner still unused is
                // appended at the end, because the size test does not change inside the loop.
                while (presenter.bannerIndex < presenter.banners.size() && data.stories.size() < 12) {
                    BannerItem bannerItem2 = new BannerItem(BannerItemType.BANNER, null, Boolean.FALSE, null, presenter.banners.get(presenter.bannerIndex), null);
                    items.add(bannerItem2);
                    presenter.bannerIndex++;
                }
                int offsetPrev = presenter.itemOffset;
                // The offset grows by the item count minus two. For example, a header plus three
                // stories gives lastIndex 3 and adds 2.
                presenter.itemOffset = offsetPrev + CollectionsKt.getLastIndex(items) - 1;
                BannerView bView = presenter.view;
                if (bView != null) {
                    DayOfWeek day3 = presenter.dayOfWeek;
                    if (day3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dayOfWeek");
                        throw null;
                    }
                    bView.showItems(items, day3, isNewData);
                }
                // An empty page of regular stories ends paging. Otherwise page advances, so the
                // next request asks for the following page.
                presenter.hasMore = data.stories.isEmpty() ^ true;
                if (presenter.hasMore) {
                    presenter.page++;
                }
                return Unit.INSTANCE;
            case 2:
                boolean finish = this.flag;
                NovelReadingPresenter p = (NovelReadingPresenter) this.owner;
                ((Integer) arg).intValue();
                // The Integer argument is unboxed, but only the captured flag decides whether the
                // dialog is dismissed.
                if (finish) {
                    p.dismissDialog();
                }
                return Unit.INSTANCE;
            case 3:
                StorePresenter storePresenter = (StorePresenter) this.owner;
                boolean storeFlag = this.flag;
                ResultBuilder storeResult = (ResultBuilder) arg;
                Intrinsics.checkNotNullParameter(storeResult, "$this$result");
                // Binds success, completion and error-code handlers to the store presenter,
                // passing the flag to the success and error handlers.
                storeResult.onSuccess = new ToggleAction(storePresenter, storeFlag, 3);
                storeResult.onComplete = new DeferredViewAction(storePresenter, 18);
                storeResult.onErrorCode = new ChoiceCallback(storePresenter, storeFlag, 3);
                return Unit.INSTANCE;
            case 4:
                CommentHistoryPresenter commentPresenter = (CommentHistoryPresenter) this.owner;
                boolean commentFlag = this.flag;
                ResultBuilder commentResult = (ResultBuilder) arg;
                Intrinsics.checkNotNullParameter(commentResult, "$this$result");
                // Only success and completion handlers are set in this case. No error-code handler
                // is attached here.
                commentResult.onSuccess = new ChoiceCallback(commentPresenter, commentFlag, 4);
                commentResult.onComplete = new DialogViewAction(commentPresenter, 1);
                return Unit.INSTANCE;
            default:
                PurchaseRetryState retryState = (PurchaseRetryState) this.owner;
                boolean retryFlag = this.flag;
                UserResponse response = (UserResponse) arg;
                BillingUtil billingUtil = BillingUtil.instance;
                Intrinsics.checkNotNullParameter(response, "it");
                // The log line identifies the retry state by its identity hash and gives its retry
                // count, in the form uploadPurchaseToServer, the hash, retryCount= the count, then
                // success.
                StringBuilder sb = new StringBuilder();
                sb.append("uploadPurchaseToServer ");
                sb.append(System.identityHashCode(retryState));
                sb.append(" retryCount=");
                int retryCount = retryState.retryCount;
                sb.append(retryCount);
                sb.append(" success");
                Logger2.withTag("BillingUtil").log(sb.toString());

                // The current user is fetched asynchronously, and the result goes to
                // ComebackCallback together with the retry state, the flag and the upload
                // response.
                ComebackCallback callback = new ComebackCallback(retryState, retryFlag, response);
                AsyncRunner.runAsync(BillingUtil.userSession.fetchCurrentUser(), callback);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes caseIndex to 2, the dialog-dismiss branch. It takes flag and presenter in the reverse
     * order of the general constructor.
     */
    public StoryListLambda(boolean finish, NovelReadingPresenter presenter) {
        this.caseIndex = 2;
        this.flag = finish;
        this.owner = presenter;
    }
}
