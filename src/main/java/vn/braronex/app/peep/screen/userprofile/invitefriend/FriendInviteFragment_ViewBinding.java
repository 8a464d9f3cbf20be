/*
 * Binds six header and label views from a source view into a FriendInviteFragment's fields,
 * casting each one to the widget type it is declared as. unbind nulls the same six fields. No
 * listeners are set here, so unbinding only clears references. It may run once per binding, since
 * a cleared target makes a repeat call throw IllegalStateException.
 */
package vn.braronex.app.peep.screen.userprofile.invitefriend;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.RegularTextView;

public final class FriendInviteFragment_ViewBinding implements Unbinder {
  public FriendInviteFragment target;

  @UiThread
  public FriendInviteFragment_ViewBinding(FriendInviteFragment target, View source) {
    this.target = target;

    // Each lookup passes the helper the resource id and a description naming the target field.
    // castView also receives the expected class, for example ConstraintLayout for layout_header.
    target.cstrHeader = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_header, "field 'cstrHeader'"), R.id.layout_header, "field 'cstrHeader'", ConstraintLayout.class);
    target.imgBack = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'", ImageView.class);
    target.lblTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.lbl_title, "field 'lblTitle'"), R.id.lbl_title, "field 'lblTitle'", BoldTextView.class);
    target.lblMail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.lbl_mail, "field 'lblMail'"), R.id.lbl_mail, "field 'lblMail'", RegularTextView.class);
    target.lblLine = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.lbl_line, "field 'lblLine'"), R.id.lbl_line, "field 'lblLine'", RegularTextView.class);
    target.lblTwitter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.lbl_twitter, "field 'lblTwitter'"), R.id.lbl_twitter, "field 'lblTwitter'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    FriendInviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes this binding single-use.
    this.target = null;

    target.cstrHeader = null;
    target.imgBack = null;
    target.lblTitle = null;
    target.lblMail = null;
    target.lblLine = null;
    target.lblTwitter = null;
  }
}
