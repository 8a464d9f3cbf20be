/*
 * Dispatches by kind to purchase, home, banner, cover and store reactions. Kinds 1, 2 and the
 * default configure a ResultBuilder with handlers that capture owner and flag for a later request.
 * Kind 0 shows a story on the home view. Kind 3 applies a fetched profile, posts the stored
 * account on the shared event bus, then sets the store view's favorite state. The owner must match
 * the cast of its kind.
 */
package app.callback2;

import app.account.StorePresenter;
import app.account.StoreScreen;
import kotlin.TuplesKt;
import app.banner.BannerPresenter;
import app.jalletor.callbacks.JalleTorDisposeCallback;
import app.jalletor.callbacks.ConditionalErrorCallback;
import listeners.ChapterClickListener;
import app.comment.actions.CommentActionCallback;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.UserProfile;
import app.peep.callback.MessageResultHandler;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import app.util.BillingCallback;
import app.billing.PurchaseRetryState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

public final class StoryCallback
implements Function1 {
   public final int kind;
   public final Object owner;
   public final boolean flag;

   public StoryCallback(Object owner, boolean flag, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.flag = flag;
   }

   /**
    * The receipt upload of a pending purchase: kind 4 has no case of its own, so invoke takes the
    * default branch.
    */
   public StoryCallback(PurchaseRetryState owner, boolean flag) {
      this.kind = 4;
      this.owner = owner;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         default: {
            PurchaseRetryState fragmentTarget = (PurchaseRetryState)this.owner;
            boolean flag = this.flag;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new StoryListLambda(fragmentTarget, flag, 5);
            // Error codes go to the billing callback with the same flag, apart from the success
            // path.
            builder.onErrorCode = new BillingCallback(fragmentTarget, flag);
            return Unit.INSTANCE;
         }
         case 0: {
            HomePresenter homePresenter = (HomePresenter)this.owner;
            boolean flag = this.flag;
            Story story = (Story)value;
            HomeView view = (HomeView)homePresenter.view;
            if (view != null) {
               view.showStory(story, flag);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            BannerPresenter bannerView = (BannerPresenter)this.owner;
            boolean flag = this.flag;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new StoryListLambda(bannerView, flag, 1);
            builder.onError = new MessageResultHandler(bannerView, 2);
            builder.onComplete = new ChapterClickListener(bannerView, 12);
            return Unit.INSTANCE;
         }
         case 2: {
            StoryCoverPresenter jalleTorPresenter = (StoryCoverPresenter)this.owner;
            boolean flag = this.flag;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new CommentActionCallback(jalleTorPresenter, flag, 6);
            builder.onComplete = new JalleTorDisposeCallback(jalleTorPresenter, 1);
            builder.onError = new ConditionalErrorCallback(flag, jalleTorPresenter);
            return Unit.INSTANCE;
         }
         case 3: {
            StorePresenter storePresenter = (StorePresenter)this.owner;
            boolean flag = this.flag;
            UserProfile user = (UserProfile)value;
            AccountApi.AccountApiDefaults.applyProfile$default(storePresenter.accountRepo, user, false, false, null, 14, null);
            // Read back after applyProfile, so the event carries whatever the repository holds
            // after that call.
            UserProfile account = storePresenter.accountRepo.getAccount();
            // With no stored account no event is posted, but the view is still updated.
            if (account != null) {
               Boolean isFalse = Boolean.FALSE;
               EventBusHolder holder = EventBusHolder.instance;
               // Created on first use and kept in the static field so later posts reuse the same
               // bus.
               if (holder == null) {
                  holder = new EventBusHolder();
                  EventBusHolder.instance = holder;
               }
               EventMessage eventMessage = new EventMessage(0, TuplesKt.to(account, isFalse));
               holder.bus.post(eventMessage);
            }
            StoreScreen view = (StoreScreen)storePresenter.view;
            if (view != null) {
               // Runs whether or not an event was posted.
               view.setFavorite(flag);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
