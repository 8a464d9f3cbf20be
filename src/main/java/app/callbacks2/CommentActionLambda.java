/*
 * A no-argument callback whose behavior is picked by the case index given at construction, with
 * three untyped slots read differently for each case. Case 0 handles a click on an in-app message
 * view, and every other index forwards a comment action from the comment history screen to that
 * screen's presenter. The slots must hold the types the chosen case casts them to, or invoke
 * throws ClassCastException.
 */
package app.callbacks2;

import app.imageload.ViewUtils;
import vn.braronex.app.peep.api.entity.Comment;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.toppage.FIAMView;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryActivity;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryAdapter;
import vn.braronex.app.peep.screen.userprofile.commenthistory.ICommentHistoryPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

public final class CommentActionLambda implements Function0 {
  public final int value_;
  public final Object target_;
  public final Object item_;
  public final Object handler_;

  public CommentActionLambda(Object target, Object item, Object handler, int caseIndex) {
    this.value_ = caseIndex;
    this.target_ = target;
    this.item_ = item;
    this.handler_ = handler;
  }

  @Override
  public final Object invoke() {
    switch (this.value_) {
      case 0:
        {
          Function0 action = (Function0) this.target_;
          FIAMView view = (FIAMView) this.item_;
          FirebaseInAppMessagingDisplayCallbacks callbacks = (FirebaseInAppMessagingDisplayCallbacks) this.handler_;
          // The caller's action runs first, then the view is hidden, and only then is the
          // dismissal reported with the CLICK type.
          action.invoke();
          ViewUtils.hide(view);
          callbacks.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK);
          return Unit.INSTANCE;
        }
      default:
        {
          MvpActivity activity = (CommentHistoryActivity) this.target_;
          Comment comment = (Comment) this.item_;
          CommentHistoryAdapter.CommentViewHolder holder =
              (CommentHistoryAdapter.CommentViewHolder) this.handler_;
          ((ICommentHistoryPresenter) activity.getPresenter()).onCommentAction(comment.id, holder);
          return Unit.INSTANCE;
        }
    }
  }
}
