/*
 * Binds two ImageViews from a source view onto a SuperBaseReadingStoryFragment and clears them
 * again through the Unbinder contract; subclasses build on the constructor and must chain unbind,
 * as @CallSuper marks.
 */
package vn.braronex.app.peep.screen.story.base.reading;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public class SuperBaseReadingStoryFragment_ViewBinding implements Unbinder {
  public SuperBaseReadingStoryFragment target;

  @UiThread
  public SuperBaseReadingStoryFragment_ViewBinding(SuperBaseReadingStoryFragment target, View source) {
    this.target = target;

    // Each lookup passes the resource id and a field label to ButterKnifeUtils, plus
    // ImageView.class for the typed result.
    target.vBackgroundShareImage = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.background_share_image, "field 'vBackgroundShareImage'"), R.id.background_share_image, "field 'vBackgroundShareImage'", ImageView.class);
    target.vShareImage = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(source, R.id.share_image, "field 'vShareImage'"), R.id.share_image, "field 'vShareImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperBaseReadingStoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw above.
    this.target = null;

    target.vBackgroundShareImage = null;
    target.vShareImage = null;
  }
}
