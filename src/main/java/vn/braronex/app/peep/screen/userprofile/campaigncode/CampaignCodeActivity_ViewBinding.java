/*
 * Wires up a campaign code screen. Seven views from the layout are stored into the activity's
 * fields, and the back image gets a click handler that forwards to the activity's onClick with the
 * clicked view. The back view is kept in imgBackView because unbind needs it to detach that
 * handler. Otherwise the handler would keep the captured activity reachable from the view.
 */
package vn.braronex.app.peep.screen.userprofile.campaigncode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import jp.peep.app.R;

import vn.braronex.app.peep.view.CroutonView;

public final class CampaignCodeActivity_ViewBinding implements Unbinder {
  public CampaignCodeActivity target;

  /**
   * Held only so unbind can remove the click listener, and null after unbind.
   */
  public View imgBackView;

  @UiThread
  public CampaignCodeActivity_ViewBinding(final CampaignCodeActivity target, View source) {
    this.target = target;

    View view;
    // The loading view is stored as a plain View with no widget class check.
    target.vLoading = ButterKnifeUtils.requireView(source, R.id.ll_loading, "field 'vLoading'");
    target.cstrHeader = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.layout_header, "field 'cstrHeader'"), R.id.layout_header, "field 'cstrHeader'", ConstraintLayout.class);
    target.lblTitle = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.lbl_title, "field 'lblTitle'"), R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.vButtonSendCode = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.bt_send_code, "field 'vButtonSendCode'"), R.id.bt_send_code, "field 'vButtonSendCode'", TextView.class);
    target.vCampaignCode = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.et_campaign_code, "field 'vCampaignCode'"), R.id.et_campaign_code, "field 'vCampaignCode'", EditText.class);
    target.vCampaignCodeInvalid = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.tv_campaign_code_invalid, "field 'vCampaignCodeInvalid'"), R.id.tv_campaign_code_invalid, "field 'vCampaignCodeInvalid'", TextView.class);
    target.vLayoutReward = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.layout_reward, "field 'vLayoutReward'"), R.id.layout_reward, "field 'vLayoutReward'", CroutonView.class);
    // The description names the method, not a field, because this view is looked up only to attach
    // the click handler.
    view = ButterKnifeUtils.requireView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Here target is the final constructor parameter captured by the listener, so it stays set
        // even after unbind nulls this.target.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CampaignCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.cstrHeader = null;
    target.lblTitle = null;
    target.vButtonSendCode = null;
    target.vCampaignCode = null;
    target.vCampaignCodeInvalid = null;
    target.vLayoutReward = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
