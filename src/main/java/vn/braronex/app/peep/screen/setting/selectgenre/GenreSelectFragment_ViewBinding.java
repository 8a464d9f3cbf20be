/*
 * Wires a GenreSelectFragment to the views of its inflated layout and later releases them. The
 * constructor finds four views under source by id. It casts each one to the widget type of its
 * field and stores it on the target. unbind reverses this by nulling those fields and dropping the
 * target. So the constructor must run before unbind, and unbind can succeed only once per
 * instance.
 */
package vn.braronex.app.peep.screen.setting.selectgenre;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.loading.LoadingView;

public final class GenreSelectFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs and is null afterwards, which is how a repeated
   * unbind is detected.
   */
  public GenreSelectFragment target;

  @UiThread
  public GenreSelectFragment_ViewBinding(GenreSelectFragment target, View source) {
    this.target = target;

    target.vSkip = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.cl_skip,
        "field 'vSkip'"), R.id.cl_skip, "field 'vSkip'", ConstraintLayout.class);
    target.vGenreTitle = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.tv_setting_genre,
        "field 'vGenreTitle'"), R.id.tv_setting_genre, "field 'vGenreTitle'", TextView.class);
    target.vGenres = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.rv_genres,
        "field 'vGenres'"), R.id.rv_genres, "field 'vGenres'", RecyclerView.class);
    target.vLoading = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.v_loading,
        "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    GenreSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSkip = null;
    target.vGenreTitle = null;
    target.vGenres = null;
    target.vLoading = null;
  }
}
