/*
 * Connects a search history row's keyword text and delete icon to its holder. Both are required
 * lookups by id, cast to TextView and ImageView. Unbind drops the target first, so a second call
 * throws, and then nulls both fields.
 */
package vn.braronex.app.peep.screen.searching.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that SearchHistoryViewHolder declares with ButterKnife annotations.
 */
public class SearchHistoryViewHolder_ViewBinding implements Unbinder {
  public SearchHistoryViewHolder target;

  @UiThread
  public SearchHistoryViewHolder_ViewBinding(final SearchHistoryViewHolder target, View source) {
    this.target = target;

    target.vKeyWord = Utils.findRequiredViewAsType(source, R.id.v_key_word, "field 'vKeyWord'", TextView.class);
    target.vDelete = Utils.findRequiredViewAsType(source, R.id.v_delete, "field 'vDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vKeyWord = null;
    target.vDelete = null;
  }
}
