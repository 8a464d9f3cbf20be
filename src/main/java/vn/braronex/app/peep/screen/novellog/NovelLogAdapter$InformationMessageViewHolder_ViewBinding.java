/*
 * Binds an information balloon row. After the shared message views, it requires the body text and
 * the sound icon. unbind clears both, then the shared fields through super.unbind, and throws if
 * this binding was already cleared.
 */
package vn.braronex.app.peep.screen.novellog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that NovelLogAdapter.InformationMessageViewHolder declares with ButterKnife annotations.
 */
public class NovelLogAdapter$InformationMessageViewHolder_ViewBinding extends NovelLogAdapter$MessageViewHolder_ViewBinding {
  public NovelLogAdapter.InformationMessageViewHolder target;

  @UiThread
  public NovelLogAdapter$InformationMessageViewHolder_ViewBinding(final NovelLogAdapter.InformationMessageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // The body comes from tv_message, the same ID that the other row types bind as their message
    // view.
    target.vBody = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'vBody'", TextView.class);
    target.vPlaySound = Utils.findRequiredViewAsType(source, R.id.iv_play_sound, "field 'vPlaySound'", ImageView.class);
  }

  @Override
  public void unbind() {
    NovelLogAdapter.InformationMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBody = null;
    target.vPlaySound = null;
    super.unbind();
  }
}
