/*
 * Binds the chapter-row views of a BranchChapterViewHolder from its item view and clears them on
 * unbind. Compared with the novel row binding in the same package, it adds the in-title status
 * icons and a lock layout and has no rental or hours-left views. The constructor records the
 * holder as target before assigning fields, and unbind uses that reference to detect a repeated
 * call.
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

public final class BranchChapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Public, and holds the holder only while bound.
   */
  public BranchChapterViewHolder target;

  @UiThread
  public BranchChapterViewHolder_ViewBinding(BranchChapterViewHolder target, View source) {
    this.target = target;

    target.vChapterTitle = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tv_chapter_title, "field 'vChapterTitle'"), R.id.tv_chapter_title, "field 'vChapterTitle'", TextView.class);
    target.vDate = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.tv_date, "field 'vDate'"), R.id.tv_date, "field 'vDate'", TextView.class);
    target.vCurrentChapter = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_current_chapter, "field 'vCurrentChapter'"), R.id.iv_current_chapter, "field 'vCurrentChapter'", ImageView.class);
    target.vUp = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_up, "field 'vUp'"), R.id.iv_up, "field 'vUp'", ImageView.class);
    target.vQuestions = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.rv_questions, "field 'vQuestions'"), R.id.rv_questions, "field 'vQuestions'", RecyclerView.class);
    target.vStatus = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_status, "field 'vStatus'"), R.id.iv_status, "field 'vStatus'", ImageView.class);
    // The in-title status icons are separate ImageViews from vStatus and vStatusPaid, each with
    // its own id.
    target.vStatusInTitle = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_status_in_title, "field 'vStatusInTitle'"), R.id.iv_status_in_title, "field 'vStatusInTitle'", ImageView.class);
    target.vStatusPaid = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_status_paid, "field 'vStatusPaid'"), R.id.iv_status_paid, "field 'vStatusPaid'", ImageView.class);
    target.vStatusPaidInTitle = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.iv_status_paid_in_title, "field 'vStatusPaidInTitle'"), R.id.iv_status_paid_in_title, "field 'vStatusPaidInTitle'", ImageView.class);
    // vLock is the only untyped lookup here, kept as a plain View with no class passed.
    target.vLock = ButterKnifeUtils.findRequiredView(source, R.id.layout_lock, "field 'vLock'");
  }

  @Override
  public void unbind() {
    BranchChapterViewHolder target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, including vLock.
    target.vChapterTitle = null;
    target.vDate = null;
    target.vCurrentChapter = null;
    target.vUp = null;
    target.vQuestions = null;
    target.vStatus = null;
    target.vStatusInTitle = null;
    target.vStatusPaid = null;
    target.vStatusPaidInTitle = null;
    target.vLock = null;
  }
}
