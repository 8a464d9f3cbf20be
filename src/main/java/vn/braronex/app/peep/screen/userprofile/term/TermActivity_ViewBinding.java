/*
 * Connects TermActivity to its layout. The constructor finds four views and stores them in the
 * activity's fields, then gives seven tappable views click listeners that all call the activity's
 * single onClick with the tapped view. Those tapped views are also kept here, because unbind needs
 * them to remove the listeners. unbind may run once after the constructor; it nulls the activity's
 * fields, detaches every listener and throws on a second call.
 */
package vn.braronex.app.peep.screen.userprofile.term;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import jp.peep.app.R;
import vn.braronex.app.peep.view.BoldTextView;
import vn.braronex.app.peep.view.RegularTextView;

/**
 * Binds the views and clicks that TermActivity declares with ButterKnife annotations.
 */
public class TermActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  public TermActivity target;
  /**
   * Views with listeners attached, kept only so unbind can remove those listeners.
   */
  private View imgBackView;
  private View cstrTermView;
  private View cstrTradeLawView;
  private View cstrAboutUsView;
  private View cstrPolicyView;
  private View cstrPaymentLawView;
  private View cstrContactUsView;

  @UiThread
  public TermActivity_ViewBinding(final TermActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", BoldTextView.class);
    target.lblVersion = Utils.findRequiredViewAsType(source, R.id.lbl_version, "field 'lblVersion'", RegularTextView.class);
    target.cstrHeader = Utils.findRequiredViewAsType(source, R.id.cstr_header, "field 'cstrHeader'", ConstraintLayout.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread has handled the
    // previous one on any debounced view, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view itself is passed along, so onClick can tell the seven rows apart by it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cstr_term, "method 'onClick'");
    cstrTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cstr_trade_law, "method 'onClick'");
    cstrTradeLawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cstr_about_us, "method 'onClick'");
    cstrAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cstr_policy, "method 'onClick'");
    cstrPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cstr_payment_law, "method 'onClick'");
    cstrPaymentLawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cstr_contact_us, "method 'onClick'");
    cstrContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TermActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblVersion = null;
    target.cstrHeader = null;
    target.loadingView = null;
    // Each listener holds the final target reference, so removing it stops the views from keeping
    // the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    cstrTermView.setOnClickListener(null);
    cstrTermView = null;
    cstrTradeLawView.setOnClickListener(null);
    cstrTradeLawView = null;
    cstrAboutUsView.setOnClickListener(null);
    cstrAboutUsView = null;
    cstrPolicyView.setOnClickListener(null);
    cstrPolicyView = null;
    cstrPaymentLawView.setOnClickListener(null);
    cstrPaymentLawView = null;
    cstrContactUsView.setOnClickListener(null);
    cstrContactUsView = null;
  }
}
