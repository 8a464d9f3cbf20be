/*
 * Binds PremiumFragment's premium list and loading view from the fragment's root view, and clears
 * both fields on unbind, which throws if it is called twice.
 */
package vn.braronex.app.peep.screen.story.cover;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class PremiumFragment_ViewBinding implements Unbinder {
  public PremiumFragment target;

  @UiThread
  public PremiumFragment_ViewBinding(PremiumFragment target, View source) {
    this.target = target;

    target.vPremium = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_premium, "field 'vPremium'"), R.id.rv_premium, "field 'vPremium'", RecyclerView.class);
    // loadingView is stored without a castView call, so it takes the type findRequiredView
    // returns.
    target.loadingView = ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    PremiumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPremium = null;
    target.loadingView = null;
  }
}
