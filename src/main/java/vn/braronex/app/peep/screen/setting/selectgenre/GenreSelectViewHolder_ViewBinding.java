/*
 * Binds the two views of one genre list item, its background image and its title text, into a
 * GenreSelectViewHolder and clears them again. The constructor stores each view found under source
 * by id, and unbind nulls both fields and the target.
 */
package vn.braronex.app.peep.screen.setting.selectgenre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class GenreSelectViewHolder_ViewBinding implements Unbinder {
  public GenreSelectViewHolder target;

  @UiThread
  public GenreSelectViewHolder_ViewBinding(GenreSelectViewHolder target, View source) {
    this.target = target;

    target.vGenreBackground = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.iv_genre_select,
        "field 'vGenreBackground'"), R.id.iv_genre_select, "field 'vGenreBackground'", ImageView.class);
    target.vGenreTitle = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.tv_genre_title,
        "field 'vGenreTitle'"), R.id.tv_genre_title, "field 'vGenreTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GenreSelectViewHolder target = this.target;
    // A second unbind finds target already null and throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vGenreBackground = null;
    target.vGenreTitle = null;
  }
}
