/*
 * Connects a story suggestion row's cover image, name and category text to its holder. Each id is
 * required and its view is cast to the field's class. Unbind takes the target and clears it before
 * nulling the three fields, so calling unbind again throws instead of clearing twice.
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
 * Binds the views and clicks that SearchSuggestionStoryViewHolder declares with ButterKnife annotations.
 */
public class SearchSuggestionStoryViewHolder_ViewBinding implements Unbinder {
  public SearchSuggestionStoryViewHolder target;

  @UiThread
  public SearchSuggestionStoryViewHolder_ViewBinding(final SearchSuggestionStoryViewHolder target, View source) {
    this.target = target;

    target.ivStory = Utils.findRequiredViewAsType(source, R.id.ivStory, "field 'ivStory'", ImageView.class);
    target.tvStoryName = Utils.findRequiredViewAsType(source, R.id.tvStoryName, "field 'tvStoryName'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchSuggestionStoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStory = null;
    target.tvStoryName = null;
    target.tvCategory = null;
  }
}
