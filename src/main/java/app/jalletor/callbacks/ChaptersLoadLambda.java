/*
 * Starts a story reload for StoryCoverPresenter2 when invoked, ignoring its argument. The
 * repository fetches the captured story, and a StoryResultHandler built with the same story and
 * flag and case 1 handles the result. The subscription is added to the presenter's disposables so
 * it is tracked with the presenter's other work.
 */
package app.jalletor.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.util.AsyncRunner;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;

public final class ChaptersLoadLambda implements Function1 {
    public final StoryCoverPresenter2 presenter;
    public final Story story;
    public final boolean flag;

    @Override
    public final Object invoke(Object obj) {
        StoryCoverPresenter2 presenter = this.presenter;
        Story story = this.story;
        boolean flag = this.flag;
        AsyncRunner.addTo(AsyncRunner.subscribeResult(presenter.repository.fetchStory(story), new StoryResultHandler(presenter, story, flag, 1)), presenter.disposables);
        return Unit.INSTANCE;
    }

    public ChaptersLoadLambda(StoryCoverPresenter2 storyCoverPresenter2, Story story, boolean flag) {
        this.presenter = storyCoverPresenter2;
        this.story = story;
        this.flag = flag;
    }
}
