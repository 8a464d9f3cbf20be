/*
 * A one-argument callback that holds eight unrelated handlers, chosen by the case index fixed at
 * construction. Each handler casts the two stored slots, and sometimes the argument, to its own
 * types. The handlers cover a top-page banner click, wiring result handlers for the top page and
 * account presenters, saving a fetched user profile and posting it on the event bus, forwarding a
 * selected comment, finishing a Twitter login, closing a dialog, and showing a novel balloon. Any
 * index of 7 or more falls through to the balloon handler, and slots of the wrong type for the
 * index throw ClassCastException.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import account.AccountPresenterImpl;
import app.account.AccountPresenterLambda;
import app.choice.view.AppDialog;
import app.remote.api.AccountApi;
import app.dispatch.CapturedPairLambda;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.dispatch2.DeferredViewAction;
import app.dispatch2.DispatchLambda;
import app.handlers.ViewActionLambda;
import app.imageload.ViewUtils;
import app.login.LoginPresenter;
import app.login.LoginView;
import app.model.UserProfile;
import app.model.WillExpire;
import app.mvp.BasePresenter;
import app.result.ResultBuilder;
import app.profile.ProfilePresenter;
import app.tuple.Pairs;
import vn.braronex.app.peep.api.entity.Banner;
import vn.braronex.app.peep.api.entity.ChapterNovelBalloon;
import vn.braronex.app.peep.api.entity.TwitterOauth;
import vn.braronex.app.peep.screen.toppage.TopPageBannerViewHolder;
import vn.braronex.app.peep.screen.toppage.TopPageCallback;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryAdapter;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryPresenter;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryView;
import vn.braronex.app.peep.view.LayoutViewNovel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class MultiBranchLambda implements Function1 {
  public final int value_;
  public final Object object_;
  public final Object extra_;

  public MultiBranchLambda(Object object, Object extra, int caseIndex) {

    this.value_ = caseIndex;
    this.object_ = object;
    this.extra_ = extra;
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.value_) {
      case 0:
        {
          TopPageBannerViewHolder holder = (TopPageBannerViewHolder) this.object_;
          Banner banner = (Banner) this.extra_;
          TopPageCallback callback = holder.callback;
          if (callback != null) {
            callback.onBannerClick(banner);
          }
          TopPageCallback logCallback = holder.callback;
          if (logCallback != null) {
            // A banner is always logged at position 1, with its title and the type "banner".
            TopPageCallback.DefaultImpls.logClick(logCallback, null, null, 1, null, banner.title, "banner", null, null,
                null, 448, null);
          }
          return Unit.INSTANCE;
        }
      case 1:
        {
          TopPagePresenter presenter = (TopPagePresenter) this.object_;
          String argument = (String) this.extra_;
          // The argument is a result builder; this case only assigns its success and error-code
          // handlers and starts no request.
          ResultBuilder builder = (ResultBuilder) object;
          builder.onSuccess = new CapturedPairLambda(presenter, argument, 17);
          builder.onErrorCode = new DispatchLambda(presenter, 29);
          return Unit.INSTANCE;
        }
      case 2:
        {
          ProfilePresenter presenter = (ProfilePresenter) this.object_;
          UserProfile previousUser = (UserProfile) this.extra_;
          UserProfile user = (UserProfile) object;
          // Writes the new profile's willExpire value to the debug log before anything is saved.
          String message = "starWillExpire: " + (WillExpire) user.getProfile().willExpire;
          Object[] args = new Object[0];
          Timber.d(message, args);
          UserProfile current = presenter.userRepository.getCurrentUser();
          // The subscription flag is read before saving so it can be compared with the saved
          // profile; with no stored user, it counts as not subscribed.
          boolean wasSubscribed = current != null ? current.hasSubscription : false;
          AccountApi.AccountApiDefaults.saveProfile$default(presenter.userRepository, user, false, false, null, 14, null);
          UserProfile updated = presenter.userRepository.getCurrentUser();
          // The user is read again after saving, so the event carries the stored profile; if no
          // user is stored, nothing is posted.
          if (updated != null) {
            // False only when the subscription flag of the same user has just changed
            Boolean unchanged = !(wasSubscribed != updated.hasSubscription
                && previousUser != null && updated.id == previousUser.id);
            EventBusHolder holder = EventBusHolder.instance;
            if (holder == null) {
              // The bus holder is created on first use and kept in the static field, so later
              // posts reuse the same bus.
              holder = new EventBusHolder();
              EventBusHolder.instance = holder;
            }
            // The event pairs the saved profile with the flag: a user whose hasSubscription goes
            // from false to true under a matching id posts false, while a null previousUser always
            // posts true.
            EventMessage event = new EventMessage(0, Pairs.of(updated, unchanged));
            holder.bus.post(event);
          }
          return Unit.INSTANCE;
        }
      case 3:
        {
          AccountPresenterImpl presenter = (AccountPresenterImpl) this.object_;
          String argument = (String) this.extra_;
          // The builder receives a completion handler, an error-code handler that carries the
          // string argument, and a general error handler; nothing runs yet.
          ResultBuilder builder = (ResultBuilder) object;
          builder.onComplete = new DeferredViewAction(presenter, 26);
          builder.onErrorCode = new AccountPresenterLambda(presenter, argument, 0);
          builder.onError = new ViewActionLambda(presenter, 19);
          return Unit.INSTANCE;
        }
      case 4:
        {
          BasePresenter presenter = (CommentHistoryPresenter) this.object_;
          CommentHistoryAdapter.CommentViewHolder holder = (CommentHistoryAdapter.CommentViewHolder) this.extra_;
          CommentHistoryView view = (CommentHistoryView) presenter.view;
          // With no view attached, the selected comment holder is dropped.
          if (view != null) {
            view.onCommentSelected(holder);
          }
          return Unit.INSTANCE;
        }
      case 5:
        {
          Intent intent = (Intent) this.object_;
          BasePresenter presenter = (LoginPresenter) this.extra_;
          TwitterOauth oauth = (TwitterOauth) object;
          // A null token result ends the login with no further action; otherwise the token is
          // stored as an intent extra before the intent is handed to the view.
          if (oauth != null) {
            intent.putExtra("access_token_twitter", oauth);
            LoginView view = (LoginView) presenter.view;
            if (view != null) {
              view.onLoginResult(intent);
            }
          }
          return Unit.INSTANCE;
        }
      case 6:
        {
          Dialog dialog = (AppDialog) this.object_;
          Function0 action = (Function0) this.extra_;
          // The dialog closes before the optional follow-up action runs, and a null action just
          // leaves the dialog closed.
          dialog.dismiss();
          if (action != null) {
            action.invoke();
          }
          return Unit.INSTANCE;
        }
      default:
        {
          LayoutViewNovel layout = (LayoutViewNovel) this.object_;
          ChapterNovelBalloon balloon = (ChapterNovelBalloon) this.extra_;
          View loading = layout.vLoading;
          // A loading view that was never assigned throws UninitializedPropertyAccessException,
          // and the balloon is not shown.
          if (loading == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vLoading");
            throw null;
          }
          // The loading indicator is hidden before the balloon is shown.
          ViewUtils.hide(loading);
          layout.showBalloon(balloon);
          return Unit.INSTANCE;
        }
    }
  }
}
