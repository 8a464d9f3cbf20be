/*
 * Single-argument callback on a reading-finish fragment that ignores its argument. Kind 0 asks the
 * presenter for the star rating with the story's id. Any other kind passes the story itself to
 * onGoNextSeries.
 */
package reader;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;

public final class StoryClickAction implements Function1 {

    public final Story story;
    public final BaseReadingFinishFragment fragment;
    public final int kind;

    public StoryClickAction(BaseReadingFinishFragment fragment, Story story, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.story = story;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                ReadingFinishPresenter readingFinishPresenter = (ReadingFinishPresenter) fragment.getPresenter();
                // Without a story, -1 is passed as the id. Example: a null story gives
                // showStarRating(-1).
                int i = -1;
                if (story != null) {
                    i = story.id;
                }
                readingFinishPresenter.showStarRating(i);
                break;
            default:
                ((ReadingFinishPresenter) fragment.getPresenter()).onGoNextSeries(story);
                break;
        }
        return Unit.INSTANCE;
    }
}
