/*
 * Click handlers for the reading-finish activity, chosen by kind. Kind 0 forwards a tap to the
 * presenter's onMylistToggled. Any other kind tells the presenter the dialog was dismissed, then
 * replaces the activity's feedback dialog with a new full-screen one and shows it.
 */
package app.draralio;

import android.app.Dialog;
import android.view.View;

import app.chapter.ChapterDismissListener;
import app.choice.view.AppDialog;
import app.choice.view.FullScreenDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

public final class DraraLioDialogLambda implements Function1 {
    public final int kind;
    public final BranchReadingFinishActivity activity;

    public DraraLioDialogLambda(BranchReadingFinishActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    MvpActivity activity = this.activity;
                    View it = (View) arg;
                    int zero = BranchReadingFinishActivity.ZERO;
                    ((DraraLioView) activity.getPresenter()).onMylistToggled();
                    return Unit.INSTANCE;
                }
            default:
                {
                    BranchReadingFinishActivity activity = this.activity;
                    View it = (View) arg;
                    int zero = BranchReadingFinishActivity.ZERO;
                    activity.getPresenter().onDialogDismissed();
                    // Any open feedback dialog is dismissed before the field is overwritten, so
                    // only one remains on screen.
                    Dialog dialog = activity.feedbackDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    FullScreenDialog fullScreenDialog = new FullScreenDialog(activity, true, false, jp.peep.app.R.style.DialogFullScreen, false);
                    activity.feedbackDialog = fullScreenDialog;
                    // Both the dialog listener and the dismiss listener (ChapterDismissListener
                    // kind 1) hold the activity.
                    fullScreenDialog.listener = new FeedbackDialogListener(activity);
                    fullScreenDialog.setOnDismissListener(new ChapterDismissListener(activity, 1));
                    // The field is read back through its AppDialog type before show is called.
                    AppDialog feedbackDialog = activity.feedbackDialog;
                    if (feedbackDialog != null) {
                        feedbackDialog.show();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
