/*
 * Finds a story row's cover image, title text and free-chapter count text, and assigns them to the
 * holder's fields. Unbind sets those fields and the binding's target back to null.
 */
package vn.braronex.app.peep.screen.commercialstories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that CommercialStoriesAdapter.CommercialStoryViewHolder declares with ButterKnife annotations.
 */
public class CommercialStoriesAdapter$CommercialStoryViewHolder_ViewBinding implements Unbinder {
  public CommercialStoriesAdapter.CommercialStoryViewHolder target;

  @UiThread
  public CommercialStoriesAdapter$CommercialStoryViewHolder_ViewBinding(final CommercialStoriesAdapter.CommercialStoryViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here with the quoted field name, not later
    // when the holder uses the field.
    target.vStory = Utils.findRequiredViewAsType(source, R.id.iv_story, "field 'vStory'", ImageView.class);
    target.vStoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_story, "field 'vStoryTitle'", TextView.class);
    target.vNumberOfFreeChapter = Utils.findRequiredViewAsType(source, R.id.tv_number_of_free_chapter, "field 'vNumberOfFreeChapter'", TextView.class);
  }

  @Override
  public void unbind() {
    CommercialStoriesAdapter.CommercialStoryViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStory = null;
    target.vStoryTitle = null;
    target.vNumberOfFreeChapter = null;
  }
}
