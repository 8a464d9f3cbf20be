/*
 * Connects a staged quest row's views to its holder and later releases them. The constructor finds
 * three views by id inside the inflated source and stores each one, cast to its type, in the
 * holder's fields. Unbind first takes and clears the stored target, so a second unbind throws, and
 * then sets the three fields back to null.
 */
package vn.braronex.app.peep.screen.quest;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that QuestAdapter.StagedQuestViewHolder declares with ButterKnife annotations.
 */
public class QuestAdapter$StagedQuestViewHolder_ViewBinding implements Unbinder {
  public QuestAdapter.StagedQuestViewHolder target;

  @UiThread
  public QuestAdapter$StagedQuestViewHolder_ViewBinding(final QuestAdapter.StagedQuestViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with an exception that names the field
    // quoted in the string.
    target.vIcDropDown = Utils.findRequiredViewAsType(source, R.id.iv_dropdown, "field 'vIcDropDown'", ImageView.class);
    target.vDropDown = Utils.findRequiredViewAsType(source, R.id.fl_dropdown, "field 'vDropDown'", FrameLayout.class);
    target.vQuest = Utils.findRequiredViewAsType(source, R.id.rv_quest, "field 'vQuest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestAdapter.StagedQuestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIcDropDown = null;
    target.vDropDown = null;
    target.vQuest = null;
  }
}
