/*
 * Fills twelve of ProfileActivity's fields with views found in its layout and sets them all back
 * to null on unbind. No listeners are attached here, so taps on these views, imgBack and lblSave
 * included, are not routed through this object.
 */
package vn.braronex.app.peep.screen.userprofile.updateprofile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.RegularTextView;

/**
 * Binds the views and clicks that ProfileActivity declares with ButterKnife annotations.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  public ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the named
    // class, so a mismatched layout fails here rather than at first use.
    target.cstrHeader = Utils.findRequiredViewAsType(source, R.id.cstr_header, "field 'cstrHeader'", ConstraintLayout.class);
    target.frlProfile = Utils.findRequiredViewAsType(source, R.id.frl_profile, "field 'frlProfile'", RelativeLayout.class);
    target.imgAvt = Utils.findRequiredViewAsType(source, R.id.img_avt, "field 'imgAvt'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.lblAge = Utils.findRequiredViewAsType(source, R.id.lbl_age, "field 'lblAge'", RegularTextView.class);
    target.lblGender = Utils.findRequiredViewAsType(source, R.id.lbl_gender, "field 'lblGender'", RegularTextView.class);
    target.lblGenre = Utils.findRequiredViewAsType(source, R.id.lbl_genre, "field 'lblGenre'", RegularTextView.class);
    target.lblSave = Utils.findRequiredViewAsType(source, R.id.lbl_save, "field 'lblSave'", BoldTextView.class);
    target.lblSelectImage = Utils.findRequiredViewAsType(source, R.id.lbl_select_image, "field 'lblSelectImage'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", BoldTextView.class);
    // loadingView is taken as a plain View, so a view of any type with this id is accepted.
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", EditText.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Throws on a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be freed while the activity object lives on; any of these
    // fields read afterwards is null.
    target.cstrHeader = null;
    target.frlProfile = null;
    target.imgAvt = null;
    target.imgBack = null;
    target.lblAge = null;
    target.lblGender = null;
    target.lblGenre = null;
    target.lblSave = null;
    target.lblSelectImage = null;
    target.lblTitle = null;
    target.loadingView = null;
    target.txtName = null;
  }
}
