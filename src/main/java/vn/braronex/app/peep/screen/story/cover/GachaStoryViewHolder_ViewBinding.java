/*
 * Connects a GachaStoryViewHolder to the views inside its item view and later releases them. The
 * constructor looks up eighteen views in the given source view by resource id and writes each one
 * straight into a public field of the holder. unbind later nulls those same eighteen fields. The
 * two must run in that order, and unbind works only once per binding, because a second call finds
 * no target and throws.
 */
package vn.braronex.app.peep.screen.story.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class GachaStoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  public GachaStoryViewHolder target;

  /**
   * Annotated to run on the main thread because it reads the view hierarchy under source. Each
   * lookup passes the view id plus a label naming the field it fills. castView receives the same
   * id and label along with the class the field is stored as.
   */
  @UiThread
  public GachaStoryViewHolder_ViewBinding(GachaStoryViewHolder target, View source) {
    this.target = target;

    target.vImageGachaStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_gacha_story, "field 'vImageGachaStory'"), R.id.iv_gacha_story, "field 'vImageGachaStory'", ImageView.class);
    // There is no castView call here, so vLayoutDescription takes whatever type findRequiredView
    // returns. vLayoutProgress and vButtonDropDown are bound the same way.
    target.vLayoutDescription = ButterKnifeUtils.findRequiredView(source, R.id.layout_description, "field 'vLayoutDescription'");
    target.vNumberGachaTicket = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_number_gacha_ticket, "field 'vNumberGachaTicket'"), R.id.tv_number_gacha_ticket, "field 'vNumberGachaTicket'", TextView.class);
    target.vLayoutProgress = ButterKnifeUtils.findRequiredView(source, R.id.layout_progress, "field 'vLayoutProgress'");
    target.vProgressRate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.progress_rate, "field 'vProgressRate'"), R.id.progress_rate, "field 'vProgressRate'", ProgressBar.class);
    target.vCompleted = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_complete, "field 'vCompleted'"), R.id.tv_complete, "field 'vCompleted'", TextView.class);
    target.vCompletionRate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_completion_rate, "field 'vCompletionRate'"), R.id.tv_completion_rate, "field 'vCompletionRate'", TextView.class);
    target.vButtonDropDown = ButterKnifeUtils.findRequiredView(source, R.id.iv_dropdown, "field 'vButtonDropDown'");
    // The nested premium-story list is only stored here; this binding sets no adapter or layout
    // manager on it.
    target.vPremiumStories = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_premium_stories, "field 'vPremiumStories'"), R.id.rv_premium_stories, "field 'vPremiumStories'", RecyclerView.class);
    target.vIncomingTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_incentive_incoming_title, "field 'vIncomingTitle'"), R.id.tv_incentive_incoming_title, "field 'vIncomingTitle'", TextView.class);
    target.vNumberIncentive = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_number_incentive, "field 'vNumberIncentive'"), R.id.tv_number_incentive, "field 'vNumberIncentive'", TextView.class);
    target.vIncentiveTicket = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ic_incentive, "field 'vIncentiveTicket'"), R.id.ic_incentive, "field 'vIncentiveTicket'", ImageView.class);
    target.vPushNotification = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_push_notification, "field 'vPushNotification'"), R.id.iv_push_notification, "field 'vPushNotification'", ImageView.class);
    target.vLayoutPush = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_push, "field 'vLayoutPush'"), R.id.layout_push, "field 'vLayoutPush'", RelativeLayout.class);
    target.vLayoutUnpublishedInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_unpublished_info, "field 'vLayoutUnpublishedInfo'"), R.id.layout_unpublished_info, "field 'vLayoutUnpublishedInfo'", LinearLayout.class);
    target.vLayoutGachaIncoming = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_gacha_incoming, "field 'vLayoutGachaIncoming'"), R.id.layout_gacha_incoming, "field 'vLayoutGachaIncoming'", LinearLayout.class);
    target.vEndIncentive = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_end_incentive, "field 'vEndIncentive'"), R.id.tv_end_incentive, "field 'vEndIncentive'", TextView.class);
    target.vEndIncentiveOverflow = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_end_incentive_overflow, "field 'vEndIncentiveOverflow'"), R.id.tv_end_incentive_overflow, "field 'vEndIncentiveOverflow'", TextView.class);
  }

  /**
   * Drops the holder's references to its views so that the holder no longer keeps them reachable
   * through these fields.
   */
  @Override
  public void unbind() {
    GachaStoryViewHolder target = this.target;
    // The field is read into a local so the check and the clearing below work on one value. A
    // second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the view fields, so the binding itself stops referencing the holder
    // as well.
    this.target = null;

    // Each field set in the constructor is reset here. A field added to the constructor needs a
    // matching line here, or the holder keeps that view after unbind.
    target.vImageGachaStory = null;
    target.vLayoutDescription = null;
    target.vNumberGachaTicket = null;
    target.vLayoutProgress = null;
    target.vProgressRate = null;
    target.vCompleted = null;
    target.vCompletionRate = null;
    target.vButtonDropDown = null;
    target.vPremiumStories = null;
    target.vIncomingTitle = null;
    target.vNumberIncentive = null;
    target.vIncentiveTicket = null;
    target.vPushNotification = null;
    target.vLayoutPush = null;
    target.vLayoutUnpublishedInfo = null;
    target.vLayoutGachaIncoming = null;
    target.vEndIncentive = null;
    target.vEndIncentiveOverflow = null;
  }
}
