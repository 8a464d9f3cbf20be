/*
 * No-argument action whose kind chooses between two unrelated jobs, casting its three Object
 * fields differently for each. Kind 0 sends an updateComment request for the fragment's chapterId
 * and the comment's id. Its result goes to a ResultLambda holding the presenter and view holder,
 * and the subscription is added to the presenter's disposables. Any other kind runs a supplied
 * callback, hides a FIAMView and reports a click dismissal to Firebase In-App Messaging.
 */
package app.comment.actions;

import app.callbacks3.ResultLambda;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.AsyncRunner;

import app.imageload.ViewUtils;

import vn.braronex.app.peep.api.entity.Comment;
import vn.braronex.app.peep.screen.comment.CommentChildFragment;
import vn.braronex.app.peep.screen.comment.CommentPresenter;
import vn.braronex.app.peep.screen.comment.ListCommentAdapter;
import vn.braronex.app.peep.screen.toppage.FIAMView;

public final class CommentChildFiamAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Holds the view holder for kind 0 and the display callbacks for other kinds. If kind and the
     * stored types disagree, the casts throw ClassCastException.
     */
    public final Object tracker;

    public CommentChildFiamAction(Object target, Object payload, Object tracker, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CommentChildFragment fragment = (CommentChildFragment) this.target;
                Comment comment = (Comment) this.payload;
                ListCommentAdapter.ViewHolder holder = (ListCommentAdapter.ViewHolder) this.tracker;
                int zero = CommentChildFragment.ZERO;
                CommentPresenter commentPresenter = fragment.getPresenter();
                int chapterId = fragment.chapterId;
                int commentId = comment.id;
                // The subscription is registered in the presenter's disposables, so it is kept
                // with the presenter's other subscriptions instead of being dropped.
                AsyncRunner.addTo(AsyncRunner.subscribe(commentPresenter.repository.updateComment(chapterId, commentId), new ResultLambda(commentPresenter, holder, 3)), commentPresenter.disposables);
                return Unit.INSTANCE;
            }
            default: {
                Function0 target = (Function0) this.target;
                FIAMView payload = (FIAMView) this.payload;
                FirebaseInAppMessagingDisplayCallbacks tracker = (FirebaseInAppMessagingDisplayCallbacks) this.tracker;
                int flag = FIAMView.DEFAULT_FLAG;
                // Order is fixed: the supplied callback runs first, then the view is hidden, then
                // the dismissal is reported with type CLICK.
                target.invoke();
                ViewUtils.hide(payload);
                tracker.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK);
                return Unit.INSTANCE;
            }
        }
    }
}
