/*
 * Wires the row views of a BranchChapterNovelViewHolder from its item view and releases them on
 * unbind. The constructor stores the holder as target and assigns each field from a lookup by
 * resource id. Unbind checks that target is still set, clears it, then nulls the same fields so
 * the holder keeps no references to the item's views.
 */
package vn.braronex.app.peep.screen.story.branchchapterlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class BranchChapterNovelViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value marks the bindings as
   * cleared.
   */
  public BranchChapterNovelViewHolder target;

  @UiThread
  public BranchChapterNovelViewHolder_ViewBinding(BranchChapterNovelViewHolder target, View source) {
    this.target = target;

    // Every lookup here is typed: the found view is passed again with its id, a field label and
    // the expected class.
    target.vChapterTitle = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tv_chapter_title, "field 'vChapterTitle'"), R.id.tv_chapter_title, "field 'vChapterTitle'", TextView.class);
    target.vDate = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tv_date, "field 'vDate'"), R.id.tv_date, "field 'vDate'", TextView.class);
    target.vCurrentChapter = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_current_chapter, "field 'vCurrentChapter'"), R.id.iv_current_chapter, "field 'vCurrentChapter'", ImageView.class);
    target.vUp = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_up, "field 'vUp'"), R.id.iv_up, "field 'vUp'", ImageView.class);
    // vQuestions is bound as a RecyclerView; this binding only assigns it and sets no adapter or
    // layout manager.
    target.vQuestions = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.rv_questions, "field 'vQuestions'"), R.id.rv_questions, "field 'vQuestions'", RecyclerView.class);
    target.vStatus = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_status, "field 'vStatus'"), R.id.iv_status, "field 'vStatus'", ImageView.class);
    target.vStatusPaid = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_status_paid, "field 'vStatusPaid'"), R.id.iv_status_paid, "field 'vStatusPaid'", ImageView.class);
    target.vRentalByVideo = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_rental_by_video, "field 'vRentalByVideo'"), R.id.iv_rental_by_video, "field 'vRentalByVideo'", ImageView.class);
    target.vHourLeft = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tv_hour_left, "field 'vHourLeft'"), R.id.tv_hour_left, "field 'vHourLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchChapterNovelViewHolder target = this.target;
    // Calling unbind twice reaches this throw on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound.
    target.vChapterTitle = null;
    target.vDate = null;
    target.vCurrentChapter = null;
    target.vUp = null;
    target.vQuestions = null;
    target.vStatus = null;
    target.vStatusPaid = null;
    target.vRentalByVideo = null;
    target.vHourLeft = null;
  }
}
