/*
 * Binds the comic reading screen's own three views on top of the bindings the base reading
 * fragment sets up, and releases them on unbind. The superclass constructor runs first with the
 * same target and source. Unbind clears this class's fields before delegating to the superclass.
 */
package vn.braronex.app.peep.screen.story.comic.reading;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.peep.app.R;

import vn.braronex.app.peep.screen.story.base.reading.BaseReadingStoryFragment_ViewBinding;
import vn.braronex.app.peep.view.LayoutViewComic;

public final class ReadingComicStoryFragment_ViewBinding extends BaseReadingStoryFragment_ViewBinding {
  /**
   * Kept apart from the base class's reference, so this class detects its own repeated unbind.
   */
  public ReadingComicStoryFragment target;

  @UiThread
  public ReadingComicStoryFragment_ViewBinding(ReadingComicStoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.layoutComic = Utils.castView(Utils.findRequiredView(source, R.id.layout_comic, "field 'layoutComic'"), R.id.layout_comic, "field 'layoutComic'", LayoutViewComic.class);
    target.vBtnBack = Utils.castView(Utils.findRequiredView(source, R.id.img_up_comic, "field 'vBtnBack'"), R.id.img_up_comic, "field 'vBtnBack'", ImageView.class);
    target.vBtnShare = Utils.castView(Utils.findRequiredView(source, R.id.iv_share, "field 'vBtnShare'"), R.id.iv_share, "field 'vBtnShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReadingComicStoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutComic = null;
    target.vBtnBack = null;
    target.vBtnShare = null;

    // Runs last, so the base class's own cleared-check and field clearing happen after this
    // class's fields are already null.
    super.unbind();
  }
}
