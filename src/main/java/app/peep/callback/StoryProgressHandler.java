/*
 * Two callbacks for loading a story, chosen by type. Type 0 configures a ResultBuilder: on success
 * it runs StoryActionHandler type 0, which reloads the story, and on error it calls
 * StoryErrorLambda. Any other type takes each value as a progress count, passes it to the view as
 * a percentage, and tells the view loading has finished once the count reaches 50.
 */
package app.peep.callback;

import app.mvp.BasePresenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import errors.StoryErrorLambda;

import kotlin.Unit;

import app.result.ResultBuilder;

import vn.braronex.app.peep.api.entity.Story;

/**
 * Handles the story load result and its progress updates, selected by {@code type}.
 */
public final class StoryProgressHandler implements Function1 {
    /**
     * 0 sets up result callbacks. Any other value reports progress.
     */
    public final int type;
    public final StoryPresenter presenter;
    /**
     * The story handed to the reload on success and to onLoadingFinished when progress completes.
     */
    public final Story story;

    public StoryProgressHandler(StoryPresenter presenter, Story story, int type) {
        this.type = type;
        this.presenter = presenter;
        this.story = story;
    }

    @Override
    public final Object invoke(Object value) {
        switch (type) {
            case 0:
                {
                    StoryPresenter currentPresenter = this.presenter;
                    Story currentStory = story;
                    ResultBuilder builder = (ResultBuilder) value;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new StoryActionHandler(currentPresenter, currentStory, 0);
                    // Errors go to StoryErrorLambda with only the presenter, not the story.
                    builder.onError = new StoryErrorLambda(currentPresenter, 1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    BasePresenter currentPresenter = this.presenter;
                    Story currentStory = story;
                    // Reached for every type except 0. The value must be a Long count.
                    Long progress = (Long) value;
                    // progress runs up to 50; the story opens once it reaches 50
                    if (progress == null || progress.longValue() != 50L) {
                        StoryView view = (StoryView) currentPresenter.view;
                        if (view != null) {
                            // The count is scaled to a percentage of 50: for example, 25 gives 25
                            // * 100 / 50 = 50.
                            view.updateProgress((int) (progress * 100 / 50L));
                        }
                    } else {
                        StoryView view = (StoryView) currentPresenter.view;
                        if (view != null) {
                            // At 50 the view first gets 100, then onLoadingFinished with the
                            // captured story, in that order.
                            view.updateProgress((int) (progress * 100 / 50L));
                        }
                        StoryView finishedView = (StoryView) currentPresenter.view;
                        if (finishedView != null) {
                            finishedView.onLoadingFinished(currentStory);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
