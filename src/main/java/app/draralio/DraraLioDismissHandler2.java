/*
 * Dialog-dismiss listener bound to the reading-finish activity. Case 0 only null-checks the
 * activity and notifies nobody. Every other caseIndex forwards the dismissal to the presenter's
 * onDialogDismissed.
 */
package app.draralio;

import android.content.DialogInterface;

import java.util.Objects;

import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

public final class DraraLioDismissHandler2 implements DialogInterface.OnDismissListener {

    public final int caseIndex;
    public final BranchReadingFinishActivity activity;

    public DraraLioDismissHandler2(BranchReadingFinishActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.caseIndex) {
            case 0:
                BranchReadingFinishActivity activity2 = this.activity;
                int integer = BranchReadingFinishActivity.SCREEN_CODE;
                // Throws a NullPointerException if the listener was built with a null activity.
                // Otherwise the dismissal has no effect.
                Objects.requireNonNull(activity2);
                return;
            default:
                BranchReadingFinishActivity activity3 = this.activity;
                int integer2 = BranchReadingFinishActivity.SCREEN_CODE;
                ((DraraLioView) activity3.getPresenter()).onDialogDismissed();
                return;
        }
    }
}
