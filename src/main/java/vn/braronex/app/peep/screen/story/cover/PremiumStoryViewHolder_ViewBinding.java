/*
 * Fills a PremiumStoryViewHolder's image, title and status fields from its item view. unbind nulls
 * the same three fields once and throws IllegalStateException if the binding was already cleared.
 */
package vn.braronex.app.peep.screen.story.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class PremiumStoryViewHolder_ViewBinding implements Unbinder {
  public PremiumStoryViewHolder target;

  @UiThread
  public PremiumStoryViewHolder_ViewBinding(PremiumStoryViewHolder target, View source) {
    this.target = target;

    target.vImageStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_story, "field 'vImageStory'"), R.id.iv_story, "field 'vImageStory'", ImageView.class);
    target.vTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'vTitle'"), R.id.tv_title, "field 'vTitle'", TextView.class);
    target.vStatus = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_status, "field 'vStatus'"), R.id.tv_status, "field 'vStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    PremiumStoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above instead of
    // resetting the fields again.
    this.target = null;

    target.vImageStory = null;
    target.vTitle = null;
    target.vStatus = null;
  }
}
