/*
 * Connects an author result row's name, avatar and description views to its holder. Each id is
 * looked up under the row and cast to TextView or ImageView for its field, and an absent id or
 * wrong type throws with the quoted field name. Unbind takes and clears the target before nulling
 * the fields, so a second call throws.
 */
package vn.braronex.app.peep.screen.searching.result.author;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that SearchResultAuthorViewHolder declares with ButterKnife annotations.
 */
public class SearchResultAuthorViewHolder_ViewBinding implements Unbinder {
  public SearchResultAuthorViewHolder target;

  @UiThread
  public SearchResultAuthorViewHolder_ViewBinding(final SearchResultAuthorViewHolder target, View source) {
    this.target = target;

    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.imgAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.img_author_avatar, "field 'imgAuthorAvatar'", ImageView.class);
    target.tvAuthorDescription = Utils.findRequiredViewAsType(source, R.id.tv_author_description, "field 'tvAuthorDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultAuthorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthorName = null;
    target.imgAuthorAvatar = null;
    target.tvAuthorDescription = null;
  }
}
