/*
 * Click callbacks bound to a CoverStoryFragment, with the branch choosing the action. Branch 0
 * turns presenter refreshing on only while the cover pager is on its first page. Branch 1 builds
 * the fragment's full-screen dialog on first use and shows it. Any other branch asks the
 * presenter, treated as a StoryCoverView, to hide the keyboard.
 */
package app.chapter2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.choice.view.AppDialog;
import app.choice.view.FullScreenDialog;
import app.mvp.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;
import vn.braronex.app.peep.screen.story.cover.StoryCoverView;

public final class CoverStoryFragmentAction implements Function1 {
    public final int branch;
    public final CoverStoryFragment fragment;
    public CoverStoryFragmentAction(CoverStoryFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        int branch = this.branch;
        boolean refreshDefault = true;
        switch (branch) {
            case 0: {
                CoverStoryFragment fragment = this.fragment;
                View view = (View) p1;
                int placeholderValue = CoverStoryFragment.placeholder;
                // refreshDefault is always true here. Example: current item 0 passes true, while
                // page 1 or any later page passes false.
                fragment.getPresenter().setRefreshing(fragment.getCoverPager().getCurrentItem() != 0 ? false : refreshDefault);
                return Unit.INSTANCE;
            }
            case 1: {
                CoverStoryFragment fragment = this.fragment;
                View view = (View) p1;
                // The dialog is created lazily on first use
                if (fragment.extraDialog == null) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // The dialog is stored on the fragment, so later clicks reuse the same
                    // instance and its full-screen style.
                    fragment.extraDialog = new FullScreenDialog(context, jp.peep.app.R.style.DialogFullScreen);
                }
                Dialog dialog = fragment.extraDialog;
                // With refreshDefault true, this shows the dialog only when it is not already
                // showing, so repeated clicks do not call show on a visible dialog.
                if (dialog == null || !dialog.isShowing() ? true : !refreshDefault) {
                    AppDialog appDialog = fragment.extraDialog;
                    if (appDialog != null) {
                        appDialog.show();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                BaseFragment fragment = this.fragment;
                View view = (View) p1;
                int placeholderValue = CoverStoryFragment.placeholder;
                ((StoryCoverView) fragment.getPresenter()).hideKeyboard();
                return Unit.INSTANCE;
            }
        }
    }
}
