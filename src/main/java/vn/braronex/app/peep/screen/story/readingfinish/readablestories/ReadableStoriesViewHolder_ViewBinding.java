/*
 * Binds the five view fields of a ReadableStoriesViewHolder to children of a given view by
 * resource id, and unbind clears them again. The constructor stores the holder so that unbind can
 * reach it, which makes the pair a one-shot bind and release.
 */
package vn.braronex.app.peep.screen.story.readingfinish.readablestories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class ReadableStoriesViewHolder_ViewBinding implements Unbinder {
  public ReadableStoriesViewHolder target;

  @UiThread
  public ReadableStoriesViewHolder_ViewBinding(ReadableStoriesViewHolder target, View source) {
    this.target = target;

    // Each binding looks up the id in source with requireView, then hands the result to
    // castRequiredView with the field's declared type. The quoted text names the field in the
    // helper calls.
    target.ivStory = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.iv_story, "field 'ivStory'"), R.id.iv_story, "field 'ivStory'", ImageView.class);
    target.ivCategory = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.iv_category, "field 'ivCategory'"), R.id.iv_category, "field 'ivCategory'", ImageView.class);
    target.tvTitle = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnReadForFree = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.v_read_for_free, "field 'btnReadForFree'"), R.id.v_read_for_free, "field 'btnReadForFree'", TextView.class);
    target.tvHasRead = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.tv_hasRead, "field 'tvHasRead'"), R.id.tv_hasRead, "field 'tvHasRead'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadableStoriesViewHolder target = this.target;
    // this.target is cleared just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStory = null;
    target.ivCategory = null;
    target.tvTitle = null;
    target.btnReadForFree = null;
    target.tvHasRead = null;
  }
}
