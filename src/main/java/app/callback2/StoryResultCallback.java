/*
 * Configures a ResultBuilder so a successful story request is shown through StoryLoadCallback with
 * the count and flag captured here.
 */
package app.callback2;

import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryResultCallback
implements Function1 {
   public final HomePresenter owner;
   public final int count;
   public final boolean flag;

   public StoryResultCallback(HomePresenter homePresenter, int count, boolean flag) {
      this.owner = homePresenter;
      this.count = count;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object value) {
      HomePresenter homePresenter = this.owner;
      int count = this.count;
      boolean flag = this.flag;
      ResultBuilder builder = (ResultBuilder)value;
      // Only onSuccess is set, so any error or completion handler already on the builder stays as
      // it was.
      builder.onSuccess = new StoryLoadCallback(homePresenter, count, flag);
      return Unit.INSTANCE;
   }
}
