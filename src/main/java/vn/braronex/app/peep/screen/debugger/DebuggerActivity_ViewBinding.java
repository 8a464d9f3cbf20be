/*
 * Binds DebuggerActivity's views from a source view hierarchy and later releases them through the
 * Unbinder contract. The constructor looks up each required id, assigns the target's fields and
 * wires the back image to onBackClick. unbind reverses this by clearing the fields and the
 * listener, and it can run only once.
 */
package vn.braronex.app.peep.screen.debugger;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import jp.peep.app.R;

public final class DebuggerActivity_ViewBinding implements Unbinder {
  public DebuggerActivity target;

  /**
   * Kept so that unbind can detach the click listener, which captures target, from the back image.
   */
  public View backView;

  @UiThread
  public DebuggerActivity_ViewBinding(final DebuggerActivity target, View source) {
    this.target = target;

    View view;
    target.vRecyclerView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_debugger_info, "field 'vRecyclerView'"), R.id.rv_debugger_info, "field 'vRecyclerView'", RecyclerView.class);
    target.vHeader = ButterKnifeUtils.findRequiredView(source, R.id.cl_header, "field 'vHeader'");
    // The description names a method rather than a field, because this view is bound only for its
    // click.
    view = ButterKnifeUtils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    DebuggerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vHeader = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
