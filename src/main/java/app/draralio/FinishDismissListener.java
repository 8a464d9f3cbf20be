/*
 * Dismiss listener whose only effect is to throw a NullPointerException if it was built with a
 * null activity.
 */
package app.draralio;

import android.content.DialogInterface;

import java.util.Objects;

import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

public final class FinishDismissListener implements DialogInterface.OnDismissListener {

    public final BranchReadingFinishActivity activity;

    public FinishDismissListener(BranchReadingFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        BranchReadingFinishActivity activity2 = this.activity;
        int integer = BranchReadingFinishActivity.SCREEN_CODE;
        Objects.requireNonNull(activity2);
    }
}
