/*
 * Applies a fetched profile to the home presenter's preferences, then turns on one setting. Kind 1
 * enables sound, and any kind without a case enables auto-play. Kind 0 only sets a ResultBuilder's
 * success handler to ResultDispatchCallback kind 1, which shows a deferred story.
 */
package app.callback2;

import app.model.UserProfile;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserUpdateCallback
implements Function1 {
   public final int kind;
   public final HomePresenter owner;

   public UserUpdateCallback(HomePresenter homePresenter, int kind) {
      this.kind = kind;
      this.owner = homePresenter;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         default: {
            HomePresenter homePresenter = this.owner;
            UserProfile user = (UserProfile)value;
            AccountApi.AccountApiDefaults.applyProfile$default(homePresenter.preferences, user, false, false, null, 14, null);
            // Written after applyProfile, so this write is the later of the two.
            homePresenter.preferences.setAutoPlay(true);
            return Unit.INSTANCE;
         }
         case 0: {
            HomePresenter homePresenter = this.owner;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new ResultDispatchCallback(homePresenter, 1);
            return Unit.INSTANCE;
         }
         case 1: {
            HomePresenter homePresenter = this.owner;
            UserProfile user = (UserProfile)value;
            AccountApi.AccountApiDefaults.applyProfile$default(homePresenter.preferences, user, false, false, null, 14, null);
            // Same order as the default branch, but sound is enabled instead of auto-play.
            homePresenter.preferences.setSoundEnabled(true);
            return Unit.INSTANCE;
         }
      }
   }
}
