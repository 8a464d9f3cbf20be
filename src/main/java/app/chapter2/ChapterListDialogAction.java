/*
 * Two no-argument presenter callbacks for a ChapterListFragment, chosen by mode. Mode 0 calls
 * onRetry and any other mode calls onDismiss, and both return Unit. ChapterListAction builds mode
 * 0 as one of its dialog callbacks.
 */
package app.chapter2;

import vn.braronex.app.peep.screen.story.cover.ChapterListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChapterListDialogAction implements Function0 {
    
    public final int mode;
    
    public final ChapterListFragment fragment;
    
    public ChapterListDialogAction(ChapterListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                ChapterListFragment fragment = this.fragment;
                int defaultInt = ChapterListFragment.DEFAULT_INT;
                // getPresenter is cast to ChapterListPresenter, so a presenter of any other type
                // throws ClassCastException here.
                final ChapterListPresenter presenter = (ChapterListPresenter)fragment.getPresenter();
                presenter.onRetry();
                return Unit.INSTANCE;
            default:
                ChapterListFragment fragment2 = this.fragment;
                int defaultInt2 = ChapterListFragment.DEFAULT_INT;
                final ChapterListPresenter presenter2 = (ChapterListPresenter)fragment2.getPresenter();
                presenter2.onDismiss();
                return Unit.INSTANCE;
        }
    }
}
