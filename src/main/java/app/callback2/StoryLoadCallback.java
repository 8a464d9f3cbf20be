/*
 * Shows a fetched story on the home view at the captured count, using the captured flag. It is the
 * success handler that StoryResultCallback installs, and it does nothing when no view is attached.
 */
package app.callback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.Story;

public final class StoryLoadCallback
implements Function1 {
   public final HomePresenter owner;
   public final int count;
   public final boolean flag;

   public StoryLoadCallback(HomePresenter homePresenter, int count, boolean flag) {
      this.owner = homePresenter;
      this.count = count;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object value) {
      HomePresenter homePresenter = this.owner;
      int count = this.count;
      boolean flag = this.flag;
      Story story = (Story)value;
      HomeView view = (HomeView)homePresenter.view;
      if (view != null) {
         view.showStoryAt(story, count, flag);
      }
      return Unit.INSTANCE;
   }
}
