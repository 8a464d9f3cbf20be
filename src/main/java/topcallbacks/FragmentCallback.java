package topcallbacks;

import app.imageload.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment;

/**
 * Runs when an in-app message is shown on the novel top page: the action runs, then the view that
 * shows the message appears. Kind 0 is the card view, any other kind the image-only view.
 */
public final class FragmentCallback implements Function0<Unit> {
    public final Function0 action;
    public final NovelTopPageFragment fragment;
    public final int kind;

    public FragmentCallback(Function0 action, NovelTopPageFragment fragment, int kind) {
        this.action = action;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        action.invoke();
        switch (kind) {
            case 0:
                ViewUtils.setViewVisible(fragment.getFiamCardView());
                return Unit.INSTANCE;
            default:
                ViewUtils.setViewVisible(fragment.getFiamImageOnly());
                return Unit.INSTANCE;
        }
    }
}
