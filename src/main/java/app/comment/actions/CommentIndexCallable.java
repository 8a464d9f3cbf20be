/*
 * Callable that calls removeCommentsOfOtherChapter(position) on the comment presenter's view. It
 * returns Unit when a view is attached and null when none is.
 */
package app.comment.actions;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.mvp.BasePresenter;

import vn.braronex.app.peep.screen.comment.CommentPresenter;
import vn.braronex.app.peep.screen.comment.CommentView;

public final class CommentIndexCallable implements Callable {
    public final CommentPresenter presenter;
    public final int position;

    @Override
    public final Object call() {
        BasePresenter basePresenter = presenter;
        int position = this.position;
        CommentView commentView = (CommentView) basePresenter.view;
        Unit result;
        if (commentView != null) {
            commentView.removeCommentsOfOtherChapter(position);
            result = Unit.INSTANCE;
        } else {
            // A null return separates the no-view case, where nothing was removed, from a
            // completed call.
            result = null;
        }
        return result;
    }

    public CommentIndexCallable(CommentPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }
}
