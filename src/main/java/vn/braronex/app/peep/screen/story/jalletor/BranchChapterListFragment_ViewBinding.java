/*
 * Binds the chapter list RecyclerView of a BranchChapterListFragment from its layout and clears it
 * on unbind; a second unbind throws because target is nulled on the first.
 */
package vn.braronex.app.peep.screen.story.jalletor;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class BranchChapterListFragment_ViewBinding implements Unbinder {
  public BranchChapterListFragment target;

  @UiThread
  public BranchChapterListFragment_ViewBinding(BranchChapterListFragment target, View source) {
    this.target = target;

    // The RecyclerView is only looked up and assigned; no adapter is set here.
    target.vChapters = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.rv_chapters, "field 'vChapters'"), R.id.rv_chapters, "field 'vChapters'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchChapterListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vChapters = null;
  }
}
