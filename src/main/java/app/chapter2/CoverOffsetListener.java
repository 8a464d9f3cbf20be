/*
 * Forwards each app bar scroll offset to the cover fragment so it can update the header's
 * transparency as the bar collapses or expands.
 */
package app.chapter2;

import com.google.android.material.appbar.AppBarLayout;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;

public final class CoverOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CoverStoryFragment fragment;
    
    public CoverOffsetListener(CoverStoryFragment placeholder) {
        fragment = placeholder;
    }
    
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int placeholder = CoverStoryFragment.PLACEHOLDER;
        // The offset is passed through unchanged; updateHeaderAlpha does the mapping.
        this.fragment.updateHeaderAlpha(i);
    }
}
