/*
 * Connects an author suggestion row's avatar, name and description to its holder. Lookups use the
 * camel case ids of this row's layout and cast each view to ImageView or TextView, throwing with
 * the quoted field name when one is missing or of another type. Unbind clears the target before
 * nulling the three fields, so it may run only once.
 */
package vn.braronex.app.peep.screen.searching.sugesstion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that SearchSuggestionAuthorViewHolder declares with ButterKnife annotations.
 */
public class SearchSuggestionAuthorViewHolder_ViewBinding implements Unbinder {
  public SearchSuggestionAuthorViewHolder target;

  @UiThread
  public SearchSuggestionAuthorViewHolder_ViewBinding(final SearchSuggestionAuthorViewHolder target, View source) {
    this.target = target;

    target.imgAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.imgAuthorAvatar, "field 'imgAuthorAvatar'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorDescription = Utils.findRequiredViewAsType(source, R.id.tvAuthorDescription, "field 'tvAuthorDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchSuggestionAuthorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAuthorAvatar = null;
    target.tvAuthorName = null;
    target.tvAuthorDescription = null;
  }
}
