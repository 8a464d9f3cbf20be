/*
 * Function0 callback tied to a ChapterListFragment, whose mode field picks the action. Mode 0
 * shows a one-button confirmation dialog and passes a new mode-1 instance of this class to it. Any
 * other mode calls the presenter's onConfirm.
 */
package app.chapter2;

import android.content.Context;

import app.mvp.BaseFragment;

import app.provider.ServiceFactory;

import app.util.AppUtils;

import jp.peep.app.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.screen.story.cover.ChapterListFragment;

public final class BonusDialogAction implements Function0<Object> {
    public final int mode;
    public final ChapterListFragment fragment;

    public BonusDialogAction(ChapterListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        switch (mode) {
            // Shows the dialog telling that the Twitter bonus was received.
            case 0: {
                ChapterListFragment this$0 = fragment;
                {
                    Context it = this$0.requireContext();
                    // requireContext throws when the fragment is not attached, so the dialog can
                    // only be built while attached.
                    Intrinsics.checkNotNullExpressionValue(it, "requireContext(...)");
                    String message = this$0.getString(R.string.msg_get_bonus_by_follow_or_view_twitter_success);
                    String okTitle = this$0.getString(R.string.close);
                    Intrinsics.checkNotNullExpressionValue(okTitle, "getString(...)");
                    // The result of showConfirmationDialog is returned as is, which is why invoke
                    // returns Object rather than Unit. The trailing integer is passed through
                    // unchanged.
                    return AppUtils.showConfirmationDialog(it, message, null, okTitle,
                            false, null, false, false, null, ServiceFactory.SUCCESS,
                            new BonusDialogAction(this$0, 1), null, 0, false, null, null, null, null, false, 522740);
                }
            }
            default: {
                // The presenter is cast to ChapterListPresenter2, so a fragment holding another
                // presenter type fails here with ClassCastException.
                BaseFragment this$0 = fragment;
                {
                    ((ChapterListPresenter2) this$0.getPresenter()).onConfirm();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
