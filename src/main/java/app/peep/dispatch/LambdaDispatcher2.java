/*
 * Packs many small callbacks into one Kotlin Function1, so that presenters, dialogs, views and
 * controllers can each hand over a callback without a class of their own. The constructor stores a
 * target object and an integer kind, and every call to invoke switches on that kind. Each case
 * casts the target and the single argument to the types it expects, then updates fields, notifies
 * a view or listener, posts events or shows a dialog. Each case returns Unit.INSTANCE. A target or
 * argument of the wrong type for its kind fails with a ClassCastException inside invoke.
 */
package app.peep.dispatch;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.Window;

import account.AccountPresenterImpl;
import app.dispatch2.ClickActionRunner;
import app.dispatch2.DeferredViewAction;
import ads.AdvertisementHolder;
import app.remote.api.AccountApi;
import app.author.ActionCallback;
import app.autotap.AdDisplayMode;
import app.dispatch3.CallbackDispatcher;
import campaign.CampaignHolder;
import campaign.CampaignInfo;
import campaign.CampaignSource;
import invite.FriendInvitePresenterImpl;
import app.peep.callbacks.DispatchCallback;
import app.choice.view.AppDialog;
import app.choice.view.BonusDialog;
import app.choice.view.BuyChapterDialog;
import dialog.ChoiceDialog;
import app.choice.view.ConfirmDialog;
import app.choice.view.CoverStoryDialog;
import app.choice.view.DialogCloseListenerHolder;
import app.choice.view.MessageDialog;
import app.choice.view.SimpleDialog;
import app.event.EventBusHolder;
import app.event.EventMessage;
import vn.braronex.app.peep.screen.toppage.TopPageView;
import listing.ListPresenter;
import listing.ListView;
import app.chapter.actions.FinishDismissListener;
import logging.Logger2;
import mapper.ProfileMapper;
import app.model.ApiSettingsResult;
import app.model.HistoryMeta;
import app.model.HistoryPurchase;
import app.model.HistoryPurchaseResponse;
import app.model.UserProfile;
import app.mvp.BasePresenter;
import app.binding.ObserverCallback;
import app.binding.ObserverHolder;
import progress.ProgressCallback;
import progress.ProgressHolder;
import purchase.PurchaseHistoryItem;
import purchase.PurchaseHistoryPresenter;
import purchase.PurchaseHistoryView;
import app.result.ResultBuilder;
import history.HistoryDataWrapper;
import starcoin.StarCoinHistoryInteractor;
import starcoin.StarCoinHistoryView;
import request.RequestHolder;
import chapter.CallbackHolder;
import app.util.AnalyticsHolder;
import app.util.AppUtils;
import util.VolumeController;
import app.imageload.ViewUtils;
import volume.VolumeFadeController;

import vn.braronex.app.peep.api.entity.AccountType;
import vn.braronex.app.peep.api.entity.DetailAdvertisement;
import vn.braronex.app.peep.screen.story.autotap.AutoTapController;
import vn.braronex.app.peep.screen.story.base.reading.BaseReadingStoryFragment;
import vn.braronex.app.peep.screen.story.novel.reading.ReadingNovelStoryFragment;
import vn.braronex.app.peep.screen.toppage.TopPageCallback;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import vn.braronex.app.peep.screen.toppage.TopPageSubMenuViewHolder;
import vn.braronex.app.peep.view.DialogChoiceBranchNovelImage;
import vn.braronex.app.peep.view.LayoutViewNovel;
import vn.braronex.app.peep.view.StoryExpiresView;
import vn.braronex.app.peep.view.loading.LoadingView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import jp.peep.app.R;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code target} is the object the callback acts on.
 */
public final class LambdaDispatcher2 implements Function1 {
    /**
     * Picks the case that invoke runs. Cases exist for 0, 1, 3, 4, 6 to 18, 21 to 23 and 25 to 27.
     * Any other value, 2, 5, 19, 20, 24 or a negative number included, reaches the default case,
     * which needs a StoryExpiresView target.
     */
    public final int kind;
    /**
     * The object the selected case acts on, cast to a kind-specific type on every call. Only kind
     * 26 checks it for null, so a null target in any other case fails when its first member is
     * used.
     */
    public final Object target;

    /**
     * Routes the argument to the case chosen by kind. Several cases only cast p0 and never read
     * it, so the argument's type matters there but its value does not.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        int kind = this.kind;
        // Kept as null. Case 3 uses it as the campaign name when no campaign info exists.
        String noValue = null;
        // Always true. Case 16 uses it as the result of the silent-ringer test.
        boolean flag = true;
        
        switch (kind) {
            // Fires with a Long, probably a timer tick, which is not read. Ends the pull-up
            // gesture on the reading fragment, then hides the view that blocks touches while it
            // runs.
            case 0:
                BaseReadingStoryFragment fragment = (ReadingNovelStoryFragment) this.target;
                Long elapsed = (Long) p0;
                fragment.finishPullUp();
                ViewUtils.hide(fragment.getVDisableTouch());
                return Unit.INSTANCE;
            // Stores the received advertisement on the target. The not-null check throws before
            // the field is changed, so a null advertisement never replaces an existing one.
            case 1:
                AdvertisementHolder authorErrorHandler = (AuthorErrorHandler) this.target;
                DetailAdvertisement advertisement = (DetailAdvertisement) p0;
                Intrinsics.checkNotNullParameter(advertisement, "it");
                authorErrorHandler.advertisement = advertisement;
                return Unit.INSTANCE;
            // Logs an in-app messaging outcome: "fiam_appeared" when the Boolean is true and
            // "fiam_error" when it is false. With no campaign info, both the id and the name are
            // sent as null.
            case 3:
                CampaignHolder campaignHolder = (CampaignHolder) this.target;
                boolean appeared = (Boolean) p0;
                AnalyticsHolder analyticsHolder = AnalyticsHolder.INSTANCE;
                // true gives "fiam_appeared"; false gives "fiam_error".
                String eventName = appeared ? "fiam_appeared" : "fiam_error";
                CampaignInfo campaignInfo = ((CampaignSource) campaignHolder).campaignInfo;
                String campaignId = campaignInfo == null ? null : campaignInfo.campaignId;
                String campaignName = campaignInfo != null ? campaignInfo.campaignName : noValue;
                AnalyticsHolder.logEvent(analyticsHolder, eventName, campaignId, campaignName, null, 8);
                return Unit.INSTANCE;
            // Any Integer argument triggers a full reload of the top page. Nothing happens when
            // the presenter has no attached view.
            case 4:
                BasePresenter topPagePresenter = (TopPagePresenter) this.target;
                ((Integer) p0).intValue();
                TopPageView topPageView = (TopPageView) topPagePresenter.view;
                if (topPageView != null) {
                    topPageView.reload(null);
                }
                return Unit.INSTANCE;
            // The Throwable is not inspected. Every error shows the same SNS error and then resets
            // the presenter state, in that order.
            case 6:
                AccountPresenterImpl accountPresenterImpl = (AccountPresenterImpl) this.target;
                Throwable error = (Throwable) p0;
                accountPresenterImpl.showSnsError();
                accountPresenterImpl.resetState();
                return Unit.INSTANCE;
            // Handles a successful settings or login response. It saves the returned user, posts
            // events to the shared bus, and only then reports the result to the view.
            case 7:
                ObserverHolder observerHolder = (ObserverHolder) this.target;
                ApiSettingsResult settingsResult = (ApiSettingsResult) p0;
                Intrinsics.checkNotNullParameter(settingsResult, "it");
                AccountApi accountApi = observerHolder.accountApi;
                UserProfile userProfile = settingsResult.user;
                // Throws when the response has no user, before the profile is saved or any event
                // is posted.
                Intrinsics.checkNotNull(userProfile);
                AccountApi.AccountApiDefaults.updateProfile(accountApi, userProfile, false, false, null, 14, null);
                // The shared bus holder is created on first use and stored in the static field.
                // The same lazy check is repeated before each post, so every post goes through
                // EventBusHolder.instance.
                EventBusHolder eventBusHolder = EventBusHolder.instance;
                if (eventBusHolder == null) {
                    eventBusHolder = new EventBusHolder();
                    EventBusHolder.instance = eventBusHolder;
                }
                // Event 4 is posted before event 3, and both go out before the user event below.
                EventMessage eventMessage = new EventMessage(4, null);
                eventBusHolder.bus.post(eventMessage);
                EventBusHolder nextEventBusHolder = EventBusHolder.instance;
                if (nextEventBusHolder == null) {
                    nextEventBusHolder = new EventBusHolder();
                    EventBusHolder.instance = nextEventBusHolder;
                }
                EventMessage nextEventMessage = new EventMessage(3, null);
                nextEventBusHolder.bus.post(nextEventMessage);
                
                // Reads the user back from the account API after the update, so the posted event
                // carries whatever that API now returns rather than the raw response.
                UserProfile currentUser = observerHolder.accountApi.getUser();
                if (currentUser != null) {
                    Boolean flagValue = Boolean.FALSE;
                    EventBusHolder userEventBusHolder = EventBusHolder.instance;
                    if (userEventBusHolder == null) {
                        userEventBusHolder = new EventBusHolder();
                        EventBusHolder.instance = userEventBusHolder;
                    }
                    // The mapped event data is built from the current user with a false flag.
                    EventMessage userEventMessage = new EventMessage(0, ProfileMapper.toEventData(currentUser, flagValue));
                    userEventBusHolder.bus.post(userEventMessage);
                }
                ObserverCallback observerCallback = observerHolder.view;
                if (observerCallback != null) {
                    observerCallback.onLoginResult(settingsResult);
                }
                return Unit.INSTANCE;
            // Appends one page of purchase history to the presenter's list and hands the whole
            // list to the view.
            case 8:
                PurchaseHistoryPresenter purchaseHistoryPresenter = (PurchaseHistoryPresenter) this.target;
                HistoryPurchaseResponse purchaseResponse = (HistoryPurchaseResponse) p0;
                Intrinsics.checkNotNullParameter(purchaseResponse, "it");
                HistoryMeta purchaseMeta = purchaseResponse.meta;
                // More pages exist until the current page equals the last page. For example, page
                // 2 of 5 sets hasMore to true, and page 5 of 5 sets it to false.
                purchaseHistoryPresenter.hasMore = purchaseMeta.currentPage != purchaseMeta.lastPage;
                
                // A header row holding the summary total is added only while the list is empty,
                // which normally means the first page. Later pages add only purchase rows.
                if (purchaseHistoryPresenter.items.isEmpty()) {
                    List<PurchaseHistoryItem> purchaseItems = purchaseHistoryPresenter.items;
                    HistoryMeta headerMeta = purchaseResponse.meta;
                    purchaseItems.add(new PurchaseHistoryItem(!(headerMeta.currentPage == headerMeta.lastPage), String.valueOf(purchaseResponse.summary.total), null, 4));
                }
                List<PurchaseHistoryItem> allPurchaseItems = purchaseHistoryPresenter.items;
                List<HistoryPurchase> purchases = purchaseResponse.purchases;
                // The capacity comes from the list size, or 10 when the size cannot be known. One
                // row is built per purchase, in response order.
                ArrayList purchaseRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(purchases, 10));
                for (HistoryPurchase historyPurchase : purchases) {
                    purchaseRows.add(new PurchaseHistoryItem(false, null, historyPurchase, 3));
                }
                allPurchaseItems.addAll(purchaseRows);
                PurchaseHistoryView purchaseHistoryView = purchaseHistoryPresenter.view;
                if (purchaseHistoryView != null) {
                    // Passes the presenter's own list, header included, rather than just the new
                    // rows.
                    purchaseHistoryView.showHistory(purchaseHistoryPresenter.items);
                }
                return Unit.INSTANCE;
            // Works like kind 8 for star-coin history. The header also carries the paid and free
            // counts from the summary, and the view receives the full accumulated list.
            case 9:
                ProgressHolder progressHolder = (ProgressHolder) this.target;
                UserProfile updatedUser = (UserProfile) p0;
                Intrinsics.checkNotNullParameter(updatedUser, "it");
                AccountApi.AccountApiDefaults.updateProfile(progressHolder.accountApi, updatedUser, false, false, null, 14, null);
                ProgressCallback progressCallback = progressHolder.view;
                if (progressCallback != null) {
                    progressCallback.showSuccess();
                }
                return Unit.INSTANCE;
            case 10:
                FriendInvitePresenterImpl clickActionHolder = (FriendInvitePresenterImpl) this.target;
                ResultBuilder actionResultBuilder = (ResultBuilder) p0;
                Intrinsics.checkNotNullParameter(actionResultBuilder, "$this$result");
                actionResultBuilder.onSuccess = new DispatchCallback(clickActionHolder, 0);
                actionResultBuilder.onError = new ActionCallback(clickActionHolder, 8);
                actionResultBuilder.onComplete = new DeferredViewAction(clickActionHolder, 22);
                return Unit.INSTANCE;
            case 11:
                BasePresenter listPresenter = (ListPresenter) this.target;
                List items = (List) p0;
                Intrinsics.checkNotNullParameter(items, "it");
                ListView listView = (ListView) listPresenter.view;
                if (listView != null) {
                    listView.showList(items);
                }
                return Unit.INSTANCE;
            // Any Integer argument clears the presenter's disposables, dropping the subscriptions
            // it holds.
            case 12:
                BasePresenter callbackHolder = (CallbackHolder) this.target;
                ((Integer) p0).intValue();
                callbackHolder.disposables.clear();
                return Unit.INSTANCE;
            case 13:
                StarCoinHistoryInteractor starCoinHistoryInteractor = (StarCoinHistoryInteractor) this.target;
                HistoryPurchaseResponse coinResponse = (HistoryPurchaseResponse) p0;
                Intrinsics.checkNotNullParameter(coinResponse, "it");
                HistoryMeta coinMeta = coinResponse.meta;
                // For example, currentPage 1 and lastPage 1 gives hasMore false, so no further
                // page is expected.
                starCoinHistoryInteractor.hasMore = coinMeta.currentPage != coinMeta.lastPage;
                
                // The header is added only to an empty list, so a list that was never cleared
                // never gets a second header.
                if (starCoinHistoryInteractor.items.isEmpty()) {
                    List<HistoryDataWrapper> coinItems = starCoinHistoryInteractor.items;
                    HistoryMeta coinHeaderMeta = coinResponse.meta;
                    coinItems.add(new HistoryDataWrapper(coinHeaderMeta.currentPage != coinHeaderMeta.lastPage, String.valueOf(coinResponse.summary.total), String.valueOf(coinResponse.summary.paid), String.valueOf(coinResponse.summary.free), null, 16));
                }
                List<HistoryDataWrapper> allCoinItems = starCoinHistoryInteractor.items;
                List<HistoryPurchase> coinPurchases = coinResponse.purchases;
                ArrayList coinRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(coinPurchases, 10));
                Iterator<HistoryPurchase> purchaseIterator = coinPurchases.iterator();
                while (purchaseIterator.hasNext()) {
                    // Each purchase becomes a plain row with no header data. The iterator walks
                    // the response list in order.
                    coinRows.add(new HistoryDataWrapper(false, null, null, null, purchaseIterator.next(), 15));
                }
                allCoinItems.addAll(coinRows);
                StarCoinHistoryView starCoinHistoryView = starCoinHistoryInteractor.view;
                if (starCoinHistoryView != null) {
                    starCoinHistoryView.onHistoryLoaded(starCoinHistoryInteractor.items);
                }
                return Unit.INSTANCE;
            // Same behaviour as kind 12, but for a RequestHolder target.
            case 14:
                BasePresenter tickPresenter = (RequestHolder) this.target;
                ((Integer) p0).intValue();
                tickPresenter.disposables.clear();
                return Unit.INSTANCE;
            // The Long tick is ignored. Each call clears isFading on the fade controller.
            case 15:
                VolumeFadeController volumeFadeController = (VolumeFadeController) this.target;
                Long fadeTick = (Long) p0;
                volumeFadeController.isFading = false;
                return Unit.INSTANCE;
            // Steps the volume up per timer tick.
            case 16:
                VolumeController volumeController = (VolumeController) this.target;
                Long volumeTick = (Long) p0;
                long tickCount = volumeTick.longValue();
                // The volume is tick plus one, times 0.1. Tick 0 gives 0.1, tick 4 gives 0.5, and
                // tick 9 gives 1.0 (as floats). Later ticks give values above 1.0.
                float volume = (tickCount + 1L) * 0.1f;
                String logMessage = "volumeUp " + volume;
                Object[] logArgs = new Object[0];
                Logger2.root.debug(logMessage, logArgs);
                try {
                    AudioManager audioManager = volumeController.audioManager;
                    // Ringer mode 0 is AudioManager.RINGER_MODE_SILENT. In silent mode no player's
                    // volume is changed. Without an audio manager, the players are adjusted.
                    if (!((audioManager != null && audioManager.getRingerMode() == 0) ? flag : false)) {
                        // Each of the three players is skipped when its key, taken from
                        // playerKeys[0], [1] and [2] in turn, is in mutedKeys. The other players
                        // still get the new volume.
                        if (!volumeController.mutedKeys.contains(volumeController.playerKeys[0])) {
                            volumeController.primaryPlayer.setVolume(volume, volume);
                        }
                        if (!volumeController.mutedKeys.contains(volumeController.playerKeys[1])) {
                            volumeController.secondaryPlayer.setVolume(volume, volume);
                        }
                        if (!volumeController.mutedKeys.contains(volumeController.playerKeys[2])) {
                            volumeController.tertiaryPlayer.setVolume(volume, volume);
                        }
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from a player is printed and swallowed. Players
                    // after the failing one in this sequence are not updated on that tick.
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            // Records the "gift_ticket" choice on the dialog before telling the listener that the
            // gift ticket was clicked.
            case 17:
                DialogCloseListenerHolder buyChapterDialog = (BuyChapterDialog) this.target;
                View giftTicketView = (View) p0;
                buyChapterDialog.selectAction("gift_ticket");
                DialogCloseListenerHolder.VideoAdDialogListener videoAdDialogListener = buyChapterDialog.listener;
                if (videoAdDialogListener != null) {
                    videoAdDialogListener.onGiftTicketClicked();
                }
                return Unit.INSTANCE;
            // Dismisses the message dialog. The argument is never cast or read.
            case 18:
                ((MessageDialog) this.target).dismiss();
                return Unit.INSTANCE;
            // The listener's onCancel runs before the dialog is dismissed. It runs even when no
            // listener is set, in which case only the dismissal happens.
            case 21:
                CoverStoryDialog coverStoryDialog = (CoverStoryDialog) this.target;
                View cancelView = (View) p0;
                CoverStoryDialog.CoverStoryDialogListener coverStoryDialogListener = coverStoryDialog.listener;
                if (coverStoryDialogListener != null) {
                    coverStoryDialogListener.onCancel();
                }
                coverStoryDialog.dismiss();
                return Unit.INSTANCE;
            // Handles a bonus item choice by key.
            case 22:
                BonusDialog bonusDialog = (BonusDialog) this.target;
                String bonusKey = (String) p0;
                Intrinsics.checkNotNullParameter(bonusKey, "it");
                Objects.requireNonNull(bonusDialog);
                // Every key except "offer_wall" shows the loading view before the choice is passed
                // on. "offer_wall" passes it on without the loading indicator.
                if (!Intrinsics.areEqual(bonusKey, "offer_wall")) {
                    LoadingView loadingView = bonusDialog.getBinding().vLoading;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "vLoading");
                    ViewUtils.show(loadingView);
                }
                // Forwards the same key to the dialog's item-selected function.
                bonusDialog.onItemSelected.invoke(bonusKey);
                return Unit.INSTANCE;
            // Dismisses the confirm dialog. The argument is ignored.
            case 23:
                ((ConfirmDialog) this.target).dismiss();
                return Unit.INSTANCE;
            // Dismisses the choice dialog. The argument is ignored.
            case 25:
                ((ChoiceDialog) this.target).dismiss();
                return Unit.INSTANCE;
            // Runs the wrapped Function0 once per tick. Unlike every other case, this one
            // tolerates a null target and does nothing for it.
            case 26:
                Function0 action = (Function0) this.target;
                Long bonusTick = (Long) p0;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            // Handles the reread tap. It logs the event, replaces any open read-again dialog, and
            // pauses auto-tap while the dialog is shown.
            case 27:
                LayoutViewNovel layoutViewNovel = (LayoutViewNovel) this.target;
                View rereadView = (View) p0;
                Objects.requireNonNull(layoutViewNovel);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                // Analytics must be initialised first. Otherwise this throws an
                // uninitialised-property exception before anything is logged or shown.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent("reread_from_first", null);
                Logger2.tag("Firebase-Event").info("Event: reread_from_first </br> +++++ Extra data: null");
                Context context = layoutViewNovel.getContext();
                // Without a context, nothing is shown and auto-tap is left as it is. The analytics
                // event has already been sent by this point.
                if (context != null) {
                    // Any previous read-again dialog is dismissed first, so only one stays open
                    // and the field always refers to the newest one.
                    Dialog dialog = layoutViewNovel.readAgainDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String message = context.getString(R.string.novel_read_again);
                    String cancelText = context.getString(R.string.cancel);
                    String okText = context.getString(R.string.text_ok);
                    Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
                    // The confirm action is a ClickActionRunner wrapping the same view. The
                    // trailing number is passed through unchanged to AppUtils.showDialog.
                    AppDialog readAgainDialog = AppUtils.showDialog(context, null, message, okText, false, cancelText, false, false, new ClickActionRunner(layoutViewNovel, 27), null, null, null, 0, false, null, null, null, null, false, false, 1048274);
                    layoutViewNovel.readAgainDialog = readAgainDialog;
                    // The auto-tap adjustments happen only when auto-tap is running at the moment
                    // the dialog opens.
                    if (layoutViewNovel.autoTapController.running) {
                        readAgainDialog.setOnDismissListener(new FinishDismissListener(layoutViewNovel, 1));
                        Window window = readAgainDialog.getWindow();
                        if (window != null) {
                            // Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so the
                            // screen stays on while the dialog is open.
                            window.addFlags(128);
                        }
                        AutoTapController autoTapController = layoutViewNovel.autoTapController;
                        AdDisplayMode mode = AdDisplayMode.SHOW_DIALOG_READ_AGAIN;
                        // Auto-tap is paused first. Then the read-again mode is stored as the
                        // pending action and the controller is marked as waiting.
                        autoTapController.onPause();
                        autoTapController.pendingAction = mode;
                        autoTapController.isWaiting = true;
                    }
                }
                return Unit.INSTANCE;
            // Explains the story's expiry state when the view is clicked. A null account type, or
            // one that is neither Expired nor PlanToExpire, does nothing.
            default:
                StoryExpiresView storyExpiresView = (StoryExpiresView) this.target;
                View expiresView = (View) p0;
                AccountType accountType = storyExpiresView.accountType;
                if (accountType != null) {
                    // Expired accounts get fixed title and detail strings. Nothing is built
                    // without a listener.
                    if (accountType instanceof AccountType.Expired) {
                        StoryExpiresView.Listener expiredListener = storyExpiresView.listener;
                        if (expiredListener != null) {
                            String expiredTitle = storyExpiresView.getContext().getString(R.string.story_expired);
                            Intrinsics.checkNotNullExpressionValue(expiredTitle, "getString(...)");
                            String expiredDetail = storyExpiresView.getContext().getString(R.string.story_expired_detail_explain);
                            Intrinsics.checkNotNullExpressionValue(expiredDetail, "getString(...)");
                            expiredListener.onShowDetail(expiredTitle, expiredDetail);
                        }
                    } else if (accountType instanceof AccountType.PlanToExpire) {
                        // Calendar.get(2) is MONTH, which counts from zero, and get(5) is
                        // DAY_OF_MONTH. An expiry on 7 March gives month "3" and day "7" in the
                        // title.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(((AccountType.PlanToExpire) accountType).expireDate);
                        String expireTitle = storyExpiresView.getContext().getString(R.string.story_plan_to_expire_title, String.valueOf(calendar.get(2) + 1), String.valueOf(calendar.get(5)));
                        Intrinsics.checkNotNullExpressionValue(expireTitle, "getString(...)");
                        StoryExpiresView.Listener expireListener = storyExpiresView.listener;
                        // The title is formatted before this check, but it is delivered only when
                        // a listener is set.
                        if (expireListener != null) {
                            String expireDetail = storyExpiresView.getContext().getString(R.string.story_plan_to_expire_detail_explain);
                            Intrinsics.checkNotNullExpressionValue(expireDetail, "getString(...)");
                            expireListener.onShowDetail(expireTitle, expireDetail);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Pairs the target with its kind. Nothing is checked here, so a mismatched pair fails only
     * when invoke runs.
     */
    public LambdaDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
