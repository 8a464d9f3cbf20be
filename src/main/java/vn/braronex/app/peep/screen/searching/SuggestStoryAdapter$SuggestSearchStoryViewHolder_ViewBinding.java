/*
 * Connects a suggested story row's six views to its holder and releases them again. Each view is
 * found by id under the source and cast to its field's type. Unbind clears the target first, so
 * calling it twice throws, and then nulls each field so the holder keeps no views.
 */
package vn.braronex.app.peep.screen.searching;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that SuggestStoryAdapter.SuggestSearchStoryViewHolder declares with ButterKnife annotations.
 */
public class SuggestStoryAdapter$SuggestSearchStoryViewHolder_ViewBinding implements Unbinder {
  public SuggestStoryAdapter.SuggestSearchStoryViewHolder target;

  @UiThread
  public SuggestStoryAdapter$SuggestSearchStoryViewHolder_ViewBinding(final SuggestStoryAdapter.SuggestSearchStoryViewHolder target, View source) {
    this.target = target;

    target.vStory = Utils.findRequiredViewAsType(source, R.id.iv_story, "field 'vStory'", ImageView.class);
    target.vDaily0Yen = Utils.findRequiredViewAsType(source, R.id.iv_daily_0_yen, "field 'vDaily0Yen'", ImageView.class);
    // The free layout is cast to RelativeLayout, and the chapter number has its own text view
    // under a separate id, so both ids must exist in the row even when one is hidden.
    target.vFree = Utils.findRequiredViewAsType(source, R.id.layout_free, "field 'vFree'", RelativeLayout.class);
    target.vFreeChapterNumber = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'vFreeChapterNumber'", TextView.class);
    target.vStoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vStoryTitle'", TextView.class);
    target.vStoryGenre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'vStoryGenre'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestStoryAdapter.SuggestSearchStoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStory = null;
    target.vDaily0Yen = null;
    target.vFree = null;
    target.vFreeChapterNumber = null;
    target.vStoryTitle = null;
    target.vStoryGenre = null;
  }
}
