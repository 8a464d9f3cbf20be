/*
 * Passes a click on a comment history row to a three-argument callback, handing it the comment,
 * the constant 0 and the row's view holder.
 */
package app.listener2;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function3;

import vn.braronex.app.peep.api.entity.Comment;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryAdapter;

public final class MultiArgClickListener implements View.OnClickListener {

	public final int kind;

	public final Object target;

	public final Object comment;

	public final Object holder;

	public MultiArgClickListener(Object target, Object comment, Object holder, int kind) {
		this.kind = kind;
		this.target = target;
		this.comment = comment;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		// Only the default branch exists, so every kind takes the same path; target, comment and
		// holder must be a Function3, a Comment and a CommentViewHolder.
		switch (kind) {
			default: {
				Function3 threeArgLambda = (Function3) target;
				Comment comment = (Comment) this.comment;
				CommentHistoryAdapter.CommentViewHolder viewHolder = (CommentHistoryAdapter.CommentViewHolder) holder;
				int i = CommentHistoryAdapter.CommentViewHolder.CLASS_INIT;
				threeArgLambda.invoke(comment, 0, viewHolder);
				break;
			}
		}
	}
}
