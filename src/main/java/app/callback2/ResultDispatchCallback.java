/*
 * Home-presenter callbacks selected by kind. Kind 0 sets a ResultBuilder's success handler to
 * FcmTokenCallback kind 2, whose default branch shows continue-reading info. Kind 1 shows the
 * story from a deferred response when it has one. Any other kind clears the navigation lock and
 * ignores its argument.
 */
package app.callback2;

import app.model.DeferredResponse;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.Story;

public final class ResultDispatchCallback
implements Function1 {
   public final int kind;
   public final HomePresenter owner;

   public ResultDispatchCallback(HomePresenter homePresenter, int kind) {
      this.kind = kind;
      this.owner = homePresenter;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         default: {
            this.owner.navigationLocked = false;
            return Unit.INSTANCE;
         }
         case 0: {
            HomePresenter homePresenter = this.owner;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new FcmTokenCallback(homePresenter, 2);
            return Unit.INSTANCE;
         }
         case 1: {
            HomePresenter homePresenter = this.owner;
            DeferredResponse response = (DeferredResponse)value;
            Story story = response.story;
            // A response without a story is ignored, and a shown story always gets false as its
            // flag.
            if (story != null) {
               HomeView view = (HomeView)homePresenter.view;
               if (view != null) {
                  view.showStory(story, false);
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
