/*
 * Runs one of seven behaviours, picked by the kind code given at construction, each casting the
 * shared owner field to its own type. Kinds 1, 2 and 5 receive a ResultBuilder and install
 * success, error and completion handlers built from the owner and flag. Kinds 0, 3 and 4 push a
 * result or the flag to the owner's view when one is attached. Any other kind reports a choice
 * picked in a branch dialog. Each kind must be paired with its owner type, or the cast throws
 * ClassCastException.
 */
package app.callback2;

import java.util.List;

import app.account.StorePresenter;
import app.account.StoreScreen;
import app.author.ErrorCallback;
import app.binding.ViewBinderTask;
import app.choice.ChoiceOwner;
import dialog.ChoiceDialogListener;
import app.comment.actions.CommentActionCallback;
import app.dispatch2.LambdaActionRunner;
import viewall.ItemHolder;
import app.model.UserProfile;
import app.peep.listener.ToggleFunction;
import app.result.ResultBuilder;
import app.story.ErrorMessageHandler;
import app.story.cover.ConditionalErrorDispatcher;
import app.story.cover.FlagResetCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.Choice;
import vn.braronex.app.peep.api.entity.Question;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryPresenter;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryView;
import vn.braronex.app.peep.view.DialogChoiceBranchNovelImage;

public final class ChoiceCallback
implements Function1 {
   /**
    * Selects the branch of invoke; 0 to 5 have cases and every other value falls to the dialog
    * branch.
    */
   public final int kind;
   /**
    * Cast in invoke to the type the kind expects, so it must match the kind.
    */
   public final Object owner;
   /**
    * Passed unchanged to whichever handler or view method the chosen branch calls.
    */
   public final boolean flag;

   public ChoiceCallback(Object owner, boolean flag, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object value) {
      // Used as the unlimited argument only when getAccount returns null, so a missing account
      // reports false.
      boolean unlimitedFallback = false;
      switch (this.kind) {
         default: {
            DialogChoiceBranchNovelImage dialog = (DialogChoiceBranchNovelImage)this.owner;
            boolean flag = this.flag;
            ChoiceDialogListener listener = dialog.listener;
            Question question = dialog.question;
            // selectedIndex must be a valid index into the question's choices, else get throws
            // IndexOutOfBoundsException.
            Choice choice = question.choices.get(dialog.selectedIndex);
            int position = dialog.position;
            UserProfile account = dialog.accountApi.getAccount();
            listener.onChoiceSelected(question, choice, position, flag, account != null ? account.isUnlimited : unlimitedFallback);
            return Unit.INSTANCE;
         }
         case 0: {
            HomePresenter homePresenter = (HomePresenter)this.owner;
            boolean flag = this.flag;
            Story story = (Story)value;
            HomeView view = (HomeView)homePresenter.view;
            // With no attached view the story is dropped without error.
            if (view != null) {
               view.showStory(story, flag);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            ChoiceOwner choiceOwner = (ChoiceOwner)this.owner;
            boolean flag = this.flag;
            ResultBuilder builder = (ResultBuilder)value;
            // These handlers capture owner and flag now, so they run later with the values this
            // callback was built with.
            builder.onSuccess = new CommentActionCallback(choiceOwner, flag, 5);
            builder.onError = new ErrorCallback(choiceOwner, 7);
            builder.onComplete = new LambdaActionRunner(choiceOwner, 17);
            return Unit.INSTANCE;
         }
         case 2: {
            StoryCoverPresenter storyCoverPresenter = (StoryCoverPresenter)this.owner;
            boolean flag = this.flag;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new ToggleFunction(storyCoverPresenter, flag, 3);
            builder.onComplete = new FlagResetCallback(storyCoverPresenter, 0);
            builder.onError = new ConditionalErrorDispatcher(flag, storyCoverPresenter, 0);
            return Unit.INSTANCE;
         }
         case 3: {
            StorePresenter storePresenter = (StorePresenter)this.owner;
            boolean flag = this.flag;
            StoreScreen view = (StoreScreen)storePresenter.view;
            if (view != null) {
               view.setLoading(flag);
            }
            return Unit.INSTANCE;
         }
         case 4: {
            CommentHistoryPresenter commentHistoryPresenter = (CommentHistoryPresenter)this.owner;
            boolean flag = this.flag;
            List list = (List)value;
            // hasItems is set before the null-view check, so the presenter records emptiness even
            // with no view; an empty list sets it false.
            commentHistoryPresenter.hasItems = !list.isEmpty();
            CommentHistoryView view = commentHistoryPresenter.view;
            if (view != null) {
               view.showHistory(list, flag);
            }
            return Unit.INSTANCE;
         }
         case 5: {
            ItemHolder itemHolder = (ItemHolder)this.owner;
            boolean flag = this.flag;
            ResultBuilder builder = (ResultBuilder)value;
            builder.onSuccess = new ToggleFunction(itemHolder, flag, 5);
            builder.onError = new ErrorMessageHandler(itemHolder, 14);
            builder.onComplete = new ViewBinderTask(itemHolder, 6);
            return Unit.INSTANCE;
         }
      }
   }
}
