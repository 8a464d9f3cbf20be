/*
 * Dismiss callback whose kind code, set at construction, decides how the stored target is cast and
 * what happens. Kind 1 asks a cover story fragment's presenter to scroll to the top, and kinds 0
 * and 2 do nothing. Any other value treats the target as a cover story dialog, marks it as not
 * showing and passes its result to the dialog's listener.
 */
package app.chapter.actions;

import android.content.DialogInterface;

import app.choice.view.CoverStoryDialog;
import app.mvp.BaseFragment;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Held as Object so one class can serve several owners. Its real type must match what the kind
     * expects, or the cast in onDismiss throws a ClassCastException.
     */
    public final Object target;

    public final int kind;

    public DialogDismissListener(Object thisRef, int kind) {
        this.kind = kind;
        this.target = thisRef;
    }

    @Override
// from: DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface p0) {

        switch (this.kind) {
            case 0:
                // Nothing to do when this dialog is dismissed.
                break;
            case 1:
                BaseFragment tmp1 = (CoverStoryFragment) this.target;

                ((StoryCoverPresenter) tmp1.getPresenter()).scrollToTop();
                break;
            case 2:
                // Nothing to do when this dialog is dismissed.
                break;
            default:
                // The showing flag is cleared before the listener runs, so the listener already
                // sees the dialog as hidden. A null listener only skips the report.
                CoverStoryDialog tmp7 = (CoverStoryDialog) this.target;

                tmp7.setShowing(false);
                CoverStoryDialog.CoverStoryDialogListener tmp11 = tmp7.listener;
                if (tmp11 != null) {
                    tmp11.onDialogDismissed(tmp7.result);
                }
        }
    }
}
