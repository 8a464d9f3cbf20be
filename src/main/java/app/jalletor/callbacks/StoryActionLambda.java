/*
 * Builds and runs the callbacks for loading one story in a StoryListPresenter. Kind 0 configures a
 * ResultBuilder so that success re-enters this class as kind 1 and completion runs a
 * DeferredViewAction. Kind 1, like any kind other than 0, passes the received Story to the view's
 * showStory when a view is attached.
 */
package app.jalletor.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.DeferredViewAction;
import kotlin.Unit;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.Story;
import app.storylist.StoryListPresenter;
import app.storylist.StoryListView;

public final class StoryActionLambda implements Function1 {
    // selects which callback invoke() runs
    public final int kind;
    public final StoryListPresenter presenter;

    public StoryActionLambda(StoryListPresenter storyListPresenter, int i) {
        this.kind = i;
        this.presenter = storyListPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                final ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                final StoryListPresenter storyListPresenter = this.presenter;
                // A new instance is created for each configured builder, so builders share only
                // the presenter.
                result.onSuccess = new StoryActionLambda(storyListPresenter, 1);
                result.onComplete = new DeferredViewAction(storyListPresenter, 9);
                return Unit.INSTANCE;
            default:
                Story it = (Story) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                StoryListView requireView = (StoryListView) this.presenter.view;
                if (requireView != null) {
                    requireView.showStory(it);
                }
                return Unit.INSTANCE;
        }
    }
}
