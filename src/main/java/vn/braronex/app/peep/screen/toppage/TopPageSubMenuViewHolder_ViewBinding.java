/*
 * Binds fourteen views of the top-page sub-menu to a TopPageSubMenuViewHolder: five section
 * layouts plus the icons, labels, badges and counters inside them. The constructor stores the
 * section layouts as plain Views and casts the rest to ImageView or TextView. unbind nulls all
 * fourteen fields in the same order after clearing target. A second unbind throws because target
 * is already null.
 */
package vn.braronex.app.peep.screen.toppage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import jp.peep.app.R;

public final class TopPageSubMenuViewHolder_ViewBinding implements Unbinder {
  public TopPageSubMenuViewHolder target;

  @UiThread
  public TopPageSubMenuViewHolder_ViewBinding(TopPageSubMenuViewHolder target, View source) {
    this.target = target;

    // These five section layouts skip castView, so their holder fields are typed as View. Any
    // subclass in the layout is accepted.
    target.vRoot = ButterKnifeUtils.findRequiredView(source, R.id.layout_root, "field 'vRoot'");
    target.vLayoutNewStories = ButterKnifeUtils.findRequiredView(source, R.id.layout_new_stories, "field 'vLayoutNewStories'");
    target.vLayoutQuest = ButterKnifeUtils.findRequiredView(source, R.id.layout_quest, "field 'vLayoutQuest'");
    // The gift-ticket field is bound to R.id.layout_free_campaign. The field name and the id name
    // differ, so renaming one side means updating this mapping.
    target.vLayoutGiftTicket = ButterKnifeUtils.findRequiredView(source, R.id.layout_free_campaign, "field 'vLayoutGiftTicket'");
    target.vLayoutRanking = ButterKnifeUtils.findRequiredView(source, R.id.layout_ranking, "field 'vLayoutRanking'");
    target.vQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_quest, "field 'vQuest'"), R.id.iv_quest, "field 'vQuest'", ImageView.class);
    // vFreeCampaign and vTextFreeCampaign read from the iv_commercial and tv_commercial ids.
    // vBadgeCommercial uses iv_badge_commercial.
    target.vFreeCampaign = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_commercial, "field 'vFreeCampaign'"), R.id.iv_commercial, "field 'vFreeCampaign'", ImageView.class);
    target.vTextQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_quest, "field 'vTextQuest'"), R.id.tv_quest, "field 'vTextQuest'", TextView.class);
    target.vTextFreeCampaign = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_commercial, "field 'vTextFreeCampaign'"), R.id.tv_commercial, "field 'vTextFreeCampaign'", TextView.class);
    // The three badges are ImageViews, and the two counters below are TextViews that show the
    // ticket and quest numbers.
    target.vBadgeQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_badge_quest, "field 'vBadgeQuest'"), R.id.iv_badge_quest, "field 'vBadgeQuest'", ImageView.class);
    target.vBadgeCommercial = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_badge_commercial, "field 'vBadgeCommercial'"), R.id.iv_badge_commercial, "field 'vBadgeCommercial'", ImageView.class);
    target.vBadgeNewUpdate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_badge_new_update, "field 'vBadgeNewUpdate'"), R.id.iv_badge_new_update, "field 'vBadgeNewUpdate'", ImageView.class);
    target.vNumTicket = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_num_ticket, "field 'vNumTicket'"), R.id.tv_num_ticket, "field 'vNumTicket'", TextView.class);
    target.vNumQuest = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_num_quest, "field 'vNumQuest'"), R.id.tv_num_quest, "field 'vNumQuest'", TextView.class);
  }

  @Override
  public void unbind() {
    TopPageSubMenuViewHolder target = this.target;
    // Fails on a repeat unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulling order mirrors the constructor. Adding a field to the constructor also means
    // clearing it here.
    target.vRoot = null;
    target.vLayoutNewStories = null;
    target.vLayoutQuest = null;
    target.vLayoutGiftTicket = null;
    target.vLayoutRanking = null;
    target.vQuest = null;
    target.vFreeCampaign = null;
    target.vTextQuest = null;
    target.vTextFreeCampaign = null;
    target.vBadgeQuest = null;
    target.vBadgeCommercial = null;
    target.vBadgeNewUpdate = null;
    target.vNumTicket = null;
    target.vNumQuest = null;
  }
}
