package comments;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryAdapter;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryPresenter;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryView;

/**
 * Failure callback of an action on one comment of the comment history (error code, message): the
 * message is shown on the history screen. kind is kept for the callers' index form.
 */
public final class CommentActionLambda implements Function2<Object, Object, Unit> {
    public final CommentHistoryPresenter presenter;
    public final CommentHistoryAdapter.CommentViewHolder holder;
    public final int kind;

    public CommentActionLambda(CommentHistoryPresenter presenter, CommentHistoryAdapter.CommentViewHolder holder, int kind) {
        this.presenter = presenter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object code, Object message) {
        CommentHistoryView view = presenter.view;
        if (view != null) {
            view.showError((String) message);
        }
        return Unit.INSTANCE;
    }
}
