/*
 * Binds the three views of a header row into the holder's fields when the binding is constructed,
 * and clears them again in unbind. The constructor must run before holder code reads those fields.
 * Unbind works only once per binding, because a second call finds target null and throws.
 */
package vn.braronex.app.peep.screen.postonweek;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class HeaderPostViewHolder_ViewBinding implements Unbinder {
  public HeaderPostViewHolder target;

  @UiThread
  public HeaderPostViewHolder_ViewBinding(HeaderPostViewHolder target, View source) {
    this.target = target;

    // Each lookup takes the source view, a layout id and a label naming the receiving field, then
    // casts the found view to that field's type.
    target.vTitleRank = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title_rank, "field 'vTitleRank'"), R.id.tv_title_rank, "field 'vTitleRank'", TextView.class);
    target.vNewInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_new_info, "field 'vNewInfo'"), R.id.tv_new_info, "field 'vNewInfo'", TextView.class);
    target.vCover = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_post_child_cover, "field 'vCover'"), R.id.iv_post_child_cover, "field 'vCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderPostViewHolder target = this.target;
    // A null target marks bindings that are already cleared, so a repeated unbind fails loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleRank = null;
    target.vNewInfo = null;
    target.vCover = null;
  }
}
