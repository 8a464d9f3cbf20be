/*
 * Binds the one container field of a WebToonFragmentViewHolder to fl_finish_container in a given
 * view. Unbind clears it, and a second unbind throws.
 */
package vn.braronex.app.peep.screen.story.webtoon;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class WebToonFragmentViewHolder_ViewBinding implements Unbinder {
  public WebToonFragmentViewHolder target;

  @UiThread
  public WebToonFragmentViewHolder_ViewBinding(WebToonFragmentViewHolder target, View source) {
    this.target = target;

    // The id is looked up in source with requireView, then cast to FrameLayout by
    // castRequiredView.
    target.vContainer = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.fl_finish_container, "field 'vContainer'"), R.id.fl_finish_container, "field 'vContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebToonFragmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContainer = null;
  }
}
