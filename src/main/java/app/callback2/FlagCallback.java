/*
 * Three flag-carrying home reactions. Kinds 0 and 1 set a ResultBuilder's success handler to show
 * a story or a story list with the flag. Any other kind handles failure by notifying the view and
 * then reporting the load finished with the flag.
 */
package app.callback2;

import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagCallback
implements Function1 {
   public final int kind;
   public final HomePresenter owner;
   public final boolean flag;

   public FlagCallback(HomePresenter homePresenter, boolean flag, int kind) {
      this.kind = kind;
      this.owner = homePresenter;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         default: {
            HomePresenter homePresenter = this.owner;
            boolean flag = this.flag;
            HomeView view = homePresenter.view;
            if (view != null) {
               view.onFailed();
            }
            // Runs after onFailed, and runs even when no view is attached.
            homePresenter.onHomeContentsLoaded(flag);
            return Unit.INSTANCE;
         }
         case 0: {
            HomePresenter homePresenter = this.owner;
            boolean flag = this.flag;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new StoryCallback(homePresenter, flag, 0);
            return Unit.INSTANCE;
         }
         case 1: {
            HomePresenter homePresenter = this.owner;
            boolean flag = this.flag;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new StoryListLambda(homePresenter, flag, 0);
            return Unit.INSTANCE;
         }
      }
   }
}
