/*
 * No-argument callback that runs one home-presenter action by kind: kind 0 sends user tracking,
 * and any other kind schedules the navigation unlock; both return Unit.
 */
package app.callback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoidCallback
implements Function0 {
   public final int kind;
   public final HomePresenter owner;

   public VoidCallback(HomePresenter homePresenter, int kind) {
      this.kind = kind;
      this.owner = homePresenter;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         default: {
            this.owner.scheduleNavigationUnlock();
            break;
         }
         case 0: {
            // As the last case it needs no break; control reaches the shared return either way.
            this.owner.sendUserTracking();
         }
      }
      return Unit.INSTANCE;
   }
}
