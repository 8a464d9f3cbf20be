/*
 * Single-argument callbacks for the author presenter, with the behaviour chosen by an id fixed at
 * construction. Id 0 fills a result builder so that success goes to a DispatchLambda and errors go
 * to ActionCallback case 0. Any other id passes a received story to the author view's showLike.
 */
package app.author;

import app.dispatch2.DispatchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.mvp.BasePresenter;

import app.result.ResultBuilder;

import vn.braronex.app.peep.api.entity.Story;

public final class StoryLambda implements Function1 {
    public final int $r8$classId;
    public final AuthorPresenterImpl presenter;

    public StoryLambda(AuthorPresenterImpl presenter, int classId) {
        $r8$classId = classId;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        switch ($r8$classId) {
            case 0:
                {
                    AuthorPresenterImpl owner = presenter;
                    ResultBuilder builder = (ResultBuilder) arg;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // Both handlers hold the same presenter, so the error path can reset that
                    // presenter's pageLoading and reloadPending fields.
                    builder.onSuccess = new DispatchLambda(owner, 4);
                    builder.onError = new ActionCallback(owner, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    BasePresenter owner = presenter;
                    Story story = (Story) arg;
                    Intrinsics.checkNotNullParameter(story, "it");
                    AuthorView view = (AuthorView) owner.view;
                    if (view != null) {
                        view.showLike(story);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
