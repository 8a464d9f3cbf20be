/*
 * Attaches ReadingStoryActivity's single VerticalViewPager field from the root view by id. On
 * unbind it drops the activity, nulls that field, and refuses a second unbind with
 * IllegalStateException.
 */
package vn.braronex.app.peep.screen.story;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.VerticalViewPager;

public final class ReadingStoryActivity_ViewBinding implements Unbinder {
    public ReadingStoryActivity target;

    @UiThread
    public ReadingStoryActivity_ViewBinding(ReadingStoryActivity target, View source) {
        this.target = target;

        // The id vp_tutorial_story must name a VerticalViewPager in the layout, because that class
        // is what the cast checks against.
        target.viewPager = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.vp_tutorial_story, "field 'viewPager'"), R.id.vp_tutorial_story, "field 'viewPager'", VerticalViewPager.class);
    }

    @Override
    public void unbind() {
        ReadingStoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
