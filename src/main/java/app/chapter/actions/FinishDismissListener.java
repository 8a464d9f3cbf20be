/*
 * Dismiss listener whose kind code picks the target's type. Kind 0 treats the target as a
 * reading-finish activity and reports the dismissal to its presenter. Any other kind treats it as
 * a novel layout view and stops its auto-tap controller.
 */
package app.chapter.actions;

import android.content.DialogInterface;

import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;
import vn.braronex.app.peep.view.LayoutViewNovel;

public final class FinishDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    /**
     * Held as Object, so its real type must match what the kind expects.
     */
    public final Object target;

    public FinishDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
// from: DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface p0) {

        switch (this.kind) {
            case 0:
                MvpActivity tmp4 = (BranchNovelReadingFinishActivity) this.target;

                FinishPresenterApi tmp6 = (FinishPresenterApi) tmp4.getPresenter();

                tmp6.onDialogDismissed();
                break;
            default:
                ((LayoutViewNovel) this.target).autoTapController.stop();
        }
    }
}
