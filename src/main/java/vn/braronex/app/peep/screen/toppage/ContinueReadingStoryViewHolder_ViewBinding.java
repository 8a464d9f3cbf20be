/*
 * Fills the five view fields of a ContinueReadingStoryViewHolder from its item view and clears
 * them on unbind. The constructor finds each view by resource id under the source view and casts
 * it to its field type. unbind nulls those same five fields and throws if it is called again.
 */
package vn.braronex.app.peep.screen.toppage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class ContinueReadingStoryViewHolder_ViewBinding implements Unbinder {
  public ContinueReadingStoryViewHolder target;

  @UiThread
  public ContinueReadingStoryViewHolder_ViewBinding(ContinueReadingStoryViewHolder target,
      View source) {
    this.target = target;

    target.vStoryImage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_story, "field 'vStoryImage'"), R.id.iv_story, "field 'vStoryImage'", ImageView.class);
    target.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'vTitle'"), R.id.tv_title, "field 'vTitle'", TextView.class);
    target.vDaily0Yen = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_daily_0_yen, "field 'vDaily0Yen'"), R.id.iv_daily_0_yen, "field 'vDaily0Yen'", ImageView.class);
    target.vInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_info, "field 'vInfo'"), R.id.tv_info, "field 'vInfo'", TextView.class);
    // vIconCategory is cast to AppCompatImageView, so the view with id ic_category must be of that
    // type or a subclass of it.
    target.vIconCategory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ic_category, "field 'vIconCategory'"), R.id.ic_category, "field 'vIconCategory'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ContinueReadingStoryViewHolder target = this.target;
    // If the target is already null, this binding was unbound before, and the call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStoryImage = null;
    target.vTitle = null;
    target.vDaily0Yen = null;
    target.vInfo = null;
    target.vIconCategory = null;
  }
}
