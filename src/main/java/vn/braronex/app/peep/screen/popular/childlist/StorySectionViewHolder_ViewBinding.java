/*
 * Binds the thirteen views of one ranking story row to a StorySectionViewHolder, so the holder can
 * fill them without repeated id lookups. The constructor runs once per inflated row, with that row
 * as source. unbind clears every field and may be called only once.
 */
package vn.braronex.app.peep.screen.popular.childlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.peep.app.R;

/**
 * Only the target is held here. No listeners are set, so unbind has nothing to detach beyond the
 * field references.
 */
public final class StorySectionViewHolder_ViewBinding implements Unbinder {
  public StorySectionViewHolder target;

  @UiThread
  public StorySectionViewHolder_ViewBinding(StorySectionViewHolder target, View source) {
    this.target = target;

    // vItemRankingStory and vDetailsChange are stored as plain View without a cast, so the layout
    // may use any view class for them. Every other lookup here also checks the class and throws if
    // it differs.
    target.vItemRankingStory = Utils.findRequiredView(source, R.id.v_item_ranking_story, "field 'vItemRankingStory'");
    target.ivNumberRanking = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_ranking, "field 'ivNumberRanking'"), R.id.iv_ranking, "field 'ivNumberRanking'", ImageView.class);
    target.vDetailsChange = Utils.findRequiredView(source, R.id.v_details_change, "field 'vDetailsChange'");
    target.ivNoRankChange = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_no_rank_change, "field 'ivNoRankChange'"), R.id.iv_no_rank_change, "field 'ivNoRankChange'", ImageView.class);
    target.ivChangeDirection = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_change_direction, "field 'ivChangeDirection'"), R.id.iv_change_direction, "field 'ivChangeDirection'", ImageView.class);
    target.tvChangeNumber = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_change_number, "field 'tvChangeNumber'"), R.id.tv_change_number, "field 'tvChangeNumber'", TextView.class);
    target.ivCover = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivDaily0Yen = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_daily_0_yen, "field 'ivDaily0Yen'"), R.id.iv_daily_0_yen, "field 'ivDaily0Yen'", ImageView.class);
    // The id used here is ic_category, and the layout must keep exactly that id for the lookup to
    // succeed.
    target.ivCategory = Utils.castView(
        Utils.findRequiredView(source, R.id.ic_category, "field 'ivCategory'"), R.id.ic_category, "field 'ivCategory'", ImageView.class);
    target.tvTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReview = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview'"), R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvCampaign = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_campaign, "field 'tvCampaign'"), R.id.tv_campaign, "field 'tvCampaign'", TextView.class);
    target.tvNumberOfFreeChapter = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_number_of_free_chapter, "field 'tvNumberOfFreeChapter'"), R.id.tv_number_of_free_chapter, "field 'tvNumberOfFreeChapter'", TextView.class);
  }

  @Override
  public void unbind() {
    StorySectionViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the thirteen fields set in the constructor is nulled here. A field added to the
    // constructor needs a matching line in this method.
    target.vItemRankingStory = null;
    target.ivNumberRanking = null;
    target.vDetailsChange = null;
    target.ivNoRankChange = null;
    target.ivChangeDirection = null;
    target.tvChangeNumber = null;
    target.ivCover = null;
    target.ivDaily0Yen = null;
    target.ivCategory = null;
    target.tvTitle = null;
    target.tvReview = null;
    target.tvCampaign = null;
    target.tvNumberOfFreeChapter = null;
  }
}
