/*
 * Supplies the two steps of a follow prompt for BranchChapterListFragment. Case 0 shows the follow
 * dialog for the fragment's twitterAccount and passes a case-1 FragmentLambda as one of its
 * callbacks. Case 1, or any other id, tells the fragment's BranchChapterPresenter that following
 * was confirmed.
 */
package app.jalletor.callbacks;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.dispatch2.DispatchLambda;
import app.mvp.BaseFragment;
import app.util.AppUtils;

import vn.braronex.app.peep.screen.story.jalletor.BranchChapterListFragment;
import vn.braronex.app.peep.screen.story.jalletor.BranchChapterPresenter;

public final class FragmentLambda implements Function0 {
    public final int caseId;
    public final BranchChapterListFragment fragment;

    public FragmentLambda(BranchChapterListFragment branchChapterListFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = branchChapterListFragment;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                {
                    BranchChapterListFragment fragment = this.fragment;
                    int defaultValue = BranchChapterListFragment.DEFAULT_VALUE;
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so case 0 must run while it is.
                    Context context = fragment.requireContext();
                    // Whatever the dialog helper returns is passed back as the result of invoke.
                    return AppUtils.showFollowTwitterDialog(context, fragment.twitterAccount, new DispatchLambda(fragment, 20), new FragmentLambda(fragment, 1));
                }
            default:
                {
                    BaseFragment fragment = this.fragment;
                    int defaultValue = BranchChapterListFragment.DEFAULT_VALUE;
                    ((BranchChapterPresenter) fragment.getPresenter()).onFollowConfirmed();
                    return Unit.INSTANCE;
                }
        }
    }
}
