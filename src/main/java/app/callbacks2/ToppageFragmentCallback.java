/*
 * Runs the given action, then shows a badge on the top page fragment. Kind 0 shows the primary
 * badge and any other kind shows the secondary one. The action runs first, so if it throws, the
 * badge stays as it was.
 */
package app.callbacks2;

import app.imageload.ViewUtils;
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToppageFragmentCallback implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MangaTopPageFragment fragment;

    public ToppageFragmentCallback(Function0 action, MangaTopPageFragment fragment, int kind) {
        this.kind = kind;
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function0 action = this.action;
                MangaTopPageFragment fragment = this.fragment;
                // The action is invoked without a null check in both branches.
                action.invoke();
                ViewUtils.show(fragment.getPrimaryBadge());
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = this.action;
                MangaTopPageFragment fragment = this.fragment;
                action.invoke();
                ViewUtils.show(fragment.getSecondaryBadge());
                return Unit.INSTANCE;
            }
        }
    }
}
