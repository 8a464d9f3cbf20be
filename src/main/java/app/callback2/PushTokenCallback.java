/*
 * Registers a push token with Adjust after a successful request. Kind 0 installs itself as kind 1
 * on a ResultBuilder's success slot. Any other kind enables the notify-sound preference and passes
 * the stored token with the presenter's context to Adjust.
 */
package app.callback2;

import com.adjust.sdk.Adjust;

import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PushTokenCallback
implements Function1 {
   public final int kind;
   public final HomePresenter owner;
   public final String token;

   public PushTokenCallback(HomePresenter homePresenter, String token, int kind) {
      this.kind = kind;
      this.owner = homePresenter;
      this.token = token;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         default: {
            HomePresenter homePresenter = this.owner;
            String token = this.token;
            homePresenter.preferences.setNotifySound(true);
            Adjust.setPushToken(token, homePresenter.context);
            return Unit.INSTANCE;
         }
         case 0: {
            HomePresenter homePresenter = this.owner;
            String token = this.token;
            ResultBuilder builder = (ResultBuilder)value;
            // Re-created with kind 1, so the later success reaches the default branch with the
            // same token.
            builder.onSuccess = new PushTokenCallback(homePresenter, token, 1);
            return Unit.INSTANCE;
         }
      }
   }
}
