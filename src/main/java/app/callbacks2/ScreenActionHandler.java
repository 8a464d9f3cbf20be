/*
 * Routes many unrelated screen callbacks through one one-argument function and picks the behaviour
 * by the kind code fixed at construction. Each branch casts the stored target to one screen,
 * presenter, dialog or view type, and casts the argument to whatever that kind expects. A
 * mismatched target or argument throws ClassCastException. Most kinds return Unit, kind 20 returns
 * a mapped int, and any kind outside 0 to 21, negative values included, falls to the default,
 * which treats the target as a StarView.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.choice.view.ActionSheetDialog;
import app.choice.view.BuyChapterDialog;
import app.choice.view.ContinueReadingDialog;
import app.choice.view.DialogCloseListenerHolder;
import app.choice.view.FullScreenDialog;
import app.choice.view.HideAnimationListener;
import app.choice.view.NoticeDialog;
import app.choice.view.PromptDialog;

import java.util.List;

import app.model.ReadMethod;
import app.model.UserProfile;

import vn.braronex.app.peep.api.entity.NovelChapter;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.autotap.AutoTapController;
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment;
import vn.braronex.app.peep.screen.userprofile.accountlogin.AccountLoginActivity;
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity;
import vn.braronex.app.peep.screen.videoreward.VideoRewardRentalChapterActivity;
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity;
import vn.braronex.app.peep.screen.webview.WebViewActivity;
import vn.braronex.app.peep.view.LayoutViewNovel;
import vn.braronex.app.peep.view.NotifiedCommentView;
import vn.braronex.app.peep.view.RecyclerTabLayout;
import vn.braronex.app.peep.view.ScalableView;
import vn.braronex.app.peep.view.StarView;

import app.account.StorePresenter;
import app.accountlogin.AccountPresenterContract;
import admanager.AdManager;
import kotlin.TuplesKt;
import app.autotap.AdDisplayMode;
import app.binding.ViewBinderTask;
import app.content.ContentPresenter;
import app.peep.dispatch.LambdaDispatcher;
import app.peep.dispatch.LambdaDispatcher2;
import app.dispatch2.ClickActionRunner;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.interval.IntervalPresenter;
import app.listing.ListingAdapter;
import app.listing.ListingController;
import logging.Logger2;
import app.mvp.BasePresenter;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import app.status.StatusPresenter;
import app.status.StatusView;
import app.story.ErrorMessageHandler;
import app.tools.ToolsBaseCompat;
import app.translator.TranslatorSession;
import app.util.AppUtils;
import app.imageload.ViewUtils;
import app.evrenix.GachaScreen;
import evrenix.EvreNixView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenActionHandler implements Function1 {
    /**
     * Chooses the branch in invoke. It must agree with the actual type of target, because every
     * branch casts target without checking it first.
     */
    public final int kind;
    public final Object target;

    public ScreenActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                MangaTopPageFragment fragment = (MangaTopPageFragment) this.target;
                String bonusType = (String) p1;
                Intrinsics.checkNotNullParameter(bonusType, "it");
                // The "star" and "rental_ticket" bonuses open the same reward screen with screen
                // code 1 and differ only in the bonus_type extra. Any other string matches no
                // case, so nothing happens.
                switch (bonusType) {
                    case "star": {
                        // requireContext throws if the fragment is not attached. The offer-wall
                        // branch uses getContext instead.
                        Intent starIntent = new Intent(fragment.requireContext(), VideoRewardActivity.class);
                        starIntent.putExtra("key_screen_code", 1);
                        starIntent.putExtra("bonus_type", "star");
                        fragment.startActivitySlideRight(starIntent, null);
                        // The presenter hears about the click only after the new screen has been
                        // started.
                        fragment.getPresenter().onRewardClicked();
                        break;
                    }
                    case "rental_ticket": {
                        Intent ticketIntent = new Intent(fragment.requireContext(), VideoRewardActivity.class);
                        ticketIntent.putExtra("key_screen_code", 1);
                        ticketIntent.putExtra("bonus_type", "rental_ticket");
                        fragment.startActivitySlideRight(ticketIntent, null);
                        fragment.getPresenter().onRewardClicked();
                        break;
                    }
                    case "offer_wall": {
                        Intent offerIntent = new Intent(fragment.getContext(), WebViewActivity.class);
                        offerIntent.putExtra("url", "https://app.example/offerwall");
                        // The offer wall slides up in a web view, while the reward screens slide
                        // in from the right.
                        fragment.startActivitySlideUp(offerIntent, null);
                        fragment.getPresenter().onOfferwallClicked();
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StorePresenter presenter = (StorePresenter) this.target;
                UserProfile profile = (UserProfile) p1;
                Intrinsics.checkNotNullParameter(profile, "it");
                // The profile is stored through the account repository before it is broadcast.
                AccountApi.AccountApiDefaults.saveProfile$default(presenter.accountRepo, profile, false, false, null, 14, null);
                Boolean notify = Boolean.FALSE;
                // Creates and stores the shared bus holder on first use, so later posts from any
                // caller go to the same instance.
                EventBusHolder holder = EventBusHolder.instance;
                if (holder == null) {
                    holder = new EventBusHolder();
                    EventBusHolder.instance = holder;
                }

                // Event code 0 carries the profile paired with false.
                EventMessage message = new EventMessage(0, TuplesKt.to(profile, notify));
                holder.bus.post(message);
                return Unit.INSTANCE;
            }
            case 2: {
                // The argument is not read. This only asks the login presenter to load the account
                // email.
                MvpActivity activity = (AccountLoginActivity) this.target;
                ((AccountPresenterContract) activity.getPresenter()).loadAccountEmail();
                return Unit.INSTANCE;
            }
            case 3: {
                ListingController controller = (ListingController) this.target;
                List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "it");
                // The flag follows the incoming list even when there is no adapter yet. An empty
                // list sets it to false.
                controller.hasItems = !list.isEmpty();
                ListingAdapter adapter = controller.adapter;
                if (adapter != null) {
                    adapter.submitList(list);
                    return Unit.INSTANCE;
                }

                return Unit.INSTANCE;
            }
            case 4: {
                BasePresenter presenter = (IntervalPresenter) this.target;
                ((Integer) p1).intValue();
                // Clears every subscription held in the presenter's disposables container.
                presenter.disposables.clear();
                return Unit.INSTANCE;
            }
            case 5: {
                TranslatorSession session = (TranslatorSession) this.target;
                ResultBuilder builder = (ResultBuilder) p1;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // Kinds 5 and 6 fill all four result callbacks so that success, error code, error
                // and completion each route back to the target object.
                builder.onSuccess = new LambdaDispatcher(session, 14);
                builder.onErrorCode = new LambdaDispatcher2(session, 12);
                builder.onError = new ErrorMessageHandler(session, 11);
                builder.onComplete = new ViewBinderTask(session, 3);
                return Unit.INSTANCE;
            }
            case 6: {
                ToolsBaseCompat tools = (ToolsBaseCompat) this.target;
                ResultBuilder builder = (ResultBuilder) p1;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new LambdaDispatcher(tools, 16);
                builder.onErrorCode = new LambdaDispatcher2(tools, 14);
                builder.onError = new ErrorMessageHandler(tools, 12);
                builder.onComplete = new ViewBinderTask(tools, 4);
                return Unit.INSTANCE;
            }
            case 7: {
                BasePresenter presenter = (StatusPresenter) this.target;
                StatusView view = (StatusView) presenter.view;
                // The view is null when none is attached, and then the failure is dropped.
                if (view != null) {
                    view.onLoadFailed();
                    return Unit.INSTANCE;
                }

                return Unit.INSTANCE;
            }
            case 8: {
                ContentPresenter presenter = (ContentPresenter) this.target;
                ResultBuilder builder = (ResultBuilder) p1;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                builder.onSuccess = new LambdaDispatcher(presenter, 19);
                // Unlike kinds 5 and 6, no error-code callback is set here, so that slot keeps
                // whatever the builder already held.
                builder.onComplete = new ClickActionRunner(presenter, 23);
                builder.onError = new ErrorMessageHandler(presenter, 13);
                return Unit.INSTANCE;
            }
            case 9: {
                VideoRewardRentalChapterActivity activity = (VideoRewardRentalChapterActivity) this.target;
                // Runs when a rewarded ad times out. Every read of bonusAds throws if that
                // property was never set.
                Logger2.Tree logger = Logger2.tag("Ads");
                AdManager bonusAds = activity.bonusAds;
                if (bonusAds == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bonusAds");
                    throw null;
                }
                logger.debug("onAdTIMEOUT " + bonusAds.getRemainingAttempts());
                // The timeout subscription is disposed on every timeout, whether or not the screen
                // then gives up.
                activity.timeoutDisposable.dispose();
                AdManager bonusAds2 = activity.bonusAds;
                if (bonusAds2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bonusAds");
                    throw null;
                }
                // Give up only when no attempts are left and no ad has been loaded.
                if (bonusAds2.getRemainingAttempts() <= 0) {
                    AdManager bonusAds3 = activity.bonusAds;
                    if (bonusAds3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bonusAds");
                        throw null;
                    }
                    // Example: with 0 attempts left and no ad loaded, the screen logs "time_out"
                    // and closes. With 1 attempt left, or with an ad already loaded, only the log
                    // and the disposal happen.
                    if (!bonusAds3.isLoaded()) {
                        AdManager bonusAds4 = activity.bonusAds;
                        if (bonusAds4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bonusAds");
                            throw null;
                        }
                        // Clears the ad's full-screen and paid-event listeners, when an ad object
                        // exists, before the screen is closed.
                        RewardedAd ad = bonusAds4.getRewardedAd();
                        if (ad != null) {
                            ad.setFullScreenContentCallback(null);
                        }

                        AdManager bonusAds5 = activity.bonusAds;
                        if (bonusAds5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bonusAds");
                            throw null;
                        }
                        RewardedAd ad2 = bonusAds5.getRewardedAd();
                        if (ad2 != null) {
                            ad2.setOnPaidEventListener(null);
                        }

                        activity.logAdEvent("time_out");
                        activity.closeScreen();
                    }
                }

                return Unit.INSTANCE;
            }
            case 10: {
                EvreNixActivity activity = (EvreNixActivity) this.target;
                // The error view is hidden before the content is requested again.
                ViewUtils.hide(activity.getErrorView());
                activity.refreshContent();
                return Unit.INSTANCE;
            }
            case 11: {
                BasePresenter presenter = (GachaScreen) this.target;
                // Only the non-null check uses the argument. The loading indicator is turned off
                // on the target's own view, if one is attached.
                Intrinsics.checkNotNullParameter((GachaScreen) p1, "it");
                EvreNixView view = (EvreNixView) presenter.view;
                if (view != null) {
                    view.showLoading(false);
                    return Unit.INSTANCE;
                }

                return Unit.INSTANCE;
            }
            case 12: {
                BuyChapterDialog dialog = (BuyChapterDialog) this.target;
                ReadMethod readMethod = dialog.readMethod;
                // selectAction runs only when both the read method and its type are present. The
                // listener still gets a read method that has a null type.
                if (readMethod != null) {
                    String code = readMethod.type;
                    if (code != null) {
                        dialog.selectAction(code);
                    }
                }

                if (readMethod != null) {
                    DialogCloseListenerHolder.VideoAdDialogListener listener = dialog.listener;
                    if (listener != null) {
                        listener.onReadMethodSelected(readMethod);
                        return Unit.INSTANCE;
                    }

                    return Unit.INSTANCE;
                }

                return Unit.INSTANCE;
            }
            case 13: {
                ContinueReadingDialog dialog = (ContinueReadingDialog) this.target;
                // The dialog is dismissed before the callback receives the checkbox state.
                dialog.dismiss();
                Function1<Boolean, Unit> onDismissed = dialog.onDismissed;
                if (onDismissed != null) {
                    onDismissed.invoke(dialog.checked);
                    return Unit.INSTANCE;
                }

                return Unit.INSTANCE;
            }
            case 14: {
                FullScreenDialog dialog = (FullScreenDialog) this.target;
                EditText vFeeling = dialog.vFeeling;
                if (vFeeling == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vFeeling");
                    throw null;
                }
                // Only a focused feeling field is unfocused and has the keyboard hidden. An
                // unfocused field leaves everything as it is. Every read throws if vFeeling was
                // never set.
                if (vFeeling.hasFocus()) {
                    EditText vFeeling2 = dialog.vFeeling;
                    if (vFeeling2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vFeeling");
                        throw null;
                    }
                    vFeeling2.clearFocus();
                    Context context = dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    EditText vFeeling3 = dialog.vFeeling;
                    if (vFeeling3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vFeeling");
                        throw null;
                    }
                    AppUtils.hideKeyboard(context, vFeeling3);
                    return Unit.INSTANCE;
                }

                return Unit.INSTANCE;
            }
            case 15: {
                Dialog dialog = (NoticeDialog) this.target;
                // Kinds 15 and 17 just dismiss their dialogs.
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 16: {
                ActionSheetDialog sheet = (ActionSheetDialog) this.target;
                // The sheet's listener is called without a null check.
                sheet.listener.onConfirm();
                return Unit.INSTANCE;
            }
            case 17: {
                Dialog dialog = (PromptDialog) this.target;
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 18: {
                LayoutViewNovel layout = (LayoutViewNovel) this.target;
                AutoTapController controller = layout.autoTapController;
                // While auto-tap is running, the novel-log display is queued as the controller's
                // pending action, before the listener is told about the chapter.
                if (controller.running) {
                    controller.pendingAction = AdDisplayMode.SHOW_NOVEL_LOG;
                }

                LayoutViewNovel.NovelListener listener = layout.listener;
                if (listener != null) {
                    NovelChapter chapter = layout.novelChapter;
                    if (chapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("novelChapter");
                        throw null;
                    }
                    // The listener gets the chapter, the count of opened balloons and whether
                    // auto-tap is running. novelChapter is read only when a listener exists, and
                    // it throws if it was never set.
                    listener.onChapterChanged(chapter, layout.getNumOpenedBalloon(), layout.autoTapController.running);
                    return Unit.INSTANCE;
                }

                return Unit.INSTANCE;
            }
            case 19: {
                NotifiedCommentView view = (NotifiedCommentView) this.target;
                // The slide-out animation is stored on the view first so that its listener and
                // start both use that stored value.
                Animation animation = AnimationUtils.loadAnimation(view.getContext(), jp.peep.app.R.anim.slide_out_top_crouton);
                view.hideAnimation = animation;
                // If loading returns null, no listener is attached, and the stored null is what
                // gets started.
                if (animation != null) {
                    animation.setAnimationListener(new HideAnimationListener(view));
                }

                view.startAnimation(view.hideAnimation);
                return Unit.INSTANCE;
            }
            case 20: {
                RecyclerTabLayout.TabAdapter adapter = (RecyclerTabLayout.TabAdapter) this.target;
                int position = (Integer) p1;
                // The only branch that returns a value: it maps the tab position through
                // indexMapper and returns the result as an int.
                return ((Number) adapter.indexMapper.invoke(position)).intValue();
            }
            case 21: {
                ScalableView view = (ScalableView) this.target;
                // Marks the view as no longer scaling.
                view.scaling = false;
                return Unit.INSTANCE;
            }
            default: {
                StarView starView = (StarView) this.target;
                // Sets the rating to 4, passing true as the second argument.
                starView.setRating(4, true);
                return Unit.INSTANCE;
            }
        }
    }
}
