/*
 * Touch listener that passes the comment, code 5 and the holder to the callback for each touch
 * event, whatever the event's action.
 */
package app.comment.actions;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function3;

import vn.braronex.app.peep.api.entity.Comment;
import vn.braronex.app.peep.screen.comment.ListCommentAdapter;

public final class CommentTouchStartListener implements View.OnTouchListener {
    public final Function3 callback;
    public final Comment comment;
    public final ListCommentAdapter.ViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Function3 callback = this.callback;
        Comment comment = this.comment;
        ListCommentAdapter.ViewHolder holder = this.holder;
        int holderType = ListCommentAdapter.ViewHolder.HOLDER_TYPE;
        callback.invoke(comment, 5, holder);
        // Returning false leaves the event unconsumed, so the view's own click and touch handling
        // still run after the callback.
        return false;
    }

    public CommentTouchStartListener(Function3 callback, Comment comment, ListCommentAdapter.ViewHolder holder) {
        this.callback = callback;
        this.comment = comment;
        this.holder = holder;
    }
}
