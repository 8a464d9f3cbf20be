/*
 * Either configures a ResultBuilder for a purchase-retry or gacha request, or handles the home
 * data returned for a returning user. The kind-0 branch turns home sections into recommendation
 * entries, shows them, logs an analytics event and marks the presenter as having a comeback
 * pending. If the data has no item list, that branch reports failure instead. The typed
 * constructor fixes kind 2, which has no case, so it runs the purchase-retry branch.
 */
package app.callback2;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.jalletor.callbacks.UserLoginLambda;
import app.dispatch2.LambdaActionRunner;
import logging.Logger2;
import app.model.GenreRecommend;
import app.model.HomeData;
import app.model.HomeItem;
import app.model.UserProfile;
import app.peep.listener.ToggleFunction;
import app.popular2.StoryActionLambda;
import app.result.ResultBuilder;
import app.util.AnalyticsHolder;
import app.billing.PurchaseRetryState;
import app.evrenix.GachaScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.dto.UserResponse;

public final class ComebackCallback
implements Function1 {
   public final int kind;
   public final Object owner;
   public final boolean flag;
   /**
    * Second captured object whose type depends on the kind: a user response, a home presenter or a
    * URI.
    */
   public final Object extra;

   public ComebackCallback(Object owner, Object extra, boolean flag, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.extra = extra;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         default: {
            PurchaseRetryState fragmentTarget = (PurchaseRetryState)this.owner;
            boolean flag = this.flag;
            UserResponse userResponse = (UserResponse)this.extra;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new ToggleFunction(fragmentTarget, flag, 6);
            builder.onErrorCode = new UserLoginLambda(userResponse, fragmentTarget, flag, 1);
            return Unit.INSTANCE;
         }
         case 0: {
            // Kind 0 reads the presenter from extra, not owner, so callers must put the presenter
            // in the extra slot.
            HomePresenter homePresenter = (HomePresenter)this.extra;
            boolean flag = this.flag;
            HomeData homeData = (HomeData)value;
            Iterable items = homeData.items;
            if (items != null) {
               ArrayList<GenreRecommend> list = new ArrayList<>();
               for (HomeItem homeItem : (Iterable<HomeItem>)items) {
                  // Sections with no stories are skipped; e.g. three items, one with an empty
                  // story list, give two recommendation entries.
                  if (!homeItem.stories.isEmpty()) {
                     list.add(new GenreRecommend(homeItem.id, homeItem.link, homeItem.title, homeItem.stories));
                  }
               }
               // Runs even when the filtered list is empty, as long as an item list was present.
               homePresenter.saveTodayDate();
               HomeView view = homePresenter.view;
               if (view != null) {
                  view.showRecommendations(list, null, false, false, new LambdaActionRunner(homePresenter, 6));
               }
               UserProfile account = homePresenter.preferences.getAccount();
               Number userId;
               if (account != null) {
                  userId = account.userId;
               } else {
                  userId = null;
               }
               Bundle bundle = new Bundle();
               // user_id is added only when an account with an id exists; otherwise the event is
               // logged with an empty bundle.
               if (userId != null) {
                  bundle.putInt("user_id", userId.intValue());
               }
               FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
               firebaseAnalytics.logEvent("comeback_recommend_appeared", bundle);
               Logger2.tag("Firebase-Event").log("Event: comeback_recommend_appeared </br> " + "+++++ Extra data: " + bundle);
               // Both flags are set only on this path, after the event has been logged.
               homePresenter.isNewUser = false;
               homePresenter.comebackPending = true;
            } else {
               // A null item list counts as failure: the loaded callback runs with the flag, and
               // the view, if attached, is told it failed.
               homePresenter.onHomeContentsLoaded(flag);
               HomeView view = homePresenter.view;
               if (view != null) {
                  view.onFailed();
               }
            }
            return Unit.INSTANCE;
         }
         case 1: {
            GachaScreen gachaScreen = (GachaScreen)this.owner;
            Uri uri = (Uri)this.extra;
            boolean flag = this.flag;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new StoryActionLambda(gachaScreen, uri, flag, 2);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Fixes kind 2, which has no case in invoke, so this instance always runs the purchase-retry
    * branch.
    */
   public ComebackCallback(PurchaseRetryState owner, boolean flag, UserResponse extra) {
      this.kind = 2;
      this.owner = owner;
      this.flag = flag;
      this.extra = extra;
   }
}
