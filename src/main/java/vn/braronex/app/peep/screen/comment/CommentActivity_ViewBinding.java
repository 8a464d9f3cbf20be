/*
 * Binds the comment screen's nine views to the activity: the header, close image, send button,
 * message editor, character count, tab strip, pager, container and total label. The constructor
 * fills the fields before the activity uses them, and unbind nulls them once.
 */
package vn.braronex.app.peep.screen.comment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import jp.peep.app.R;
import vn.braronex.app.peep.view.MPlusRegularTextView;

/**
 * Binds the views and clicks that CommentActivity declares with ButterKnife annotations.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  public CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    target.vHeader = Utils.findRequiredView(source, R.id.vHeader, "field 'vHeader'");
    // imvClose and btnSend get no click listeners from this binding.
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imvClose, "field 'imvClose'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    // tvCountText and tvTotalText must be MPlusRegularTextView in the layout; a plain TextView
    // there throws on binding.
    target.tvCountText = Utils.findRequiredViewAsType(source, R.id.tvCountText, "field 'tvCountText'", MPlusRegularTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The pager's id is view_pager, while the field is viewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tvTotalText, "field 'tvTotalText'", MPlusRegularTextView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so the guard above rejects a second call.
    this.target = null;

    target.vHeader = null;
    target.imvClose = null;
    target.btnSend = null;
    target.edtMessage = null;
    target.tvCountText = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.container = null;
    target.tvTotalText = null;
  }
}
