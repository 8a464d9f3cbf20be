/*
 * Binds the views of the thumbnail list screen into the fields of a ThumbnailListActivity, and
 * clears those fields again. The constructor finds each view by its resource id under the source
 * view. It casts every view except vLoading to the type its field declares, then stores it on the
 * activity. unbind nulls the same fields, so the constructor must run before the activity reads
 * them, and unbind may run only once per binding.
 */
package vn.braronex.app.peep.screen.thumbnaillist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.nex3z.flowlayout.FlowLayout;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class ThumbnailListActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, and that null is how a
   * repeated unbind call is detected.
   */
  public ThumbnailListActivity target;

  @UiThread
  public ThumbnailListActivity_ViewBinding(ThumbnailListActivity target, View source) {
    this.target = target;

    // Each line passes the id and a text naming the target field to both the lookup and the cast,
    // then stores the result in that field of the activity.
    target.container = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.vLayoutInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_info, "field 'vLayoutInfo'"), R.id.layout_info, "field 'vLayoutInfo'", ConstraintLayout.class);
    // vLoading is stored as a plain View with no cast, so any view type with id layout_loading
    // fits this field.
    target.vLoading = ButterKnifeUtils.findRequiredView(source, R.id.layout_loading, "field 'vLoading'");
    target.vpThumbnail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.vp_thumbnail, "field 'vpThumbnail'"), R.id.vp_thumbnail, "field 'vpThumbnail'", ViewPager2.class);
    target.imvClose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_close, "field 'imvClose'"), R.id.v_close, "field 'imvClose'", ImageView.class);
    target.tvToolbarTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    target.flowTags = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.flow_tags, "field 'flowTags'"), R.id.flow_tags, "field 'flowTags'", FlowLayout.class);
    target.layoutAuthor = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_author, "field 'layoutAuthor'"), R.id.layout_author, "field 'layoutAuthor'", LinearLayout.class);
    target.imvAuthor = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.imv_author, "field 'imvAuthor'"), R.id.imv_author, "field 'imvAuthor'", ImageView.class);
    target.tvAuthor = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'"), R.id.tv_author, "field 'tvAuthor'", TextView.class);
    // The field vRead takes the view with id tv_read, so the field name and the id name differ
    // here.
    target.vRead = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_read, "field 'vRead'"), R.id.tv_read, "field 'vRead'", TextView.class);
    target.vAuthorTwitter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_author_twitter, "field 'vAuthorTwitter'"), R.id.iv_author_twitter, "field 'vAuthorTwitter'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThumbnailListActivity target = this.target;
    // A null target means unbind already ran for this binding. A second call throws
    // IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the fields are cleared; only the local copy is
    // used for the nulling below.
    this.target = null;

    // Nulling each bound field means the activity no longer holds these views after unbind. This
    // list matches the fourteen fields set in the constructor.
    target.container = null;
    target.vLayoutInfo = null;
    target.vLoading = null;
    target.vpThumbnail = null;
    target.imvClose = null;
    target.tvToolbarTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.flowTags = null;
    target.layoutAuthor = null;
    target.imvAuthor = null;
    target.tvAuthor = null;
    target.vRead = null;
    target.vAuthorTwitter = null;
  }
}
