/*
 * Binds a GenreFavouriteViewHolder to the genre layout, title text and selected-state image inside
 * one row view. No listeners are attached, so unbind only clears the three fields.
 */
package vn.braronex.app.peep.screen.userprofile.genrefavourite;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class GenreFavouriteViewHolder_ViewBinding implements Unbinder {
  public GenreFavouriteViewHolder target;

  @UiThread
  public GenreFavouriteViewHolder_ViewBinding(GenreFavouriteViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source row view, so each holder gets the views of its own row.
    target.vLayoutGenre = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rl_genre_selected, "field 'vLayoutGenre'"), R.id.rl_genre_selected, "field 'vLayoutGenre'", RelativeLayout.class);
    target.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_genre_title, "field 'vTitle'"), R.id.tv_genre_title, "field 'vTitle'", TextView.class);
    target.vImgSelected = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_selected, "field 'vImgSelected'"), R.id.iv_selected, "field 'vImgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy is taken before this.target is nulled; a second unbind then throws
    // IllegalStateException.
    GenreFavouriteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLayoutGenre = null;
    target.vTitle = null;
    target.vImgSelected = null;
  }
}
