/*
 * Resolves twelve views of the author screen from the root view, casts each to the type of the
 * activity's field, and stores it there before the activity uses it. Unbind nulls the same twelve
 * fields in the same order and drops the target, so each binding is used only once.
 */
package vn.braronex.app.peep.screen.authorpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.nex3z.flowlayout.FlowLayout;
import eightbitlab.com.blurview.BlurView;
import jp.peep.app.R;
import vn.braronex.app.peep.view.loading.LoadingView;

/**
 * Binds the views and clicks that AuthorInfoActivity declares with ButterKnife annotations.
 */
public class AuthorInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards means the bindings are already
   * cleared.
   */
  public AuthorInfoActivity target;

  @UiThread
  public AuthorInfoActivity_ViewBinding(final AuthorInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found is not of the
    // given class, and the message names the field, so a layout change shows up here at bind time.
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'blurView'", BlurView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_author_avatar, "field 'imgAvatar'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_author_cover, "field 'imgCover'", ImageView.class);
    // imgBack is looked up without a type check, so its field accepts any View.
    target.imgBack = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.vAuthorDescription = Utils.findRequiredViewAsType(source, R.id.v_author_description, "field 'vAuthorDescription'", TextView.class);
    target.vAuthorDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.v_author_description_layout, "field 'vAuthorDescriptionLayout'", LinearLayout.class);
    target.vAuthorName = Utils.findRequiredViewAsType(source, R.id.v_author_name, "field 'vAuthorName'", TextView.class);
    target.vAuthorTwitter = Utils.findRequiredViewAsType(source, R.id.v_author_twitter, "field 'vAuthorTwitter'", ImageView.class);
    target.vBtnReadMore = Utils.findRequiredViewAsType(source, R.id.v_btn_read_more, "field 'vBtnReadMore'", TextView.class);
    target.vGenres = Utils.findRequiredViewAsType(source, R.id.v_genres, "field 'vGenres'", FlowLayout.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'vLoading'", LoadingView.class);
    target.vStories = Utils.findRequiredViewAsType(source, R.id.v_stories, "field 'vStories'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthorInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of running
    // twice.
    this.target = null;

    target.blurView = null;
    target.imgAvatar = null;
    target.imgCover = null;
    target.imgBack = null;
    target.vAuthorDescription = null;
    target.vAuthorDescriptionLayout = null;
    target.vAuthorName = null;
    target.vAuthorTwitter = null;
    target.vBtnReadMore = null;
    target.vGenres = null;
    target.vLoading = null;
    target.vStories = null;
  }
}
