/*
 * Connects a StoriesRelatedTagActivity to six views inside a given root view, and later lets them
 * go. The constructor fills the activity's view fields by resource id and gives each one its type
 * through the helper's cast. unbind nulls those same six fields and drops the held target. It must
 * come after the constructor and may run only once.
 */
package vn.braronex.app.peep.screen.storiesrelatedtag;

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

public final class StoriesRelatedTagActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    public StoriesRelatedTagActivity target;

    @UiThread
    public StoriesRelatedTagActivity_ViewBinding(StoriesRelatedTagActivity target, View source) {
        this.target = target;

        // Each lookup passes the id and the field name to the helper, then casts to the field's
        // type. The id is written twice, and the class argument must match the layout's view at
        // that id.
        target.vStoryCover = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_story_cover, "field 'vStoryCover'"), R.id.img_story_cover, "field 'vStoryCover'", ImageView.class);
        target.vGenreTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_genre_title, "field 'vGenreTitle'"), R.id.tv_genre_title, "field 'vGenreTitle'", TextView.class);
        target.vStoriesList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_stories, "field 'vStoriesList'"), R.id.rv_stories, "field 'vStoriesList'", RecyclerView.class);
        target.blurView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.blur_view, "field 'blurView'"), R.id.blur_view, "field 'blurView'", BlurView.class);
        target.imgClose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_close, "field 'imgClose'"), R.id.img_close, "field 'imgClose'", ImageView.class);
        target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LoadingView.class);
    }

    @Override
    public void unbind() {
        StoriesRelatedTagActivity target = this.target;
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
