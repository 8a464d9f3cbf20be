package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import vn.braronex.app.peep.screen.toppage.TopPageView;

/**
 * Success callback holding a target and a value captured with it; kind picks the body. Kind 17: a
 * story tapped on a top page has been updated, so taps are accepted again and the story's detail
 * opens with the section (the value) it was tapped in.
 */
public final class CapturedPairLambda implements Function1<Object, Unit> {
    public final Object target;
    public final Object value;
    public final int kind;

    public CapturedPairLambda(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        switch (kind) {
            default: {
                TopPagePresenter presenter = (TopPagePresenter) target;
                presenter.setBusy(false);
                TopPageView view = (TopPageView) presenter.view;
                if (view != null) {
                    view.openStoryDetail((Story) result, (String) value);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
