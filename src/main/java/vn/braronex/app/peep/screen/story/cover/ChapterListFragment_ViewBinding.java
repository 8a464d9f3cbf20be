/*
 * Binds the chapter list fragment's single RecyclerView from its root view and clears it on
 * unbind. A second unbind throws IllegalStateException, since target is already null.
 */
package vn.braronex.app.peep.screen.story.cover;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.peep.app.R;

public final class ChapterListFragment_ViewBinding implements Unbinder {
  public ChapterListFragment target;

  @UiThread
  public ChapterListFragment_ViewBinding(ChapterListFragment target, View source) {
    this.target = target;

    // Binding fails here if rv_chapters is missing or is not a RecyclerView.
    target.vChapters = Utils.castView(Utils.findRequiredView(source, R.id.rv_chapters, "field 'vChapters'"), R.id.rv_chapters, "field 'vChapters'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChapterListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vChapters = null;
  }
}
