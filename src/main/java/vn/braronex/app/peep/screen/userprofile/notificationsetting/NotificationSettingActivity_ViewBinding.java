/*
 * Fills a NotificationSettingActivity's fields from one source view: three notification Switch
 * views, the layout and divider for the daily zero-yen charge row, the title label, the header
 * layout and the back image. Every field is cast to its declared type except the divider. No click
 * handling is set up here, so the back image is only referenced. unbind nulls all eight fields and
 * refuses a second call with IllegalStateException.
 */
package vn.braronex.app.peep.screen.userprofile.notificationsetting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.BoldTextView;

public final class NotificationSettingActivity_ViewBinding implements Unbinder {
  public NotificationSettingActivity target;

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
    this.target = target;

    // Field names and ids differ in places, for example swStoryUpdate is bound to
    // sw_story_updates, so changing one side means checking the other.
    target.swAdmin = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.sw_admin, "field 'swAdmin'"), R.id.sw_admin, "field 'swAdmin'", Switch.class);
    target.swStoryUpdate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.sw_story_updates, "field 'swStoryUpdate'"), R.id.sw_story_updates, "field 'swStoryUpdate'", Switch.class);
    target.swChargeZeroYen = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.sw_charge_zero_yen, "field 'swChargeZeroYen'"), R.id.sw_charge_zero_yen, "field 'swChargeZeroYen'", Switch.class);
    target.vLayoutChargeDaily0Yen = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_charge_daily_0_yen, "field 'vLayoutChargeDaily0Yen'"), R.id.layout_charge_daily_0_yen, "field 'vLayoutChargeDaily0Yen'", FrameLayout.class);
    // This one is left uncast, so the field receives the View that findRequiredView returns.
    target.vDividerDaily0Yen = ButterKnifeUtils.findRequiredView(source, R.id.divider_charge_daily_0_yen, "field 'vDividerDaily0Yen'");
    target.lblTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.lbl_title, "field 'lblTitle'"), R.id.lbl_title, "field 'lblTitle'", BoldTextView.class);
    target.cstrHeader = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_header, "field 'cstrHeader'"), R.id.layout_header, "field 'cstrHeader'", ConstraintLayout.class);
    target.imgBack = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy taken above keeps the activity reachable for the nulling below, even after
    // the field is cleared.
    this.target = null;

    target.swAdmin = null;
    target.swStoryUpdate = null;
    target.swChargeZeroYen = null;
    target.vLayoutChargeDaily0Yen = null;
    target.vDividerDaily0Yen = null;
    target.lblTitle = null;
    target.cstrHeader = null;
    target.imgBack = null;
  }
}
