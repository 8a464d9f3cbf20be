/*
 * Connects a TopPageLinkAreaViewHolder to the three views of its link-area layout: a
 * RelativeLayout root, a title TextView and a FlowLayout. The constructor looks each one up by id
 * in the source view and casts it. unbind nulls the same three fields. A second unbind throws.
 */
package vn.braronex.app.peep.screen.toppage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.nex3z.flowlayout.FlowLayout;

import jp.peep.app.R;

public final class TopPageLinkAreaViewHolder_ViewBinding implements Unbinder {
  public TopPageLinkAreaViewHolder target;

  @UiThread
  public TopPageLinkAreaViewHolder_ViewBinding(TopPageLinkAreaViewHolder target, View source) {
    this.target = target;

    target.vRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_root, "field 'vRoot'"), R.id.layout_root, "field 'vRoot'", RelativeLayout.class);
    target.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'vTitle'"), R.id.tv_title, "field 'vTitle'", TextView.class);
    // The flow container is a FlowLayout from the com.nex3z library, so the cast target is that
    // class rather than a platform widget.
    target.vLayoutFlow = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_flow, "field 'vLayoutFlow'"), R.id.layout_flow, "field 'vLayoutFlow'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    TopPageLinkAreaViewHolder target = this.target;
    // target being null means unbind already ran, so a repeat call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRoot = null;
    target.vTitle = null;
    target.vLayoutFlow = null;
  }
}
