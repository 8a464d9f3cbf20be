package app.draralio;

import app.choice.view.FullScreenDialog;
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

/**
 * The finish screen's feedback form: a sent text goes to the presenter, which posts it for the
 * chapter.
 */
public final class FeedbackDialogListener implements FullScreenDialog.Listener {

    public final BranchReadingFinishActivity activity;

    public FeedbackDialogListener(BranchReadingFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        ((DraraLioView) activity.getPresenter()).submitFeedback(text);
    }

    @Override
    public void onClose() {
    }
}
