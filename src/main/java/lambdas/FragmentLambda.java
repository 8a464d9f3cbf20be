package lambdas;

import app.imageload.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment;

/**
 * Runs when an in-app message with a video is shown on the novel top page: the action runs before
 * the video view appears, so it still sees the view hidden.
 */
public final class FragmentLambda implements Function0<Unit> {
    public final Function0 action;
    public final NovelTopPageFragment fragment;
    public final int kind;

    public FragmentLambda(Function0 action, NovelTopPageFragment fragment, int kind) {
        this.action = action;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        action.invoke();
        ViewUtils.setViewVisible(fragment.getFiamVideo());
        return Unit.INSTANCE;
    }
}
