/*
 * Looks up eight views inside the given root view and stores them on SuggestStoryViewHolder's
 * fields, then nulls them all again on unbind. The binding holds the view holder from construction
 * until unbind. Because unbind clears that reference, calling unbind a second time throws instead
 * of running again.
 */
package vn.braronex.app.peep.screen.viewallstories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that SuggestStoryViewHolder declares with ButterKnife annotations.
 */
public class SuggestStoryViewHolder_ViewBinding implements Unbinder {
  public SuggestStoryViewHolder target;

  @UiThread
  public SuggestStoryViewHolder_ViewBinding(final SuggestStoryViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and checks the view's class in one step. A missing id,
    // or a view of another class, fails here with the quoted field name in the message rather than
    // later at first use.
    target.vCover = Utils.findRequiredViewAsType(source, R.id.vCover, "field 'vCover'", ImageView.class);
    target.vReview = Utils.findRequiredViewAsType(source, R.id.vReview, "field 'vReview'", TextView.class);
    target.vCategory = Utils.findRequiredViewAsType(source, R.id.vCategory, "field 'vCategory'", ImageView.class);
    target.vDaily0Yen = Utils.findRequiredViewAsType(source, R.id.vDaily0Yen, "field 'vDaily0Yen'", ImageView.class);
    target.tvNumberOfFreeChapter = Utils.findRequiredViewAsType(source, R.id.tvNumberOfFreeChapter, "field 'tvNumberOfFreeChapter'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", TextView.class);
    target.vGenres = Utils.findRequiredViewAsType(source, R.id.vGenres, "field 'vGenres'", TextView.class);
    target.tvCampaign = Utils.findRequiredViewAsType(source, R.id.tvCampaign, "field 'tvCampaign'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestStoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The held target is cleared before the fields, so any later unbind stops at the check above.
    this.target = null;

    // Each field the constructor set is nulled so the holder no longer refers to the row's views.
    target.vCover = null;
    target.vReview = null;
    target.vCategory = null;
    target.vDaily0Yen = null;
    target.tvNumberOfFreeChapter = null;
    target.vTitle = null;
    target.vGenres = null;
    target.tvCampaign = null;
  }
}
