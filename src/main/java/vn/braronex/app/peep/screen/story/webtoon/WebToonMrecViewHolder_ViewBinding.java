/*
 * Binds the mrecAdsContainer field of a WebToonMrecViewHolder to the LinearLayout with the same id
 * in a given view. Unbind clears the field, and a second call throws.
 */
package vn.braronex.app.peep.screen.story.webtoon;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class WebToonMrecViewHolder_ViewBinding implements Unbinder {
  public WebToonMrecViewHolder target;

  @UiThread
  public WebToonMrecViewHolder_ViewBinding(WebToonMrecViewHolder target, View source) {
    this.target = target;

    target.mrecAdsContainer = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.requireView(source, R.id.mrecAdsContainer, "field 'mrecAdsContainer'"), R.id.mrecAdsContainer, "field 'mrecAdsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebToonMrecViewHolder target = this.target;
    // this.target is nulled on the next line, so any later unbind hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecAdsContainer = null;
  }
}
