/*
 * Attaches the views of a horizontal ranking row to a TopPageHorizontalRankingViewHolder and later
 * detaches them. The constructor finds five views by id in the source view, casts each one to its
 * widget type and stores it on the holder. unbind clears the same five fields. Each instance binds
 * once, in its constructor, and can be unbound only once.
 */
package vn.braronex.app.peep.screen.toppage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import jp.peep.app.R;

public final class TopPageHorizontalRankingViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is caught.
   */
  public TopPageHorizontalRankingViewHolder target;

  @UiThread
  public TopPageHorizontalRankingViewHolder_ViewBinding(TopPageHorizontalRankingViewHolder target,
      View source) {
    this.target = target;

    // Each line passes the id and a description of the target field to both the lookup and the
    // cast. The class given to castView here must match the widget declared in the layout.
    target.vRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_root, "field 'vRoot'"), R.id.layout_root, "field 'vRoot'", ConstraintLayout.class);
    target.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'vTitle'"), R.id.tv_title, "field 'vTitle'", TextView.class);
    target.vStories = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_story, "field 'vStories'"), R.id.rv_story, "field 'vStories'", RecyclerView.class);
    target.vViewAll = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_view_all, "field 'vViewAll'"), R.id.iv_view_all, "field 'vViewAll'", ImageView.class);
    target.vBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_banner, "field 'vBanner'"), R.id.iv_banner, "field 'vBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopPageHorizontalRankingViewHolder target = this.target;
    // Copying target to a local first lets this.target be cleared before the fields are nulled. A
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRoot = null;
    target.vTitle = null;
    target.vStories = null;
    target.vViewAll = null;
    target.vBanner = null;
  }
}
