/*
 * Binds a video balloon row. The shared message binding runs first, then the background card and
 * image are required. unbind clears the two fields, then calls super.unbind for the shared ones.
 */
package vn.braronex.app.peep.screen.novellog;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that NovelLogAdapter.VideoViewHolder declares with ButterKnife annotations.
 */
public class NovelLogAdapter$VideoViewHolder_ViewBinding extends NovelLogAdapter$MessageViewHolder_ViewBinding {
  public NovelLogAdapter.VideoViewHolder target;

  @UiThread
  public NovelLogAdapter$VideoViewHolder_ViewBinding(final NovelLogAdapter.VideoViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Unlike the other row bindings, no sound icon is looked up here. A missing cv_background or
    // iv_background makes the constructor throw.
    target.vCardViewBackground = Utils.findRequiredViewAsType(source, R.id.cv_background, "field 'vCardViewBackground'", CardView.class);
    target.vBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'vBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    NovelLogAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCardViewBackground = null;
    target.vBackground = null;
    super.unbind();
  }
}
