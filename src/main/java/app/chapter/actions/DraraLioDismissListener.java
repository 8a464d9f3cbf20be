/*
 * Dismiss listener for a reading-finish activity that tells the activity's presenter, through
 * FinishPresenterApi, that a dialog was dismissed. Kind 0 and every other kind value make the same
 * call, so the kind passed in does not change the outcome.
 */
package app.chapter.actions;

import android.content.DialogInterface;

import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;

public final class DraraLioDismissListener implements DialogInterface.OnDismissListener {

    public final BranchNovelReadingFinishActivity activity;

    public final int kind;

    public DraraLioDismissListener(BranchNovelReadingFinishActivity branchNovelReadingFinishActivity, int kind) {
        this.kind = kind;
        this.activity = branchNovelReadingFinishActivity;
    }

    @Override
// from: DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface p0) {

        switch (this.kind) {
            case 0:
                MvpActivity b = this.activity;

                // The presenter must implement FinishPresenterApi for this cast to succeed.
                FinishPresenterApi tmp6 = (FinishPresenterApi) b.getPresenter();

                tmp6.onDialogDismissed();
                break;
            default:
                MvpActivity b2 = this.activity;

                FinishPresenterApi tmp62 = (FinishPresenterApi) b2.getPresenter();

                tmp62.onDialogDismissed();
        }
    }
}
