/*
 * Binds a PurchaseHistoryActivity's header and the ViewPager and TabLayout for its purchase logs,
 * and forwards clicks on the back image to the activity's no-argument onClick. unbind clears the
 * three fields and detaches the back listener. Calling it a second time throws
 * IllegalStateException, since the target was already nulled.
 */
package vn.braronex.app.peep.screen.userprofile.purchasehistory;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import binding.ButterKnifeUtils;
import e.ClickCallback;

import jp.peep.app.R;

public final class PurchaseHistoryActivity_ViewBinding implements Unbinder {
  public PurchaseHistoryActivity target;

  public View viewImgBack;

  @UiThread
  public PurchaseHistoryActivity_ViewBinding(final PurchaseHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.vHeader = ButterKnifeUtils.findRequiredView(source, R.id.cl_header, "field 'vHeader'");
    // Only the references are set here; nothing in this class connects the tab layout to the
    // pager.
    target.vpLogPurchase = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.vp_log_purchase, "field 'vpLogPurchase'"), R.id.vp_log_purchase, "field 'vpLogPurchase'", ViewPager.class);
    target.tlLogPurchase = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tl_log_purchase, "field 'tlLogPurchase'"), R.id.tl_log_purchase, "field 'tlLogPurchase'", TabLayout.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void call(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHeader = null;
    target.vpLogPurchase = null;
    target.tlLogPurchase = null;

    // viewImgBack is kept only so this line can detach the listener set in the constructor.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
