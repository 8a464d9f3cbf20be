package app.chapter.actions;

import app.choice.view.FullScreenDialog;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

/**
 * The branch novel finish screen's feedback form: a sent text goes to the presenter, which posts
 * it for the chapter.
 */
public final class FeedbackCallback implements FullScreenDialog.Listener {

    public final BranchNovelReadingFinishActivity activity;

    public FeedbackCallback(BranchNovelReadingFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        activity.getPresenter().submitComment(text);
    }

    @Override
    public void onClose() {
    }
}
