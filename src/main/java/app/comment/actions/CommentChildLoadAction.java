/*
 * Action that requests a comment through the comment presenter's repository, using the fragment's
 * chapterId and the comment's id. A ChapterClickAction holding the presenter and view holder
 * handles the result. The subscription is added to the presenter's disposables.
 */
package app.comment.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.lambda.ChapterClickAction;

import app.util.AsyncRunner;

import vn.braronex.app.peep.api.entity.Comment;
import vn.braronex.app.peep.screen.comment.CommentChildFragment;
import vn.braronex.app.peep.screen.comment.CommentPresenter;
import vn.braronex.app.peep.screen.comment.ListCommentAdapter;

public final class CommentChildLoadAction implements Function0 {
    public final CommentChildFragment fragment;
    public final Comment comment;
    public final ListCommentAdapter.ViewHolder holder;
    @Override
    public final Object invoke() {
        CommentChildFragment fragment = this.fragment;
        Comment comment = this.comment;
        ListCommentAdapter.ViewHolder holder = this.holder;
        int zero = CommentChildFragment.ZERO;
        CommentPresenter commentPresenter = fragment.getPresenter();
        int chapterId = fragment.chapterId;
        int commentId = comment.id;
        // Both ids are read when the action runs, not when it is built, so the chapterId the
        // fragment holds at that moment is the one sent.
        AsyncRunner.addTo(AsyncRunner.subscribe(commentPresenter.repository.loadComment(chapterId, commentId), new ChapterClickAction(commentPresenter, holder, 5)), commentPresenter.disposables);
        return Unit.INSTANCE;
    }

    public CommentChildLoadAction(CommentChildFragment fragment, Comment comment, ListCommentAdapter.ViewHolder holder) {
        this.fragment = fragment;
        this.comment = comment;
        this.holder = holder;
    }
}
