/*
 * Looks up the loading view in the screen's root view and stores it on the activity, then clears
 * that field on unbind. The constructor must run before unbind, and unbind works only once.
 */
package vn.braronex.app.peep.screen.admob;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that AdmobAdsActivity declares with ButterKnife annotations.
 */
public class AdmobAdsActivity_ViewBinding implements Unbinder {
  public AdmobAdsActivity target;

  @UiThread
  public AdmobAdsActivity_ViewBinding(final AdmobAdsActivity target, View source) {
    this.target = target;

    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
  }

  @Override
  public void unbind() {
    AdmobAdsActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
  }
}
