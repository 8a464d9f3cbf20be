package stories;

import app.peep.callback.StoryPresenter;
import app.peep.callback.StoryView;
import app.result.ResultBuilder;

import errors.StoryErrorLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.Story;

/**
 * Configures the request that loads a story for the story loading screen: the loaded story is
 * opened, a failure goes to StoryErrorLambda. kind is kept for the callers' index form.
 */
public final class StoryLambda implements Function1<Object, Unit> {
    public final StoryPresenter presenter;
    public final int kind;

    public StoryLambda(StoryPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        ResultBuilder builder = (ResultBuilder) value;
        Intrinsics.checkNotNullParameter(builder, "$this$result");
        StoryPresenter owner = presenter;
        builder.onSuccess = new Function1<Object, Object>() {
            @Override
            public Object invoke(Object story) {
                StoryView view = owner.view;
                if (view != null) {
                    view.onLoadingFinished((Story) story);
                }
                return Unit.INSTANCE;
            }
        };
        builder.onError = new StoryErrorLambda(owner, 1);
        return Unit.INSTANCE;
    }
}
