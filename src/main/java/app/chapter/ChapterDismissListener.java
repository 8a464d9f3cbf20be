package app.chapter;

import android.content.DialogInterface;

import app.draralio.DraraLioView;
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

/**
 * Once the feedback form of the branch chat finish screen closes, the popup sequence goes on.
 */
public final class ChapterDismissListener implements DialogInterface.OnDismissListener {

    public final BranchReadingFinishActivity activity;
    public final int kind;

    public ChapterDismissListener(BranchReadingFinishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ((DraraLioView) activity.getPresenter()).onDialogDismissed();
    }
}
