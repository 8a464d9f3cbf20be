/*
 * Handles feedback actions on the reading-finish screen: id 0 passes a feedback click to the
 * presenter, and any other id opens the feedback dialog. Opening tells the presenter first. It
 * then replaces whatever dialog activity.feedbackDialog holds with a new FullScreenDialog that
 * reports through FeedbackCallback and notifies DialogDismissListener when dismissed.
 */
package app.chapter.actions;

import android.app.Dialog;

import app.choice.view.AppDialog;
import app.choice.view.FullScreenDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

public final class FinishDialogOpener implements Function1 {
    public final int id;
    public final BranchNovelReadingFinishActivity activity;

    public FinishDialogOpener(BranchNovelReadingFinishActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.id) {
            case 0:
                {
                    MvpActivity activity = this.activity;
                    ((ReadingFinishPresenter) activity.getPresenter()).onFeedbackClick();
                    return Unit.INSTANCE;
                }
            default:
                {
                    BranchNovelReadingFinishActivity activity = this.activity;
                    activity.getPresenter().onFeedbackDialogOpen();
                    // Replace any open dialog with a new full-screen one
                    Dialog dialog = activity.feedbackDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    FullScreenDialog fullScreenDialog = new FullScreenDialog(activity, true, true, jp.peep.app.R.style.DialogFullScreen, false);
                    // The field is set before the listeners are attached and before show, so the
                    // next open finds this instance and dismisses it.
                    activity.feedbackDialog = fullScreenDialog;
                    fullScreenDialog.listener = new FeedbackCallback(activity);
                    fullScreenDialog.setOnDismissListener(new DialogDismissListener(activity, 0));
                    // The dialog is read back from the field and null-checked before it is shown.
                    AppDialog shown = activity.feedbackDialog;
                    if (shown != null) {
                        shown.show();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
