/*
 * Routes one callback object to one of many unrelated screen actions. The constructor stores a
 * receiver and a case number, and each invoke casts the receiver, and usually the argument, to the
 * types that case expects before calling into a fragment, activity, dialog, presenter or view.
 * Cases 1 to 28 each have their own branch, and every other number goes to the default star setup.
 * Each branch that completes returns Unit.INSTANCE; the others throw when a late-initialized view
 * or service was never set. A receiver or argument of the wrong type fails its cast with
 * ClassCastException.
 */
package app.dispatch3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import app.util.AnalyticsHolder;

import app.choice.view.DialogCloseListenerHolder;
import app.choice.view.ContinueReadingDialog;
import app.choice.view.BuyChapterDialog;
import app.choice.view.FullScreenDialog;

import java.util.List;

import kotlin.Unit;

import app.model.PushSetting;
import app.model.UserProfile;

import vn.braronex.app.peep.api.dto.PushSettingDTO;
import vn.braronex.app.peep.api.dto.PushSettingResponse;
import vn.braronex.app.peep.api.dto.UserDTO;
import vn.braronex.app.peep.api.dto.UserResponse;
import vn.braronex.app.peep.api.entity.Comment;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.comic.reading.ReadingComicStoryFragment;
import vn.braronex.app.peep.screen.story.cover.ChapterListFragment;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;
import vn.braronex.app.peep.screen.story.readingfinish.comment.CommentReadingFinishAdapter;
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment;
import vn.braronex.app.peep.screen.thumbnaillist.ThumbnailListActivity;
import vn.braronex.app.peep.screen.toppage.FIAMVideo;
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment;
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment;
import vn.braronex.app.peep.screen.toppage.TopPageCallback;
import vn.braronex.app.peep.screen.toppage.TopPageSubMenuViewHolder;
import vn.braronex.app.peep.screen.userprofile.AccountFragment;
import vn.braronex.app.peep.screen.userprofile.campaigncode.CampaignCodeActivity;
import vn.braronex.app.peep.screen.userprofile.devicechange.passwordchange.PasswordChangeFragment;
import vn.braronex.app.peep.screen.userprofile.invitefriend.FriendInviteFragment;
import vn.braronex.app.peep.screen.video.VideoDetailActivity;
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity;
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity;
import vn.braronex.app.peep.screen.webview.WebViewActivity;
import vn.braronex.app.peep.view.DialogChoiceBranchNovelImage;
import vn.braronex.app.peep.view.StarView;

import app.account.DialogBinder;
import app.account.StorePresenter;
import app.account.StorePresenterContract;
import app.account.StoreScreen;
import accountinfo.AccountInfoModule;
import actions.ActionDispatcher;
import kotlin.TuplesKt;
import app.author.ErrorCallback;
import app.dialog.CodeInputContract;
import app.dialog.CodeInputPresenter;
import app.dialog.DialogViewAction;
import app.dialog.UserLoadAction;
import app.chapter2.ChapterListPresenter2;
import app.event.EventBusHolder;
import app.event.EventMessage;
import invite.FriendInvitePresenter;
import listing.ListPresenter;
import listing.ListView;
import loading.LoadingAction;
import app.mvp.BasePresenter;
import app.mvp.View2;
import logging.Logger2;
import app.peep.mapper2.DtoMapperKt;
import app.result.ResultBuilder;
import presenters.ResultOwner;
import vn.braronex.app.peep.screen.userprofile.notificationsetting.NotificationSettingPresenter;
import vn.braronex.app.peep.screen.userprofile.notificationsetting.NotificationSettingView;
import app.remote.api.AccountApi;
import storylist.ItemCallback;
import viewall.ItemHolder;
import text.StringExt;
import thumbnailscreen.ThumbnailListPresenter;
import thumbnailscreen.PresenterBinder;
import thumbnailscreen.ThumbnailListView;
import app.imageload.ViewUtils;
import webtoonreading.ReadingStartListener;

/**
 * Single-argument callback that runs one of several screen actions, chosen by {@code caseIndex},
 * on the object held in {@code receiver}.
 */
public final class CallbackDispatcher implements Function1 {
    /**
     * Picks the branch in invoke. It is fixed at construction, so one instance always runs the
     * same action; values outside 1 to 28, including 0 and negatives, select the default branch.
     */
    public final int caseIndex;
    /**
     * Target of the action. Its real type must match what the chosen case casts it to, for example
     * a ChapterListFragment for case 1 or a StorePresenter for case 13.
     */
    public final Object receiver;

    /**
     * Both arguments are stored unchecked. A mismatch between the receiver and the case only shows
     * up when invoke runs.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.caseIndex = i;
        this.receiver = obj;
    }

    /**
     * Reads the case number once and runs exactly one branch. The argument's meaning depends on
     * the case: a Story, Comment, String, response object, ResultBuilder, list, Long or Integer.
     * Some cases ignore it entirely.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit result;
        int i = this.caseIndex;
        // Starts as null so that case 20 can tell when the response carried no settings and skip
        // both the view update and the save.
        PushSetting pushSetting = null;
        switch (i) {
            // Hands the received story to the chapter-list presenter. The fragment's presenter
            // must actually be a ChapterListPresenter2, or the cast fails.
            case 1:
                ((ChapterListPresenter2) ((ChapterListFragment) this.receiver).getPresenter()).onStoryReceived((Story) obj);
                result = Unit.INSTANCE;
                break;
            case 2:
                // Item alphas are refreshed only when the presenter reports the screen type
                // "normal"; for any other type the callback does nothing.
                if (Intrinsics.areEqual(((ReadingNormalStoryFragment) this.receiver).getPresenter().getScreenType(), "normal")) {
                    ((ReadingNormalStoryFragment) this.receiver).updateItemAlphas();
                }
                result = Unit.INSTANCE;
                break;
            case 3:
                // Casts the argument to Integer only to enforce its type, because the value is
                // discarded. A null argument would throw NullPointerException on unboxing.
                BasePresenter loadingPresenter = (BasePresenter) this.receiver;
                ((Integer) obj).intValue();
                // The view may already be detached (null), in which case hiding the loading
                // indicator is skipped without error.
                View2 loadingView = (View2) loadingPresenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                result = Unit.INSTANCE;
                break;
            case 4:
                CommentReadingFinishAdapter receiver = (CommentReadingFinishAdapter) this.receiver;
                Comment comment = (Comment) obj;
                // Throws if the clicked comment is null. The click listener is optional, so with
                // no listener set the click is dropped.
                Intrinsics.checkNotNullParameter(comment, "it");
                Function1<Comment, Unit> function1 = receiver.onItemClick;
                if (function1 != null) {
                    function1.invoke(comment);
                }
                result = Unit.INSTANCE;
                break;
            case 5:
                // The listener is looked up on every call rather than cached, so a listener set or
                // cleared later is respected.
                ReadingStartListener readingStartListener = ((ReadingWebToonFragment) this.receiver).getReadingStartListener();
                if (readingStartListener != null) {
                    readingStartListener.onReadingStart();
                }
                result = Unit.INSTANCE;
                break;
            case 6:
                ((ThumbnailListPresenter) ((ThumbnailListActivity) this.receiver).getPresenter()).onReadBtnClicked();
                result = Unit.INSTANCE;
                break;
            case 7:
                // Asks the thumbnail view to open the chosen story, passing false for both flags.
                // Nothing happens if the view is gone.
                PresenterBinder thumbnailListPresenter = (PresenterBinder) this.receiver;
                Story selectedStory = (Story) obj;
                Intrinsics.checkNotNullParameter(selectedStory, "story");
                ThumbnailListView thumbnailListView = (ThumbnailListView) thumbnailListPresenter.view;
                if (thumbnailListView != null) {
                    thumbnailListView.scheduleStoryOpen(selectedStory, false, false);
                }
                result = Unit.INSTANCE;
                break;
            case 8:
                ((FIAMVideo) this.receiver).replay();
                result = Unit.INSTANCE;
                break;
            case 9:
                MangaTopPageFragment mangaTopPageFragment = (MangaTopPageFragment) this.receiver;
                // The flag limits the analytics event to once per fragment instance. The first
                // call sets it before logging, and later calls fall straight through.
                if (!mangaTopPageFragment.launchCompleted) {
                    mangaTopPageFragment.launchCompleted = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("genre", "comic");
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                    // Throws UninitializedPropertyAccessException if the shared analytics instance
                    // was never assigned. In that case the flag above is already true, so a retry
                    // will not log.
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent("home_launch_completed", bundle);
                    // Mirrors the same event name and bundle into the app logger under the
                    // Firebase-Event tag.
                    Logger2.tag("Firebase-Event").log("Event: home_launch_completed </br> +++++ Extra data: " + bundle);
                }
                result = Unit.INSTANCE;
                break;
            case 10:
                NovelTopPageFragment receiver2 = (NovelTopPageFragment) this.receiver;
                String str = (String) obj;
                // The argument is a bonus type string and must not be null. Values other than the
                // three handled ones fall through with no effect.
                Intrinsics.checkNotNullParameter(str, "it");
                // Switch on the bonus type by its hash before comparing the strings
                int hashCode = str.hashCode();
                if (hashCode != 3540562) {
                    if (hashCode != 161761741) {
                        if (hashCode == 1497406087 && str.equals("rental_ticket")) {
                            // The rental-ticket bonus opens the video reward screen with screen
                            // code 1 and the bonus type as extras, then tells the presenter a
                            // bonus was claimed.
                            Intent intent = new Intent(receiver2.requireContext(), VideoRewardActivity.class);
                            intent.putExtra("key_screen_code", 1);
                            intent.putExtra("bonus_type", "rental_ticket");
                            receiver2.startActivitySlideRight(intent, null);
                            receiver2.getPresenter().onBonusClaimed();
                        }
                    } else if (str.equals("offer_wall")) {
                        // The offer wall opens in the web view sliding up, unlike the two reward
                        // types, which slide in from the right.
                        Intent intent2 = new Intent(receiver2.getContext(), WebViewActivity.class);
                        intent2.putExtra("url", "https://pages.example/offerwall");
                        receiver2.startActivitySlideUp(intent2, null);
                        receiver2.getPresenter().onOfferWallOpened();
                    }
                } else if (str.equals("star")) {
                    // The star bonus takes the same path as the rental ticket; only the bonus_type
                    // extra differs.
                    Intent intent3 = new Intent(receiver2.requireContext(), VideoRewardActivity.class);
                    intent3.putExtra("key_screen_code", 1);
                    intent3.putExtra("bonus_type", "star");
                    receiver2.startActivitySlideRight(intent3, null);
                    receiver2.getPresenter().onBonusClaimed();
                }
                result = Unit.INSTANCE;
                break;
            case 11:
                // The callback is optional, so a holder with no callback ignores the tap.
                TopPageCallback topPageCallback = ((TopPageSubMenuViewHolder) this.receiver).callback;
                if (topPageCallback != null) {
                    topPageCallback.openPopularTab();
                }
                result = Unit.INSTANCE;
                break;
            case 12:
                ((StorePresenterContract) ((AccountFragment) this.receiver).getPresenter()).onSubscriptionClicked();
                result = Unit.INSTANCE;
                break;
            case 13:
                StorePresenter receiver3 = (StorePresenter) this.receiver;
                UserResponse userResponse = (UserResponse) obj;
                // Handles a user-profile response for the store presenter. It hides loading first,
                // whatever the outcome.
                Intrinsics.checkNotNullParameter(userResponse, "userResponse");
                StoreScreen screen = (StoreScreen) receiver3.view;
                if (screen != null) {
                    screen.hideLoading();
                }
                // The stored account is read before the new profile is saved, so it holds the
                // previous user for the id comparison below.
                UserProfile currentProfile = receiver3.accountRepo.getAccount();
                UserDTO userDTO = userResponse.getUserDTO();
                // Null when the response has no user DTO. That leads to the error message branch.
                receiver3.userProfile = userDTO != null ? DtoMapperKt.toUser(userDTO) : null;
                UserProfile userProfile = receiver3.userProfile;
                if (userProfile != null) {
                    // Saves the mapped profile through the default-argument helper; the mask 14
                    // means the arguments after the profile take their defaults rather than the
                    // values passed.
                    AccountApi.AccountApiDefaults.saveProfile$default(receiver3.accountRepo, userProfile, false, false, null, 14, null);
                    UserProfile account = receiver3.accountRepo.getAccount();
                    if (account != null) {
                        // The shared event bus is created on first use
                        EventBusHolder eventBus = EventBusHolder.instance;
                        if (eventBus == null) {
                            eventBus = new EventBusHolder();
                            EventBusHolder.instance = eventBus;
                        }
                        // Broadcasts the freshly stored account paired with false as event 0, but
                        // only when reading the account back after saving gives non-null.
                        eventBus.bus.post(new EventMessage(0, TuplesKt.to(account, Boolean.FALSE)));
                    }
                    int i2 = userProfile.userId;
                    // Throws if there was no stored account before the save, because the ids below
                    // cannot be compared without it.
                    Intrinsics.checkNotNull(currentProfile);
                    // Example: a previous user id of 10 and a new id of 12 take this branch, post
                    // events 4 then 3, and hide progress. Equal ids instead show the start page.
                    if (i2 != currentProfile.userId) {
                        EventBusHolder eventBus2 = EventBusHolder.instance;
                        if (eventBus2 == null) {
                            eventBus2 = new EventBusHolder();
                            EventBusHolder.instance = eventBus2;
                        }
                        eventBus2.bus.post(new EventMessage(4, null));
                        EventBusHolder eventBus3 = EventBusHolder.instance;
                        if (eventBus3 == null) {
                            eventBus3 = new EventBusHolder();
                            EventBusHolder.instance = eventBus3;
                        }
                        eventBus3.bus.post(new EventMessage(3, null));
                        StoreScreen storeScreen = (StoreScreen) receiver3.view;
                        if (storeScreen != null) {
                            storeScreen.hideProgress();
                        }
                    } else {
                        StoreScreen storeScreen2 = (StoreScreen) receiver3.view;
                        if (storeScreen2 != null) {
                            storeScreen2.showStartPage();
                        }
                    }
                } else {
                    StoreScreen storeScreen3 = (StoreScreen) receiver3.view;
                    if (storeScreen3 != null) {
                        // With no usable profile the view shows a generic retry message taken from
                        // resources. A detached view skips it.
                        String string = receiver3.context.getString(jp.peep.app.R.string.msg_unknown_error_please_try_again_later);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        storeScreen3.showMessage(string);
                    }
                }
                result = Unit.INSTANCE;
                break;
            case 14:
                ((Integer) obj).intValue();
                ((AccountInfoModule) this.receiver).loadAccountInfo();
                result = Unit.INSTANCE;
                break;
            case 15:
                ResultOwner resultOwner = (ResultOwner) this.receiver;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                // The builder is the receiver of a configuration block. This case fills its four
                // slots with callbacks bound to the same owner, each with its own case number.
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                resultBuilder.onSuccess = new ActionDispatcher(resultOwner, 3);
                resultBuilder.onErrorCode = new LoadingAction(resultOwner, 7);
                resultBuilder.onError = new ErrorCallback(resultOwner, 15);
                resultBuilder.onComplete = new DialogBinder(resultOwner, 3);
                result = Unit.INSTANCE;
                break;
            case 16:
                CampaignCodeActivity receiver5 = (CampaignCodeActivity) this.receiver;
                TextView textView = receiver5.vButtonSendCode;
                if (textView != null) {
                    // Hides the keyboard and the progress layout before submitting, and throws if
                    // the send button was never bound.
                    AppUtils.hideKeyboardFromView(receiver5, textView);
                    ViewUtils.hide(receiver5.getVLayoutProgress());
                    CodeInputContract codeInputContract = receiver5.getPresenter();
                    EditText campaignCodeView = receiver5.vCampaignCode;
                    if (campaignCodeView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vCampaignCode");
                        throw null;
                    }
                    // Surrounding whitespace is trimmed, so "  ABC12 " is submitted as "ABC12". An
                    // unbound code field throws before anything is submitted.
                    codeInputContract.submitCode(StringExt.trim(campaignCodeView.getText().toString()).toString());
                    result = Unit.INSTANCE;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vButtonSendCode");
                    throw null;
                }
            case 17:
                CodeInputPresenter receiver6 = (CodeInputPresenter) this.receiver;
                ResultBuilder codeResultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(codeResultBuilder, "$this$result");
                // Only success and completion callbacks are set here. The builder's other slots
                // keep whatever they held.
                codeResultBuilder.onSuccess = new UserLoadAction(receiver6, 1);
                codeResultBuilder.onComplete = new DialogViewAction(receiver6, 0);
                result = Unit.INSTANCE;
                break;
            case 18:
                ((PasswordChangeFragment) this.receiver).setUrlHandled(false);
                result = Unit.INSTANCE;
                break;
            case 19:
                ((FriendInvitePresenter) ((FriendInviteFragment) this.receiver).getPresenter()).loadData();
                result = Unit.INSTANCE;
                break;
            case 20:
                NotificationSettingPresenter receiver7 = (NotificationSettingPresenter) this.receiver;
                // Throws if the response is null. A response without settings changes nothing.
                Intrinsics.checkNotNullParameter((PushSettingResponse) obj, "it");
                PushSettingDTO settings = ((PushSettingResponse) obj).getSettings();
                if (settings != null) {
                    pushSetting = DtoMapperKt.toPushSetting(settings);
                }
                if (pushSetting != null) {
                    NotificationSettingView pushSettingView = (NotificationSettingView) receiver7.view;
                    if (pushSettingView != null) {
                        // The view receives the four flags in the order admin, recovery, story
                        // updates and wait-free. The repository save happens even when the view is
                        // detached.
                        pushSettingView.showPushSetting(pushSetting.admin, pushSetting.peepRecovery, pushSetting.storyUpdates, pushSetting.waitFree);
                    }
                    receiver7.repository.savePushSetting(pushSetting);
                }
                result = Unit.INSTANCE;
                break;
            case 21:
                List list = (List) obj;
                // Passes the list straight to the view, so an empty list is shown as empty. A null
                // list throws.
                Intrinsics.checkNotNullParameter(list, "it");
                ListView listView = (ListView) ((ListPresenter) this.receiver).view;
                if (listView != null) {
                    listView.showList(list);
                }
                result = Unit.INSTANCE;
                break;
            case 22:
                VideoDetailActivity videoDetailActivity = (VideoDetailActivity) this.receiver;
                Long position = (Long) obj;
                // Unboxing throws on a null position. Playback resumes only for positions above
                // zero, so 0 leaves the player state untouched.
                if (position > 0L) {
                    com.google.android.exoplayer2.ExoPlayer exoPlayer = videoDetailActivity.player;
                    if (exoPlayer != null) {
                        exoPlayer.setPlayWhenReady(true);
                    } else {
                        // Reached when a positive position arrives before the player was assigned.
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                }
                result = Unit.INSTANCE;
                break;
            case 23:
                Story story = (Story) obj;
                Intrinsics.checkNotNullParameter(story, "it");
                ItemCallback itemCallback = (ItemCallback) ((ItemHolder) this.receiver).view;
                if (itemCallback != null) {
                    itemCallback.onItemClicked(story);
                }
                result = Unit.INSTANCE;
                break;
            case 24:
                EvreNixActivity evreNixActivity = (EvreNixActivity) this.receiver;
                // Hides the status layout, or throws if it was never bound.
                View vLayoutStatus = evreNixActivity.vLayoutStatus;
                if (vLayoutStatus != null) {
                    ViewUtils.hide(vLayoutStatus);
                    result = Unit.INSTANCE;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vLayoutStatus");
                    throw null;
                }
            case 25:
                BuyChapterDialog buyChapterDialog = (BuyChapterDialog) this.receiver;
                // Records the offer_wall choice on the dialog before notifying the optional
                // listener, so the choice is stored even with no listener.
                buyChapterDialog.selectAction("offer_wall");
                DialogCloseListenerHolder.VideoAdDialogListener videoAdDialogListener = buyChapterDialog.listener;
                if (videoAdDialogListener != null) {
                    videoAdDialogListener.onOpenOfferwall();
                }
                result = Unit.INSTANCE;
                break;
            case 26:
                DialogChoiceBranchNovelImage dialogChoiceBranchNovelImage = (DialogChoiceBranchNovelImage) this.receiver;
                int i3 = dialogChoiceBranchNovelImage.currentPosition;
                // Steps back one option page. For example, position 2 becomes 1 and the pager
                // moves to item 1, while at 0 nothing changes. An unset pager throws only after
                // the position was already decremented.
                if (i3 > 0) {
                    dialogChoiceBranchNovelImage.currentPosition = i3 - 1;
                    ViewPager2 viewPager2 = dialogChoiceBranchNovelImage.viewPagerOption;
                    if (viewPager2 != null) {
                        viewPager2.setCurrentItem(dialogChoiceBranchNovelImage.currentPosition);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vViewPagerOption");
                        throw null;
                    }
                }
                result = Unit.INSTANCE;
                break;
            case 27:
                ContinueReadingDialog continueReadingDialog = (ContinueReadingDialog) this.receiver;
                // Set before any listener runs, so the result listener below always receives true
                // from this path.
                continueReadingDialog.confirmed = true;
                Function3<Integer, Integer, Boolean, ?> threeArgLambda = continueReadingDialog.confirmListener;
                if (threeArgLambda != null) {
                    // Passes the dialog's stored triple to the confirm listener, then dismisses
                    // the dialog before reporting the result.
                    threeArgLambda.invoke(continueReadingDialog.data.getFirst(), continueReadingDialog.data.getSecond(), continueReadingDialog.data.getThird());
                }
                continueReadingDialog.dismiss();
                Function1<? super Boolean, ?> function12 = continueReadingDialog.resultListener;
                if (function12 != null) {
                    function12.invoke(Boolean.valueOf(continueReadingDialog.confirmed));
                }
                result = Unit.INSTANCE;
                break;
            case 28:
                FullScreenDialog fullScreenDialog = (FullScreenDialog) this.receiver;
                EditText editText = fullScreenDialog.vFeeling;
                // The first tap on a focused feeling field only clears focus and hides the
                // keyboard. Each read of the field rethrows if it was never bound.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vFeeling");
                    throw null;
                } else if (editText.hasFocus()) {
                    EditText editText2 = fullScreenDialog.vFeeling;
                    if (editText2 != null) {
                        editText2.clearFocus();
                        Context context = fullScreenDialog.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        EditText editText3 = fullScreenDialog.vFeeling;
                        if (editText3 != null) {
                            AppUtils.hideKeyboardFromView(context, editText3);
                            result = Unit.INSTANCE;
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vFeeling");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vFeeling");
                        throw null;
                    }
                } else {
                    // Without focus, the dialog closes and its optional listener is told only when
                    // the dismissable flag is false; otherwise the tap does nothing.
                    if (!fullScreenDialog.dismissable) {
                        fullScreenDialog.dismiss();
                        FullScreenDialog.Listener closeListener = fullScreenDialog.listener;
                        if (closeListener != null) {
                            closeListener.onClose();
                        }
                    }
                    result = Unit.INSTANCE;
                    break;
                }
            default:
                ((StarView) this.receiver).setStar(3, true);
                result = Unit.INSTANCE;
                break;
        }
        // Always Unit.INSTANCE, because every case that does not throw assigns it.
        return result;
    }
}
