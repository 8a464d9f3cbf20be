/*
 * No-argument callback on a reading-finish fragment. Kind 0 does nothing. Any other kind starts a
 * 100 ms RxJava timer that runs on the io scheduler and delivers on the Android main thread.
 */
package reader;

import java.util.concurrent.TimeUnit;

import app.prefs.ForwardingConsumer;

import kotlin.jvm.functions.Function0;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SubscribeAction implements Function0 {

    public final BaseReadingFinishFragment fragment;
    public final int kind;

    public SubscribeAction(BaseReadingFinishFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                // nothing to do for this kind
                break;
            default:
                // The subscription goes into the fragment's CompositeDisposable, so clearing or
                // disposing it cancels a tick that has not fired yet.
                CompositeDisposable disposables = fragment.disposables;
                Observable delayed = Observable.timer(100L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // The tick is handed to a ForwardingConsumer that wraps a
                // FragmentFeelingFocusHandler for this fragment with 2, together with 18.
                disposables.add(delayed.subscribe(new ForwardingConsumer(new FragmentFeelingFocusHandler(
                        fragment,
                        2), 18)));
                break;
        }
        return Unit.INSTANCE;
    }
}
