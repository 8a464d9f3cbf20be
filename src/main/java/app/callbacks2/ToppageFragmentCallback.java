package app.callbacks2;

import app.imageload.ViewUtils;
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment;

/**
 * Runs the action and then shows a badge. Kind 0 shows the primary badge, and any other kind shows
 * the secondary badge.
 */
public final class ToppageFragmentCallback implements dj.a_2 {
    public final int kind;
    public final dj.a_2 action;
    public final MangaTopPageFragment fragment;

    public ToppageFragmentCallback(dj.a_2 action, MangaTopPageFragment fragment, int kind) {
        this.kind = kind;
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                dj.a_2 action = this.action;
                MangaTopPageFragment fragment = this.fragment;
                // The action runs first, so the badge stays hidden if it throws.
                action.invoke();
                ViewUtils.show(fragment.getPrimaryBadge());
                return qi.x_2.a;
            }
            default: {
                dj.a_2 action = this.action;
                MangaTopPageFragment fragment = this.fragment;
                action.invoke();
                ViewUtils.show(fragment.getSecondaryBadge());
                return qi.x_2.a;
            }
        }
    }
}
