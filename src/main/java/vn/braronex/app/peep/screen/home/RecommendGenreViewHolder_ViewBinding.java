/*
 * Binds a RecommendGenreViewHolder's title text, nested story RecyclerView and view-all image from
 * its item view, and clears them on unbind. There are no listeners to manage, so besides the
 * holder's fields the only state is the target reference, which guards against unbinding twice.
 */
package vn.braronex.app.peep.screen.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class RecommendGenreViewHolder_ViewBinding implements Unbinder {
  public RecommendGenreViewHolder target;

  @UiThread
  public RecommendGenreViewHolder_ViewBinding(RecommendGenreViewHolder target, View source) {
    this.target = target;

    // Each castView call repeats the id and the description, so the lookup and the cast refer to
    // the same view.
    target.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'vTitle'"), R.id.tv_title, "field 'vTitle'", TextView.class);
    target.vStories = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_story, "field 'vStories'"), R.id.rv_story, "field 'vStories'", RecyclerView.class);
    target.vViewAll = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_view_all, "field 'vViewAll'"), R.id.iv_view_all, "field 'vViewAll'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendGenreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vStories = null;
    target.vViewAll = null;
  }
}
