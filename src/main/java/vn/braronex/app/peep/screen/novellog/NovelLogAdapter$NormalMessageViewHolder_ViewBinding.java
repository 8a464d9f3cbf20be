/*
 * Binds a plain message row. After the shared optional views it requires the message text, sound
 * icon and card view. unbind clears these before the shared ones.
 */
package vn.braronex.app.peep.screen.novellog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that NovelLogAdapter.NormalMessageViewHolder declares with ButterKnife annotations.
 */
public class NovelLogAdapter$NormalMessageViewHolder_ViewBinding extends NovelLogAdapter$MessageViewHolder_ViewBinding {
  public NovelLogAdapter.NormalMessageViewHolder target;

  @UiThread
  public NovelLogAdapter$NormalMessageViewHolder_ViewBinding(final NovelLogAdapter.NormalMessageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // If any of these three IDs is missing from the row layout, the constructor throws and names
    // the field in the error.
    target.vMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'vMessage'", TextView.class);
    target.vPlaySound = Utils.findRequiredViewAsType(source, R.id.iv_play_sound, "field 'vPlaySound'", ImageView.class);
    target.vCardView = Utils.findRequiredViewAsType(source, R.id.layout_card_view, "field 'vCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    NovelLogAdapter.NormalMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMessage = null;
    target.vPlaySound = null;
    target.vCardView = null;
    // super.unbind checks its own target, but a repeated unbind already throws above and never
    // reaches this line.
    super.unbind();
  }
}
