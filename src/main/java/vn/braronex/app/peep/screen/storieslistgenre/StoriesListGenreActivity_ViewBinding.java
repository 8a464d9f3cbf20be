/*
 * Binds the genre story-list screen's views into a StoriesListGenreActivity: a cover image, the
 * genre title, the RecyclerView of stories, a BlurView, a close image and a loading view. Each
 * view is found under source with findRequired and cast to the type of its field. No listeners are
 * attached, so unbind only has to drop the target and null the six fields. The constructor is
 * marked @UiThread and must finish before unbind, which can succeed only once.
 */
package vn.braronex.app.peep.screen.storieslistgenre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import eightbitlab.com.blurview.BlurView;

import jp.peep.app.R;

import vn.braronex.app.peep.view.loading.LoadingView;

public final class StoriesListGenreActivity_ViewBinding implements Unbinder {
  public StoriesListGenreActivity target;

  @UiThread
  public StoriesListGenreActivity_ViewBinding(StoriesListGenreActivity target, View source) {
    this.target = target;

    target.vStoryCover = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.img_story_cover,
        "field 'vStoryCover'"), R.id.img_story_cover, "field 'vStoryCover'", ImageView.class);
    target.vGenreTitle = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.tv_genre_title,
        "field 'vGenreTitle'"), R.id.tv_genre_title, "field 'vGenreTitle'", TextView.class);
    target.vStoriesList = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.rv_stories,
        "field 'vStoriesList'"), R.id.rv_stories, "field 'vStoriesList'", RecyclerView.class);
    target.blurView = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.blur_view,
        "field 'blurView'"), R.id.blur_view, "field 'blurView'", BlurView.class);
    target.imgClose = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.img_close,
        "field 'imgClose'"), R.id.img_close, "field 'imgClose'", ImageView.class);
    target.vLoading = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.v_loading,
        "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing this.target lets the fields still be nulled after
    // the binding marks itself cleared, and any later unbind then throws.
    StoriesListGenreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStoryCover = null;
    target.vGenreTitle = null;
    target.vStoriesList = null;
    target.blurView = null;
    target.imgClose = null;
    target.vLoading = null;
  }
}
