/*
 * Copies the views with ids layout_novel, button_sound and button_back from a root view into the
 * novel reading fragment's fields, and clears them again. The base binding fills and clears its
 * own fields, and this class handles only these three.
 */
package vn.braronex.app.peep.screen.story.novel.reading;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.screen.story.base.reading.BaseReadingStoryFragment_ViewBinding;
import vn.braronex.app.peep.view.LayoutViewNovel;

public final class ReadingNovelStoryFragment_ViewBinding extends BaseReadingStoryFragment_ViewBinding {
  public ReadingNovelStoryFragment novelFragment;

  @UiThread
  public ReadingNovelStoryFragment_ViewBinding(ReadingNovelStoryFragment novelFragment,
                                               View vv) {
    // Java requires the super call first, so the base binding fills its fields before the three
    // below are looked up in the same root view.
    super(novelFragment, vv);
    this.novelFragment = novelFragment;

    novelFragment.layoutNovel = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.layout_novel, "field 'layoutNovel'"), R.id.layout_novel, "field 'layoutNovel'", LayoutViewNovel.class);
    novelFragment.vBtnSound = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.button_sound, "field 'vBtnSound'"), R.id.button_sound, "field 'vBtnSound'", ImageView.class);
    novelFragment.vBtnBack = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(vv, R.id.button_back, "field 'vBtnBack'"), R.id.button_back, "field 'vBtnBack'", ImageView.class);
  }

  @Override public void unbind() {
    ReadingNovelStoryFragment novelFragment = this.novelFragment;
    if (novelFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.novelFragment = null;

    novelFragment.layoutNovel = null;
    novelFragment.vBtnSound = null;
    novelFragment.vBtnBack = null;

    // This runs after this class's fields are nulled and its own reference is dropped, so a second
    // unbind throws above before reaching the base.
    super.unbind();
  }
}
