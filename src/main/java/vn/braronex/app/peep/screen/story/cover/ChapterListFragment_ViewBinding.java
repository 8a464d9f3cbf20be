package vn.braronex.app.peep.screen.story.cover;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import e.c_2;

import jp.peep.app.R;

/**
 * Binds only the chapter list; unbind nulls it so the fragment drops its view reference.
 */
public final class ChapterListFragment_ViewBinding implements Unbinder {
  public ChapterListFragment target;

  @UiThread
  public ChapterListFragment_ViewBinding(ChapterListFragment target, View source) {
    this.target = target;

    target.vChapters = c_2.a(c_2.b(source, R.id.rv_chapters, "field 'vChapters'"), R.id.rv_chapters, "field 'vChapters'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChapterListFragment target = this.target;
    // Calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vChapters = null;
  }
}
