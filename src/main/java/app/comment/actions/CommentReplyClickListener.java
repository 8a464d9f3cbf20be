/*
 * Click listener for a comment's reply view. It stops the view taking further clicks, then passes
 * the comment, an action code and the holder to a three-argument callback.
 */
package app.comment.actions;

import android.view.View;

import kotlin.jvm.functions.Function3;

import vn.braronex.app.peep.api.entity.Comment;
import vn.braronex.app.peep.screen.comment.ListCommentAdapter;

/**
 * Sends a like tap to the callback: code 4 (remove like) when comment.isLiked is true, otherwise 3.
 */
public final class CommentReplyClickListener implements View.OnClickListener {
    public final ListCommentAdapter.ViewHolder holder;
    public final Comment comment;
    public final Function3 callback;

    @Override
    public final void onClick(View view) {
        ListCommentAdapter.ViewHolder holder = this.holder;
        Comment comment = this.comment;
        Function3 callback = this.callback;
        int holderType = ListCommentAdapter.ViewHolder.HOLDER_TYPE;
        // Clickability is turned off before the callback runs, so repeat taps on this view do not
        // reach the callback again. Nothing in this listener turns it back on.
        holder.getReplyView().setClickable(false);
        if (comment.isLiked) {
            callback.invoke(comment, 4, holder);
        } else {
            callback.invoke(comment, 3, holder);
        }
    }

    public CommentReplyClickListener(ListCommentAdapter.ViewHolder holder, Comment comment, Function3 callback) {
        this.holder = holder;
        this.comment = comment;
        this.callback = callback;
    }
}
