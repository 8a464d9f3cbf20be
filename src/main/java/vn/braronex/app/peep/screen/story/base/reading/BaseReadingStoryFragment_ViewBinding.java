/*
 * Binds one view on top of the parent's share-image bindings, which the super constructor sets
 * first; unbind clears it, then calls the parent's unbind.
 */
package vn.braronex.app.peep.screen.story.base.reading;

import android.view.View;

import androidx.annotation.UiThread;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public class BaseReadingStoryFragment_ViewBinding extends SuperBaseReadingStoryFragment_ViewBinding {
  public BaseReadingStoryFragment fragment;

  @UiThread
  public BaseReadingStoryFragment_ViewBinding(BaseReadingStoryFragment fragment, View source) {
    super(fragment, source);

    this.fragment = fragment;

    fragment.vDisableTouch = ButterKnifeUtils.findRequiredView(source, R.id.view_disable_touch, "field 'vDisableTouch'");
  }

  @Override
  public void unbind() {
    BaseReadingStoryFragment fragment = this.fragment;
    // A second unbind fails here, before super.unbind runs.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.vDisableTouch = null;

    super.unbind();
  }
}
