/*
 * Binds the background image, the ScalableImageView and the loading view of a
 * WebToonImageViewHolder from a given view by id. Unbind nulls all three fields. The constructor
 * must run before unbind, and only one unbind is allowed.
 */
package vn.braronex.app.peep.screen.story.webtoon;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.ScalableImageView;

public final class WebToonImageViewHolder_ViewBinding implements Unbinder {
  public WebToonImageViewHolder target;

  @UiThread
  public WebToonImageViewHolder_ViewBinding(WebToonImageViewHolder target, View source) {
    this.target = target;

    target.vImageBackground = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.image_background, "field 'vImageBackground'"), R.id.image_background, "field 'vImageBackground'", ImageView.class);
    // This field's type is the view package's ScalableImageView rather than a plain ImageView, and
    // castRequiredView is given that class.
    target.vImage = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.iv_image, "field 'vImage'"), R.id.iv_image, "field 'vImage'", ScalableImageView.class);
    // vLoading is taken straight from requireView with no cast, so the type of v_loading is not
    // checked here.
    target.vLoading = ButterKnifeUtils.requireView(source, R.id.v_loading, "field 'vLoading'");
  }

  @Override
  public void unbind() {
    WebToonImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImageBackground = null;
    target.vImage = null;
    target.vLoading = null;
  }
}
