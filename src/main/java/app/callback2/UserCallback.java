/*
 * Handles a fetched user profile for the home presenter. Kind 0 sets a ResultBuilder's success
 * handler to a kind-1 instance. Kind 1, like any kind without a case, applies the profile to
 * preferences and posts it on the shared event bus paired with false.
 */
package app.callback2;

import kotlin.TuplesKt;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.UserProfile;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserCallback
implements Function1 {
   public final int kind;
   public final HomePresenter owner;

   public UserCallback(HomePresenter homePresenter, int kind) {
      this.kind = kind;
      this.owner = homePresenter;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         default: {
            HomePresenter homePresenter = this.owner;
            UserProfile user = (UserProfile)value;
            AccountApi.AccountApiDefaults.applyProfile$default(homePresenter.preferences, user, false, true, null, 10, null);
            Boolean isFalse = Boolean.FALSE;
            EventBusHolder holder = EventBusHolder.instance;
            // The holder is created on first use and stored in its static field, so later posts
            // reuse it.
            if (holder == null) {
               holder = new EventBusHolder();
               EventBusHolder.instance = holder;
            }
            // Posts the received profile itself, not one read back from preferences.
            EventMessage eventMessage = new EventMessage(0, TuplesKt.to(user, isFalse));
            holder.bus.post(eventMessage);
            return Unit.INSTANCE;
         }
         case 0: {
            HomePresenter homePresenter = this.owner;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new UserCallback(homePresenter, 1);
            return Unit.INSTANCE;
         }
      }
   }
}
