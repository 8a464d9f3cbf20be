/*
 * Assigns the ten views of one series row to its holder's fields: the progress bar, the season,
 * series, title, update, chapter count and branch labels, the story image, the badge and the
 * current-story image. Unbind nulls all ten, and the binding then refuses a second call.
 */
package vn.braronex.app.peep.screen.branchseries;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that BranchSeriesItemViewHolder declares with ButterKnife annotations.
 */
public class BranchSeriesItemViewHolder_ViewBinding implements Unbinder {
  public BranchSeriesItemViewHolder target;

  @UiThread
  public BranchSeriesItemViewHolder_ViewBinding(final BranchSeriesItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is typed, so a missing id or a view of another class throws when the row is
    // bound, and the message names the field.
    target.pbStory = Utils.findRequiredViewAsType(source, R.id.pbStory, "field 'pbStory'", ProgressBar.class);
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tvSeason, "field 'tvSeason'", TextView.class);
    target.vSeries = Utils.findRequiredViewAsType(source, R.id.vSeries, "field 'vSeries'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vUpdate = Utils.findRequiredViewAsType(source, R.id.vUpdate, "field 'vUpdate'", TextView.class);
    target.vChapterNum = Utils.findRequiredViewAsType(source, R.id.vChapterNum, "field 'vChapterNum'", TextView.class);
    target.vBranch = Utils.findRequiredViewAsType(source, R.id.vBranch, "field 'vBranch'", TextView.class);
    target.ivStory = Utils.findRequiredViewAsType(source, R.id.ivStory, "field 'ivStory'", ImageView.class);
    // vBadge is a LinearLayout, not an ImageView, and the layout must keep that type.
    target.vBadge = Utils.findRequiredViewAsType(source, R.id.vBadge, "field 'vBadge'", LinearLayout.class);
    target.ivCurrentStory = Utils.findRequiredViewAsType(source, R.id.ivCurrentStory, "field 'ivCurrentStory'", ImageView.class);
  }

  @Override
  public void unbind() {
    BranchSeriesItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind fails at once instead of clearing twice.
    this.target = null;

    target.pbStory = null;
    target.tvSeason = null;
    target.vSeries = null;
    target.tvTitle = null;
    target.vUpdate = null;
    target.vChapterNum = null;
    target.vBranch = null;
    target.ivStory = null;
    target.vBadge = null;
    target.ivCurrentStory = null;
  }
}
