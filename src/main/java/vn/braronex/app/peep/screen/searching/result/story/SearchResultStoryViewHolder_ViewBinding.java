/*
 * Connects eight views of a story result row to its holder and releases them on unbind. Each id is
 * searched under the row and the view is cast to the field's declared class, so a lookup throws,
 * naming the quoted field, when the id is absent or the widget differs. Unbind clears the target
 * first, so a second call throws, and then nulls all eight fields.
 */
package vn.braronex.app.peep.screen.searching.result.story;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.RegularTextView;

/**
 * Binds the views and clicks that SearchResultStoryViewHolder declares with ButterKnife annotations.
 */
public class SearchResultStoryViewHolder_ViewBinding implements Unbinder {
  public SearchResultStoryViewHolder target;

  @UiThread
  public SearchResultStoryViewHolder_ViewBinding(final SearchResultStoryViewHolder target, View source) {
    this.target = target;

    target.ivStory = Utils.findRequiredViewAsType(source, R.id.iv_story, "field 'ivStory'", ImageView.class);
    // Title and author are cast to the app's BoldTextView and RegularTextView rather than plain
    // TextView, so the layout must declare those classes or subclasses of them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BoldTextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", RegularTextView.class);
    target.tvBadgeGenre = Utils.findRequiredViewAsType(source, R.id.tv_badge_genre, "field 'tvBadgeGenre'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvGenre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tvGenre'", TextView.class);
    // These two ids are written in camel case, unlike the snake case ids above.
    target.vIconCategory = Utils.findRequiredViewAsType(source, R.id.vIconCategory, "field 'vIconCategory'", AppCompatImageView.class);
    target.vDaily0Yen = Utils.findRequiredViewAsType(source, R.id.vDaily0Yen, "field 'vDaily0Yen'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultStoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStory = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvBadgeGenre = null;
    target.tvLike = null;
    target.tvGenre = null;
    target.vIconCategory = null;
    target.vDaily0Yen = null;
  }
}
