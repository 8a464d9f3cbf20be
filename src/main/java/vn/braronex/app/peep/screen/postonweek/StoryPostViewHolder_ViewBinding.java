/*
 * Connects eleven views of a story row to the holder's fields: the container, cover image, rank
 * badge and text, several status images, a free-chapter block with its number, and the title and
 * genre. The constructor finds each id in the source view and casts the result to the field's
 * declared type. Unbind nulls the same eleven fields. No click listeners are set, so unbind has
 * nothing to detach beyond these references.
 */
package vn.braronex.app.peep.screen.postonweek;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class StoryPostViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; after that, null is the marker that the
   * holder's fields are already cleared.
   */
  public StoryPostViewHolder target;

  @UiThread
  public StoryPostViewHolder_ViewBinding(StoryPostViewHolder target, View source) {
    this.target = target;

    // Every lookup is made relative to source, so source must be the row root that contains all
    // eleven ids.
    target.vMain = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.cl_post_child_story, "field 'vMain'"), R.id.cl_post_child_story, "field 'vMain'", ConstraintLayout.class);
    target.vStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_story, "field 'vStory'"), R.id.iv_story, "field 'vStory'", ImageView.class);
    target.vRankFlag = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_rank, "field 'vRankFlag'"), R.id.iv_rank, "field 'vRankFlag'", ImageView.class);
    target.vRankTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_rank, "field 'vRankTitle'"), R.id.tv_rank, "field 'vRankTitle'", TextView.class);
    target.vDaily0Yen = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_daily_0_yen, "field 'vDaily0Yen'"), R.id.iv_daily_0_yen, "field 'vDaily0Yen'", ImageView.class);
    // The free block and its chapter-number text are bound as two separate fields, one a
    // RelativeLayout and one a TextView.
    target.vFree = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_free, "field 'vFree'"), R.id.layout_free, "field 'vFree'", RelativeLayout.class);
    target.vFreeChapterNumber = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_free, "field 'vFreeChapterNumber'"), R.id.tv_free, "field 'vFreeChapterNumber'", TextView.class);
    target.vStoryTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'vStoryTitle'"), R.id.tv_title, "field 'vStoryTitle'", TextView.class);
    target.vStoryGenre = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_genre, "field 'vStoryGenre'"), R.id.tv_genre, "field 'vStoryGenre'", TextView.class);
    target.vUpdate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_update, "field 'vUpdate'"), R.id.iv_update, "field 'vUpdate'", ImageView.class);
    target.vFinished = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_finished, "field 'vFinished'"), R.id.iv_finished, "field 'vFinished'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying into a local before nulling the field lets the method go on clearing the holder's
    // fields after the binding has let go of it.
    StoryPostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here; a field bound there without a matching
    // line here would keep its view reachable after unbind.
    target.vMain = null;
    target.vStory = null;
    target.vRankFlag = null;
    target.vRankTitle = null;
    target.vDaily0Yen = null;
    target.vFree = null;
    target.vFreeChapterNumber = null;
    target.vStoryTitle = null;
    target.vStoryGenre = null;
    target.vUpdate = null;
    target.vFinished = null;
  }
}
