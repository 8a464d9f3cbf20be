/*
 * Connects the fourteen views of a quest row to its holder and releases them on unbind. The
 * constructor looks up each id inside the row's source view and writes the view, cast to the
 * declared widget type, into the matching holder field. Unbind reads and clears the target before
 * nulling those fields, so the holder drops its view references and a repeated unbind throws
 * instead of running twice.
 */
package vn.braronex.app.peep.screen.quest;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that QuestAdapter.ViewHolder declares with ButterKnife annotations.
 */
public class QuestAdapter$ViewHolder_ViewBinding implements Unbinder {
  public QuestAdapter.ViewHolder target;

  @UiThread
  public QuestAdapter$ViewHolder_ViewBinding(final QuestAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the row, or the view found is not the
    // requested class, the call throws with the quoted field name, so the layout and the holder's
    // field types must change together.
    target.vStory = Utils.findRequiredViewAsType(source, R.id.iv_story, "field 'vStory'", ImageView.class);
    target.vBonus = Utils.findRequiredViewAsType(source, R.id.iv_bonus, "field 'vBonus'", ImageView.class);
    target.vCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'vCost'", TextView.class);
    target.vDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vDescription'", TextView.class);
    target.vCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'vCount'", TextView.class);
    target.vTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'vTotal'", TextView.class);
    target.vDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'vDateEnd'", TextView.class);
    target.vChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'vChapter'", TextView.class);
    target.vProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'vProgressBar'", ProgressBar.class);
    target.vProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'vProgress'", TextView.class);
    target.vAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'vAction'", TextView.class);
    target.vClearLayout = Utils.findRequiredViewAsType(source, R.id.fl_clear, "field 'vClearLayout'", FrameLayout.class);
    target.vClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'vClear'", ImageView.class);
    // The container is cast to ConstraintLayout, so the view with this id must stay a
    // ConstraintLayout or binding fails.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    QuestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStory = null;
    target.vBonus = null;
    target.vCost = null;
    target.vDescription = null;
    target.vCount = null;
    target.vTotal = null;
    target.vDateEnd = null;
    target.vChapter = null;
    target.vProgressBar = null;
    target.vProgress = null;
    target.vAction = null;
    target.vClearLayout = null;
    target.vClear = null;
    target.container = null;
  }
}
