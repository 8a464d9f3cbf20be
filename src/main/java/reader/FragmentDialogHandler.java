/*
 * Click handlers for a BaseReadingFinishFragment, selected by a kind fixed at construction. Kinds
 * 0 and 1 forward to the ReadingFinishPresenter's follow and more actions. Any other kind opens a
 * full-screen choice dialog. It stores the dialog in the fragment's choiceDialog field, where
 * other handlers can reach it, and attaches a PreferenceStore built from the fragment as the
 * dialog's listener.
 */
package reader;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import app.choice.view.FullScreenDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;

public final class FragmentDialogHandler implements Function1 {
    public final int kind;
    public final BaseReadingFinishFragment fragment;

    public FragmentDialogHandler(BaseReadingFinishFragment baseReadingFinishFragment, int kind) {
        this.kind = kind;
        this.fragment = baseReadingFinishFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                int defaultIndex = BaseReadingFinishFragment.DEFAULT_INDEX;
                ((ReadingFinishPresenter) this.fragment.getPresenter()).onFollowClick();
                break;
            }
            case 1: {
                View view = (View) obj;
                int defaultIndex = BaseReadingFinishFragment.DEFAULT_INDEX;
                ((ReadingFinishPresenter) this.fragment.getPresenter()).onMoreClick();
                break;
            }
            default: {
                View view = (View) obj;
                BaseReadingFinishFragment baseReadingFinishFragment = this.fragment;
                // Replace any previous dialog with a new one
                Dialog dialog = baseReadingFinishFragment.choiceDialog;
                // The old dialog is dismissed before its reference is overwritten, so this path
                // leaves at most one choice dialog showing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // requireContext throws when the fragment is not attached, so this branch has to
                // run while the fragment is attached.
                Context requireContext = baseReadingFinishFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                FullScreenDialog fullScreenDialog = new FullScreenDialog(requireContext, false, false, jp.peep.app.R.style.DialogFullScreen, true);
                baseReadingFinishFragment.choiceDialog = fullScreenDialog;
                // The listener is set before show(), so it is in place once the dialog is visible.
                fullScreenDialog.listener = new PreferenceStore(baseReadingFinishFragment);
                fullScreenDialog.show();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
