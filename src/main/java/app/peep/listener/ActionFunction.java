package app.peep.listener;

import java.util.concurrent.TimeUnit;

import app.prefs.ForwardingConsumer;

import app.common.ClickListener;

import vn.braronex.app.peep.screen.log.LogPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * No-argument callback working on a {@link LogPresenter}; the action is chosen by {@code kind}.
 */
public final class ActionFunction implements Function0 {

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
                CompositeDisposable disposables = presenter.disposables;
                // wait for the long animation time before running the callback on the main thread
                Observable timer = Observable.timer(presenter.context.getResources().getInteger(android.R.integer.config_longAnimTime), TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                ClickListener callback = new ClickListener(presenter, 14);
                // The subscription is added to presenter.disposables alongside the presenter's
                // other subscriptions.
                disposables.add(timer.subscribe(new ForwardingConsumer(callback, 5)));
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
        return Unit.INSTANCE;
    }
}
