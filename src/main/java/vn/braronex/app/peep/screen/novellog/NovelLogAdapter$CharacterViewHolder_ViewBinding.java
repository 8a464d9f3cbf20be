/*
 * Binds a character balloon row. The superclass binding runs first and fills the optional branch
 * and choice views that all message rows share. Then this class requires the name, sound icon,
 * message text and two card views. It keeps its own typed target next to the superclass's. unbind
 * clears these five fields and then calls super.unbind for the shared ones, and each layer throws
 * on a second call.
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
 * Binds the views and clicks that NovelLogAdapter.CharacterViewHolder declares with ButterKnife annotations.
 */
public class NovelLogAdapter$CharacterViewHolder_ViewBinding extends NovelLogAdapter$MessageViewHolder_ViewBinding {
  public NovelLogAdapter.CharacterViewHolder target;

  @UiThread
  public NovelLogAdapter$CharacterViewHolder_ViewBinding(final NovelLogAdapter.CharacterViewHolder target, View source) {
    // The superclass constructor also stores target in its own field. Both references point to the
    // same holder.
    super(target, source);

    this.target = target;

    target.vCharacterName = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'vCharacterName'", TextView.class);
    target.vPlaySound = Utils.findRequiredViewAsType(source, R.id.iv_play_sound, "field 'vPlaySound'", ImageView.class);
    target.vMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'vMessage'", TextView.class);
    target.vCardViewMessage = Utils.findRequiredViewAsType(source, R.id.layout_card_view, "field 'vCardViewMessage'", CardView.class);
    target.vCardViewMessageCharacter = Utils.findRequiredViewAsType(source, R.id.layout_card_view_character, "field 'vCardViewMessageCharacter'", CardView.class);
  }

  @Override
  public void unbind() {
    NovelLogAdapter.CharacterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCharacterName = null;
    target.vPlaySound = null;
    target.vMessage = null;
    target.vCardViewMessage = null;
    target.vCardViewMessageCharacter = null;
    // Called last so the shared fields are still cleared after this layer's target is nulled,
    // because the superclass checks its own copy.
    super.unbind();
  }
}
