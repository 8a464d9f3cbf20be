package app.peep.listener;

import java.util.concurrent.TimeUnit;

import app.prefs.ObserverAction;

import ui.ClickListener;

import vn.braronex.app.peep.screen.log.LogPresenter;

/**
 * No-argument callback working on a {@link LogPresenter}; the action is chosen by {@code kind}.
 */
public final class ActionFunction implements dj.a_2 {

    public final LogPresenter presenter;
    public final int kind;

    /**
     * @param presenter presenter the chosen action works on
     * @param kind selects the action
     */
    public ActionFunction(LogPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // Kind 0 schedules delayed work. Any other kind only hides the history view's loading
        // indicator.
        switch (kind) {
            case 0: {
                nh.b_2 disposables = presenter.disposables;
                // wait for the long animation time before running the callback on the main thread
                lh.m_2 timer = lh.m_2.k(presenter.context.getResources().getInteger(android.R.integer.config_longAnimTime), TimeUnit.MILLISECONDS)
                        .i(hi.a_2.c)
                        .f(mh.a_2.a());
                ClickListener callback = new ClickListener(presenter, 14);
                // The subscription is added to presenter.disposables alongside the presenter's
                // other subscriptions.
                disposables.a(timer.g(new ObserverAction(callback, 5), rh.a_2.e, rh.a_2.c, rh.a_2.d));
                break;
            }
            default: {
                HistoryView view = (HistoryView) presenter.view;
                // presenter.view may be null; in that case nothing is hidden.
                if (view != null) {
                    view.hideLoading();
                }
            }
        }
        return qi.x_2.a;
    }
}
