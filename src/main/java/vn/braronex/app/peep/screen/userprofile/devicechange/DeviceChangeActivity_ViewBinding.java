/*
 * Binds the device change activity's views: the outer frame, a loading view, the header with its
 * back image and title, a login form with email and password inputs and a login label, and an
 * account form with email, forgot-password and change-password labels. No click handlers are
 * attached here, so the back image and labels are only stored as fields. unbind nulls all thirteen
 * fields and may run only once.
 */
package vn.braronex.app.peep.screen.userprofile.devicechange;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.RegularTextView;

public final class DeviceChangeActivity_ViewBinding implements Unbinder {
  public DeviceChangeActivity target;

  @UiThread
  public DeviceChangeActivity_ViewBinding(DeviceChangeActivity target, View source) {
    this.target = target;

    target.frlMain = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.frl_device_change, "field 'frlMain'"), R.id.frl_device_change, "field 'frlMain'", FrameLayout.class);
    // loadingView is the only field taken as a plain View. Every other lookup is checked against a
    // widget class, including the app's own BoldTextView and RegularTextView.
    target.loadingView = ButterKnifeUtils.requireView(source, R.id.v_loading, "field 'loadingView'");
    target.cstrHeader = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.layout_header, "field 'cstrHeader'"), R.id.layout_header, "field 'cstrHeader'", ConstraintLayout.class);
    // The back image is bound as an ImageView field rather than given a listener, unlike the
    // campaign code and comment history bindings.
    target.imgBack = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'", ImageView.class);
    target.lblTitle = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.lbl_title, "field 'lblTitle'"), R.id.lbl_title, "field 'lblTitle'", BoldTextView.class);
    // The login form and the account form are separate containers, each followed by its own child
    // views below.
    target.cstrLoginForm = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.cstr_login_form, "field 'cstrLoginForm'"), R.id.cstr_login_form, "field 'cstrLoginForm'", ConstraintLayout.class);
    target.txtEmail = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.txt_email, "field 'txtEmail'"), R.id.txt_email, "field 'txtEmail'", EditText.class);
    target.txtPassword = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.txt_password, "field 'txtPassword'"), R.id.txt_password, "field 'txtPassword'", EditText.class);
    target.lblLogin = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.lbl_login, "field 'lblLogin'"), R.id.lbl_login, "field 'lblLogin'", TextView.class);
    target.cstrAccountForm = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.cstr_account_form, "field 'cstrAccountForm'"), R.id.cstr_account_form, "field 'cstrAccountForm'", ConstraintLayout.class);
    // lblEmail must be a BoldTextView in the layout, and it is a different view from the txtEmail
    // input bound above.
    target.lblEmail = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.lbl_email, "field 'lblEmail'"), R.id.lbl_email, "field 'lblEmail'", BoldTextView.class);
    target.lblForgotPassword = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.lbl_forgot_password, "field 'lblForgotPassword'"), R.id.lbl_forgot_password, "field 'lblForgotPassword'", RegularTextView.class);
    target.lblChangePassword = ButterKnifeUtils.requireViewAsType(ButterKnifeUtils.requireView(source, R.id.lbl_change_password, "field 'lblChangePassword'"), R.id.lbl_change_password, "field 'lblChangePassword'", BoldTextView.class);
  }

  @Override
  public void unbind() {
    DeviceChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind call fails the null check instead of repeating the
    // work.
    this.target = null;

    // Fields are nulled in the same order they were bound, and every field assigned in the
    // constructor is cleared.
    target.frlMain = null;
    target.loadingView = null;
    target.cstrHeader = null;
    target.imgBack = null;
    target.lblTitle = null;
    target.cstrLoginForm = null;
    target.txtEmail = null;
    target.txtPassword = null;
    target.lblLogin = null;
    target.cstrAccountForm = null;
    target.lblEmail = null;
    target.lblForgotPassword = null;
    target.lblChangePassword = null;
  }
}
