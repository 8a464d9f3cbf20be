/*
 * Runs one of thirty small bodies, chosen by an integer kind fixed at construction, against a
 * stored target object, so one Function1 class can stand in for many one-argument lambdas. Callers
 * build it with a target and a kind and hand it wherever a Kotlin lambda is expected: a click
 * handler gets a View, a timer tick gets a Long, a result configurator gets a ResultBuilder, and a
 * response handler gets a decoded DTO. Each branch casts target and arg to the types its kind
 * expects, so a kind paired with the wrong target fails with ClassCastException only when invoke
 * runs. Every branch returns Unit.INSTANCE.
 */
package app.peep.dispatch;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.api.AccountApi;
import accountinfo.AccountInfoModule;
import app.dispatch2.DeferredViewAction;
import app.dispatch2.DispatchLambda;
import kotlin.TuplesKt;
import appcontext.AppContextHolder;
import app.author.ActionCallback;
import autoscroll.ScrollHolder;
import app.account.DialogBinder;
import app.peep.callbacks.DispatchCallback;
import app.binding.ObserverHolder;
import app.binding.ViewBinderTask;
import app.dialog.CodeInputPresenter;
import app.choice.view.AppDialog;
import dialog.AutoTapDialog;
import app.choice.view.BonusDialog;
import app.choice.view.CloseButtonHolder;
import widget.CroutonAnimationListener;
import dialog.FallingIcons;
import app.choice.view.FullScreenDialog;
import dialog.PermissionDialog;
import dialog.PlayResultDialog;
import app.choice.view.SimpleDialog;
import app.event.EventBusHolder;
import app.event.EventMessage;
import flags.FlagHolder;
import chapter.CallbackHolder;
import history.ChapterItem;
import chapter.ChapterLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.peep.mapper2.DtoMapperKt;
import app.peep.mapper2.StoryMapper;
import app.model.BonusMapDetail;
import app.model.HistoryMeta;
import app.model.HistoryPurchase;
import app.model.HistoryPurchaseResponse;
import app.model.PushSetting;
import app.model.UserProfile;
import app.mvp.BasePresenter;
import page.PagePresenter;
import presenter.ProfileHeaderListener;
import presenter.ProfileView;
import progress.ProgressHolder;
import purchase.PurchaseInteractor;
import push.PurchaseHolder;
import request.RequestCallback;
import request.RequestHolder;
import app.result.ResultBuilder;
import results.ResultHolder;
import starcoin.StarCoinHistoryInteractor;
import app.story.ErrorMessageHandler;
import app.util.AppUtils;
import app.util.DispatcherHolder;
import app.imageload.ViewUtils;

import vn.braronex.app.peep.api.dto.PushSettingDTO;
import vn.braronex.app.peep.api.dto.PushSettingResponse;
import vn.braronex.app.peep.api.dto.UserDTO;
import vn.braronex.app.peep.api.dto.UserResponse;
import vn.braronex.app.peep.api.dto.VariableDTO;
import vn.braronex.app.peep.api.entity.Bonus;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.novel.reading.ReadingNovelStoryFragment;
import vn.braronex.app.peep.screen.thumbnaillist.ThumbnailListActivity;
import vn.braronex.app.peep.screen.toppage.TopPageCallback;
import vn.braronex.app.peep.screen.toppage.TopPageRankingViewHolder;
import vn.braronex.app.peep.screen.userprofile.term.OthersFragment;
import vn.braronex.app.peep.screen.userprofile.twitter.LoginTwitterActivity;
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity;
import vn.braronex.app.peep.view.CroutonView;
import vn.braronex.app.peep.view.LayoutFavorite;

// Shared one-argument lambda; kind selects which body runs against target.
public final class LambdaDispatcher implements Function1 {
   /**
    * Values 0 through 28 select a matching case; any other value, negative ones included, falls
    * through to the default branch that clears LayoutFavorite.animating.
    */
   public final int kind;
   /**
    * Receiver for the selected body; its runtime type must be the class that kind's branch casts
    * to.
    */
   public final Object target;

   /**
    * Arguments come target first, then kind, the reverse of the field order.
    */
   public LambdaDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      // Each case reads only the target and arg it casts, so branches share no state through this
      // object.
      switch (this.kind) {
      case 0: {
         ReadingNovelStoryFragment fragment = (ReadingNovelStoryFragment) this.target;
         View view = (View) arg;
         int requestCode = ReadingNovelStoryFragment.requestCode;
         // Finishes the pull-up before dismissing any branch dialog; a null dialog just skips the
         // dismiss.
         fragment.finishPullUp();
         Dialog branchDialog = fragment.branchDialog;
         if (branchDialog != null) {
            branchDialog.dismiss();
         }
         return Unit.INSTANCE;
      }
      case 1: {
         AuthorErrorHandler handler = (AuthorErrorHandler) this.target;
         ResultBuilder builder = (ResultBuilder) arg;
         // Rejects a null builder with an exception before any callback is assigned.
         Intrinsics.checkNotNullParameter(builder, "$this$result");
         // Only onSuccess is replaced; the builder's other callbacks keep whatever values they
         // already held.
         builder.onSuccess = new LambdaDispatcher2(handler, 1);
         return Unit.INSTANCE;
      }
      case 2: {
         ScrollHolder scrollHolder = (ScrollHolder) this.target;
         Long tick = (Long) arg;
         RecyclerView recyclerView = scrollHolder.recyclerView;
         if (recyclerView != null) {
            // Each tick moves the list one pixel toward its start; with no RecyclerView attached
            // the tick does nothing.
            recyclerView.scrollBy(0, -1);
         }
         return Unit.INSTANCE;
      }
      case 3: {
         ThumbnailListActivity activity = (ThumbnailListActivity) this.target;
         String thumbnail = (String) arg;
         int position = ThumbnailListActivity.INITIAL_POSITION;
         Intrinsics.checkNotNullParameter(thumbnail, "it");
         // The previous dialog is dismissed before the field is overwritten, so repeated taps
         // never leave two dialogs stacked.
         Dialog oldDialog = activity.dialog;
         if (oldDialog != null) {
            oldDialog.dismiss();
         }
         activity.dialog = new CloseButtonHolder(activity, thumbnail, StoryMapper.THUMBNAIL,
                 jp.peep.app.R.style.DialogFullScreen);
         // The dialog was just created, so this check normally passes and show runs once per call.
         if (!activity.dialog.isShowing()) {
            AppDialog dialog = activity.dialog;
            if (dialog != null) {
               dialog.show();
            }
         }
         return Unit.INSTANCE;
      }
      case 4: {
         TopPageRankingViewHolder holder = (TopPageRankingViewHolder) this.target;
         View view = (View) arg;
         TopPageCallback callback = holder.callback;
         // A holder without a callback ignores the click.
         if (callback != null) {
            callback.onRankingClicked();
         }
         return Unit.INSTANCE;
      }
      case 5: {
         FlagHolder flagHolder = (FlagHolder) this.target;
         Long tick = (Long) arg;
         // The tick value is never read; reaching this branch only clears isLocked.
         flagHolder.isLocked = false;
         return Unit.INSTANCE;
      }
      case 6: {
         AccountInfoModule module = (AccountInfoModule) this.target;
         Long tick = (Long) arg;
         // Same tick pattern as the previous case, applied to the account module's isLocked flag.
         module.isLocked = false;
         return Unit.INSTANCE;
      }
      case 7: {
         BasePresenter presenter = (PagePresenter) this.target;
         ((Integer) arg).intValue();
         // The Integer arg is unboxed, which throws on null, but its value does not affect the
         // result; the presenter's disposables are cleared.
         presenter.disposables.clear();
         return Unit.INSTANCE;
      }
      case 8: {
         CodeInputPresenter presenter = (CodeInputPresenter) this.target;
         Long tick = (Long) arg;
         // Clears isSubmitting on the tick, with the tick value ignored.
         presenter.isSubmitting = false;
         return Unit.INSTANCE;
      }
      case 9: {
         ObserverHolder holder = (ObserverHolder) this.target;
         ResultBuilder builder = (ResultBuilder) arg;
         Intrinsics.checkNotNullParameter(builder, "$this$result");
         // Success, error and completion are all wired here, with each helper's kind number
         // choosing which of its bodies runs.
         builder.onSuccess = new LambdaDispatcher2(holder, 7);
         builder.onError = new ErrorMessageHandler(holder, 9);
         builder.onComplete = new ViewBinderTask(holder, 0);
         return Unit.INSTANCE;
      }
      case 10: {
         PurchaseInteractor interactor = (PurchaseInteractor) this.target;
         ResultBuilder builder = (ResultBuilder) arg;
         Intrinsics.checkNotNullParameter(builder, "$this$result");
         builder.onSuccess = new LambdaDispatcher2(interactor, 8);
         // Unlike the holder cases above, this one also sets onErrorCode, so coded failures get
         // their own handler apart from onError.
         builder.onErrorCode = new DispatchLambda(interactor, 29);
         builder.onError = new ActionCallback(interactor, 7);
         builder.onComplete = new DeferredViewAction(interactor, 21);
         return Unit.INSTANCE;
      }
      case 11: {
         ProgressHolder holder = (ProgressHolder) this.target;
         ResultBuilder builder = (ResultBuilder) arg;
         Intrinsics.checkNotNullParameter(builder, "$this$result");
         builder.onSuccess = new LambdaDispatcher2(holder, 9);
         builder.onError = new ErrorMessageHandler(holder, 10);
         builder.onComplete = new ViewBinderTask(holder, 1);
         return Unit.INSTANCE;
      }
      case 12: {
         ResultHolder holder = (ResultHolder) this.target;
         ResultBuilder builder = (ResultBuilder) arg;
         Intrinsics.checkNotNullParameter(builder, "$this$result");
         builder.onSuccess = new LambdaDispatcher2(holder, 11);
         // No onError is assigned here, so failures fall to whatever the builder already held.
         builder.onComplete = new DialogBinder(holder, 4);
         return Unit.INSTANCE;
      }
      case 13: {
         PurchaseHolder holder = (PurchaseHolder) this.target;
         PushSettingResponse response = (PushSettingResponse) arg;
         Intrinsics.checkNotNullParameter(response, "it");
         PushSettingDTO settings = response.getSettings();
         // A response without settings leaves the repository untouched.
         if (settings != null) {
            PushSetting pushSetting = DtoMapperKt.toPushSetting(settings);
            holder.repository.setPurchaseResult(pushSetting);
         }
         return Unit.INSTANCE;
      }
      case 14: {
         CallbackHolder holder = (CallbackHolder) this.target;
         HistoryPurchaseResponse response = (HistoryPurchaseResponse) arg;
         Intrinsics.checkNotNullParameter(response, "it");
         HistoryMeta meta = response.meta;
         // More pages remain while the page number differs from the total: page 2 of 5 gives true,
         // page 5 of 5 gives false.
         holder.canLoadMore = meta.page != meta.totalPages;
         // The header row is added only when the list is still empty, that is, for the first page
         // loaded; it carries the same more-pages flag, the current amount as text, no history and
         // tag 4.
         if (holder.items.isEmpty()) {
            HistoryMeta firstMeta = response.meta;
            holder.items.add(new ChapterItem(firstMeta.page != firstMeta.totalPages,
                    String.valueOf(response.currentAmount.value), null, 4));
         }
         List items = holder.items;
         Iterable histories = response.histories;
         // Pre-sizes the list to the collection's size, or to 10 when histories is not a
         // Collection.
         ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(histories, 10));
         for (HistoryPurchase history : (Iterable<HistoryPurchase>) histories) {
            // Each history becomes a row tagged 3 with no header flag or amount text.
            list.add(new ChapterItem(false, null, history, 3));
         }
         items.addAll(list);
         // With no view attached, rows still accumulate in holder.items and appear on the next
         // delivery that has a view.
         ChapterLoadCallback callback = (ChapterLoadCallback) holder.view;
         if (callback != null) {
            // The whole accumulated list is passed, not just this page's rows.
            callback.setItems(holder.items);
         }
         return Unit.INSTANCE;
      }
      case 15: {
         StarCoinHistoryInteractor interactor = (StarCoinHistoryInteractor) this.target;
         ResultBuilder builder = (ResultBuilder) arg;
         Intrinsics.checkNotNullParameter(builder, "$this$result");
         builder.onSuccess = new LambdaDispatcher2(interactor, 13);
         builder.onErrorCode = new DispatchCallback(interactor, 2);
         builder.onError = new ActionCallback(interactor, 9);
         builder.onComplete = new DeferredViewAction(interactor, 24);
         return Unit.INSTANCE;
      }
      case 16: {
         BasePresenter presenter = (RequestHolder) this.target;
         List list = (List) arg;
         Intrinsics.checkNotNullParameter(list, "it");
         RequestCallback callback = (RequestCallback) presenter.view;
         if (callback != null) {
            // A presenter without a view drops the list.
            callback.setItems(list);
         }
         return Unit.INSTANCE;
      }
      case 17: {
         OthersFragment fragment = (OthersFragment) this.target;
         Long tick = (Long) arg;
         // Tick clears isLocked; the tick value is not used.
         fragment.isLocked = false;
         return Unit.INSTANCE;
      }
      case 18: {
         LoginTwitterActivity activity = (LoginTwitterActivity) this.target;
         Long tick = (Long) arg;
         // Tick clears loadStarted; the tick value is not used.
         activity.loadStarted = false;
         return Unit.INSTANCE;
      }
      case 19: {
         ProfileHeaderListener holder = (ProfileHeaderListener) this.target;
         UserResponse response = (UserResponse) arg;
         Intrinsics.checkNotNullParameter(response, "it");
         String message = null;
         UserDTO userDTO = response.getUserDTO();
         UserProfile user;
         // A response without a user DTO ends the branch with no account change, event or view
         // update.
         if (userDTO != null) {
            user = DtoMapperKt.toUser(userDTO);
         } else {
            user = null;
         }
         if (user != null) {
            // Stores the mapped user through the interface's default-argument bridge, then reads
            // the account back so later steps use what accountApi holds.
            AccountApi.DefaultImpls.setAccount$default(holder.accountApi, user, false, false, null, 12, null);
            UserProfile account = holder.accountApi.getAccount();
            if (account != null) {
               Boolean notified = Boolean.FALSE;
               EventBusHolder eventBus = EventBusHolder.instance;
               // Creates and stores the shared bus instance the first time it is needed.
               if (eventBus == null) {
                  eventBus = new EventBusHolder();
                  EventBusHolder.instance = eventBus;
               }
               // Posts event code 0 carrying the account paired with FALSE.
               EventMessage event = new EventMessage(0, TuplesKt.to(account, notified));
               eventBus.bus.post(event);
               // message stays null when there is no campaign or no updateProfile bonus, and the
               // view then receives an empty string.
               BonusMapDetail campaign = holder.accountApi.getCampaign();
               if (campaign != null) {
                  Bonus bonus = campaign.updateProfile;
                  if (bonus != null) {
                     DispatcherHolder.Companion dispatcher = DispatcherHolder.DEFAULT;
                     // Star bonuses and other bonuses use different string resources, both
                     // formatted with bonus.num as text.
                     if (bonus.isStar()) {
                        Context appContext = AppContextHolder.appContext;
                        // An unset application context throws UninitializedPropertyAccessException
                        // instead of building the message.
                        if (appContext == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("appContext");
                           throw null;
                        }
                        message = appContext.getString(jp.peep.app.R.string.msg_get_star_after_update_profile_success,
                                String.valueOf(bonus.num));
                     } else {
                        Context appContext = AppContextHolder.appContext;
                        if (appContext == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("appContext");
                           throw null;
                        }
                        message = appContext.getString(jp.peep.app.R.string.msg_get_ticket_after_update_profile_success,
                                String.valueOf(bonus.num));
                     }
                     Intrinsics.checkNotNull(message);
                  }
               }
               ProfileView view = holder.view;
               if (view != null) {
                  // The view is updated only when an account was read back; a null message becomes
                  // "".
                  view.showProfileUpdated(account, message == null ? "" : message);
               }
            }
         }
         return Unit.INSTANCE;
      }
      case 20: {
         EvreNixActivity activity = (EvreNixActivity) this.target;
         View view = (View) arg;
         int code = EvreNixActivity.DEFAULT_CODE;
         Objects.requireNonNull(activity);
         Intent intent = new Intent();
         Story story = activity.story;
         if (story != null) {
            // Result code -1 is Activity.RESULT_OK, set only when a story exists; without one the
            // screen closes with no result set here.
            intent.putExtra("story", story);
            activity.setResult(-1, intent);
         }
         // Runs whether or not a result was set.
         activity.closeScreen();
         return Unit.INSTANCE;
      }
      case 21: {
         CroutonView crouton = (CroutonView) this.target;
         Long tick = (Long) arg;
         int code = CroutonView.DEFAULT_CODE;
         // The slide-out animation is loaded fresh on each tick and stored in outAnimation before
         // the listener is attached.
         Animation animation = AnimationUtils.loadAnimation(crouton.getContext(),
                 jp.peep.app.R.anim.slide_out_bottom_crouton);
         crouton.outAnimation = animation;
         if (animation != null) {
            animation.setAnimationListener(new CroutonAnimationListener(crouton));
         }
         // Starts whatever outAnimation now holds; loadAnimation throws rather than return null
         // for a missing resource.
         crouton.startAnimation(crouton.outAnimation);
         return Unit.INSTANCE;
      }
      case 22: {
         AutoTapDialog dialog = (AutoTapDialog) this.target;
         View view = (View) arg;
         // Auto-tap is stopped before the dialog closes.
         dialog.callback.stopAutoTap();
         dialog.dismiss();
         return Unit.INSTANCE;
      }
      case 23: {
         FallingIcons fallingIcons = (FallingIcons) this.target;
         Long tick = (Long) arg;
         // Cycle through the pooled icon views.
         if (++fallingIcons.index == fallingIcons.iconCount) {
            fallingIcons.index = 0;
         }
         // Size lies in [minSize, maxSize); nextInt throws IllegalArgumentException unless minSize
         // is less than maxSize.
         int size = ThreadLocalRandom.current().nextInt(fallingIcons.minSize, fallingIcons.maxSize);
         Object icon = fallingIcons.icons.get(fallingIcons.index);
         Intrinsics.checkNotNullExpressionValue(icon, "get(...)");
         ImageView snowFlake = (ImageView) icon;
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
         // Left margin is drawn from [0, areaWidth - size) so the icon stays horizontally inside
         // the area, which needs areaWidth greater than size; the top margin of -maxSize starts it
         // above the visible edge.
         params.setMargins(ThreadLocalRandom.current().nextInt(0, fallingIcons.areaWidth - size),
                 -fallingIcons.maxSize, 0, 0);
         snowFlake.setLayoutParams(params);
         ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(snowFlake, "rotation", new float[]{0.0F, 360.0F});
         rotateAnimator.setDuration(fallingIcons.rotateDuration);
         // Extra repeats make the spin last the whole fall: fall 2500 and rotate 1000 give 2 + 1 =
         // 3 repeats, four turns of 1000 covering the 2500 fall.
         rotateAnimator.setRepeatCount((int) (fallingIcons.fallDuration / fallingIcons.rotateDuration) + 1);
         rotateAnimator.setInterpolator(new LinearInterpolator());
         rotateAnimator.start();
         ObjectAnimator fallAnimator = ObjectAnimator.ofFloat(snowFlake, "translationY",
                 new float[]{0.0F, fallingIcons.areaHeight * 1.2F});
         fallAnimator.setDuration(fallingIcons.fallDuration);
         fallAnimator.setInterpolator(new LinearInterpolator());
         fallAnimator.start();
         return Unit.INSTANCE;
      }
      case 24: {
         Dialog dialog = (BonusDialog) this.target;
         View view = (View) arg;
         int code = BonusDialog.DEFAULT_CODE;
         // The click only dismisses the dialog.
         dialog.dismiss();
         return Unit.INSTANCE;
      }
      case 25: {
         FullScreenDialog dialog = (FullScreenDialog) this.target;
         View view = (View) arg;
         EditText feeling = dialog.vFeeling;
         // An unbound input field throws UninitializedPropertyAccessException instead of
         // submitting.
         if (feeling == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vFeeling");
            throw null;
         }
         String text = feeling.getText().toString();
         // Empty or whitespace-only text is ignored: the keyboard stays open and no listener is
         // called.
         if (!StringsKt.isBlank(text)) {
            Context context = dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            EditText input = dialog.vFeeling;
            if (input == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vFeeling");
               throw null;
            }
            // The keyboard is hidden before the listener runs.
            AppUtils.hideKeyboard(context, input);
            FullScreenDialog.Listener listener = dialog.listener;
            if (listener != null) {
               // A dialog without a listener hides the keyboard and goes no further.
               listener.onSubmit(text);
            }
         }
         return Unit.INSTANCE;
      }
      case 26: {
         Dialog dialog = (PlayResultDialog) this.target;
         View view = (View) arg;
         int code = PlayResultDialog.DEFAULT_CODE;
         dialog.dismiss();
         return Unit.INSTANCE;
      }
      case 27: {
         SimpleDialog dialog = (SimpleDialog) this.target;
         View view = (View) arg;
         boolean isReplay = dialog.isReplay;
         Story story = dialog.story;
         ArrayList<VariableDTO> list = dialog.getVariables();
         // With no variables the click does nothing.
         if (list.size() != 0) {
            RelativeLayout layoutButtons = dialog.layoutButtons;
            if (layoutButtons != null) {
               // The button row is hidden before the update request.
               ViewUtils.hide(layoutButtons);
            }
            // The first argument is true when the story has no variables yet; story must be
            // non-null to get here.
            dialog.callback.requestVariableUpdate(story.variables.isEmpty(), isReplay, story, list);
         }
         return Unit.INSTANCE;
      }
      case 28: {
         Dialog dialog = (PermissionDialog) this.target;
         View view = (View) arg;
         int code = PermissionDialog.DEFAULT_CODE;
         // The click only dismisses the dialog.
         dialog.dismiss();
         return Unit.INSTANCE;
      }
      default: {
         LayoutFavorite layoutFavorite = (LayoutFavorite) this.target;
         Long tick = (Long) arg;
         // Tick clears animating; the tick value is not used.
         layoutFavorite.animating = false;
         return Unit.INSTANCE;
      }
      }
   }
}
