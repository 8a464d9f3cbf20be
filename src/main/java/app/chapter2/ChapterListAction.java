/*
 * Packs two no-argument callbacks for a ChapterListFragment, chosen by the mode given at
 * construction. Mode 0 opens a dialog through AppUtils with the fragment's pending text. That
 * dialog gets a ClickActionRunner (code 16) and a ChapterListDialogAction in mode 0 as its
 * callbacks. Any other mode asks the fragment's presenter to retry and closes the primary dialog
 * if it is open.
 */
package app.chapter2;

import android.content.Context;

import vn.braronex.app.peep.screen.story.cover.ChapterListFragment;
import app.util.AppUtils;
import app.dispatch2.ClickActionRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterListAction implements Function0 {
    
    public final int mode;
    
    public final ChapterListFragment fragment;
    
    public ChapterListAction(ChapterListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so modes 1, 2 or -1 all take the default branch.
        int mode = this.mode;
        switch (mode) {
            case 0:
                ChapterListFragment fragment = this.fragment;
                int defaultInt = ChapterListFragment.DEFAULT_INT;
                // requireContext throws when the fragment is not attached, so mode 0 must run
                // while the fragment has a context.
                final Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                final String pendingText = fragment.pendingText;
                final ClickActionRunner clickActionRunner = new ClickActionRunner(fragment, 16);
                final ChapterListDialogAction chapterListDialogAction = new ChapterListDialogAction(fragment, 0);
                // This mode returns whatever the dialog helper returns rather than Unit.INSTANCE,
                // so callers cannot assume Unit from it.
                return AppUtils.showFollowTwitterDialog(requireContext, pendingText,
                        clickActionRunner, chapterListDialogAction);
            default:
                ChapterListFragment fragment2 = this.fragment;
                int defaultInt2 = ChapterListFragment.DEFAULT_INT;
                final ChapterListPresenter presenter = (ChapterListPresenter)fragment2.getPresenter();
                presenter.onRetry();
                // The isShowing guard means dismiss is only called on a dialog that is on screen.
                if (fragment2.getPrimaryDialog().isShowing()) {
                    fragment2.getPrimaryDialog().dismiss();
                }
                final ChapterListPresenter presenter2 = (ChapterListPresenter)fragment2.getPresenter();
                presenter2.onRetry();
                return Unit.INSTANCE;
        }
    }
}
