package reader;

import java.util.concurrent.TimeUnit;

import app.story.ErrorConsumer;

import dj.Function0;

import nh.CompositeDisposable;

import qi.Unit;

import rh.Functions;

import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;

/**
 * Kind 0 does nothing. Any other kind builds a timed stream from the value 100 in milliseconds and
 * subscribes the handler built with kind 2.
 */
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
                // The subscription is added to fragment.disposables, so its lifetime follows that
                // container.
                CompositeDisposable disposables = fragment.disposables;
                lh.m_2 delayed = lh.m_2.k(100L, TimeUnit.MILLISECONDS).i(hi.a_2.c).f(mh.a_2.a());
                disposables.a(delayed.g(new ErrorConsumer(new FragmentFeelingFocusHandler(
                        fragment,
                        2), 18), Functions.e, Functions.c, Functions.d));
                break;
        }
        return Unit.a;
    }
}
