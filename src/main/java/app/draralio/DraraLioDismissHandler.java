/*
 * Dialog-dismiss listener whose caseIndex decides how the untyped target is read. Case 0 treats it
 * as the reading-finish activity and tells its presenter that the dialog closed. Any other value
 * treats it as a LayoutViewNovel and resumes its auto-tap controller.
 */
package app.draralio;

import android.content.DialogInterface;

import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;
import vn.braronex.app.peep.view.LayoutViewNovel;

public final class DraraLioDismissHandler implements DialogInterface.OnDismissListener {
    public final int caseIndex;
    /**
     * Its runtime type must match caseIndex. A mismatch throws a ClassCastException on dismiss.
     */
    public final Object target;
    public DraraLioDismissHandler(Object param, int i) {
        caseIndex = i;
        target = param;
    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (caseIndex) {
            case 0:
                BranchReadingFinishActivity activity = (BranchReadingFinishActivity) target;
                int screenCode = BranchReadingFinishActivity.SCREEN_CODE;
                ((DraraLioView) activity.getPresenter()).onDialogDismissed();
                return;
            default:
                ((LayoutViewNovel) target).autoTapController.resume();
                return;
        }
    }
}
