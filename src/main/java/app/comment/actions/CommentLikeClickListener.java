package app.comment.actions;

import android.view.View;

import kotlin.jvm.functions.Function3;

import vn.braronex.app.peep.api.entity.Comment;
import vn.braronex.app.peep.screen.comment.ListCommentAdapter;

/**
 * Turns a menu tap into an action code for the callback: 1 (delete) on one's own comment, 2 when the
 * comment is not yet liked.
 */
public final class CommentLikeClickListener implements View.OnClickListener {
    public final Comment comment;
    public final Function3 callback;
    public final ListCommentAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        Comment comment = this.comment;
        Function3 callback = this.callback;
        ListCommentAdapter.ViewHolder holder = this.holder;
        int holderType = ListCommentAdapter.ViewHolder.HOLDER_TYPE;
        if (comment.author.isMyself) {
            callback.invoke(comment, 1, holder);
        } else if (!comment.isLiked) {
            callback.invoke(comment, 2, holder);
        }
    }

    public CommentLikeClickListener(Comment comment, Function3 callback, ListCommentAdapter.ViewHolder holder) {
        this.comment = comment;
        this.callback = callback;
        this.holder = holder;
    }
}
