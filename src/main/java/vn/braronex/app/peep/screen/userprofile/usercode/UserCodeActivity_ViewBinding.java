/*
 * Connects UserCodeActivity to its layout. Four views go into the activity's fields, taps on the
 * back button reach onClick, and long presses on the code label reach onLongClick. unbind nulls
 * the fields, removes both listeners and throws if called twice.
 */
package vn.braronex.app.peep.screen.userprofile.usercode;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that UserCodeActivity declares with ButterKnife annotations.
 */
public class UserCodeActivity_ViewBinding implements Unbinder {
  public UserCodeActivity target;
  private View imgBackView;
  /**
   * The code label, kept as the long-press target; it is the same view as the activity's lblCode.
   */
  private View lblCodeLongView;

  @UiThread
  public UserCodeActivity_ViewBinding(final UserCodeActivity target, View source) {
    this.target = target;

    target.cstrHeader = Utils.findRequiredViewAsType(source, R.id.cstr_header, "field 'cstrHeader'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.lblCode = Utils.findRequiredViewAsType(source, R.id.lbl_code, "field 'lblCode'", vn.braronex.app.peep.view.BoldTextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", vn.braronex.app.peep.view.BoldTextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbl_code, "method 'onLongClick'");
    lblCodeLongView = view;
    // A plain listener rather than a debounced one, so every long press reaches the activity; its
    // boolean return tells Android whether the long press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCodeActivity target = this.target;
    // A second unbind throws, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cstrHeader = null;
    target.lblCode = null;
    target.lblTitle = null;
    target.loadingView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    lblCodeLongView.setOnLongClickListener(null);
    lblCodeLongView = null;
  }
}
