package app.callbacks2;

import app.mvp.BasePresenter;
import app.mvp.View2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment;
import vn.braronex.app.peep.screen.userprofile.devicechange.DeviceChangeActivity;

/**
 * No-argument callbacks whose body is picked by kind: 5 retries the device change sign-in, 2 ends
 * a presenter's loading once its request completes, and any other kind opens the novel top page's
 * bonus dialog.
 */
public final class ActivityCallbackListener implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public ActivityCallbackListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 5: {
                DeviceChangeActivity activity = (DeviceChangeActivity) target;
                activity.attemptLogin();
                return Unit.INSTANCE;
            }
            case 2: {
                BasePresenter presenter = (BasePresenter) target;
                View2 view = (View2) presenter.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
            default: {
                NovelTopPageFragment fragment = (NovelTopPageFragment) target;
                fragment.showBonusDialog();
                return Unit.INSTANCE;
            }
        }
    }
}
