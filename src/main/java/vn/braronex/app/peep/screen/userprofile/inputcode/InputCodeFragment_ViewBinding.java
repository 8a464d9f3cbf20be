/*
 * Wires an InputCodeFragment to views found under a source view. The constructor stores five views
 * in the fragment's fields and attaches click listeners to the back image and the input-code
 * button; both listeners forward to the fragment's single onClick(View). unbind undoes this once:
 * it nulls the fragment's fields, detaches both listeners and drops its own references. A second
 * call throws IllegalStateException because target is already null.
 */
package vn.braronex.app.peep.screen.userprofile.inputcode;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import e.ClickCallback;

import eightbitlab.com.blurview.BlurView;

import jp.peep.app.R;

public final class InputCodeFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; a null value is what marks the binding as
   * already cleared.
   */
  public InputCodeFragment target;

  /**
   * This and viewBtnInputCode are kept only so unbind can remove the listeners set on them.
   */
  public View viewImgBack;

  public View viewBtnInputCode;

  @UiThread
  public InputCodeFragment_ViewBinding(final InputCodeFragment target, View source) {
    this.target = target;

    View view;
    target.loadingView = ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'loadingView'");
    target.blurView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.blur_view, "field 'blurView'"), R.id.blur_view, "field 'blurView'", BlurView.class);
    target.vHeader = ButterKnifeUtils.findRequiredView(source, R.id.cl_header, "field 'vHeader'");
    target.clMain = ButterKnifeUtils.findRequiredView(source, R.id.cl_main, "field 'clMain'");
    target.edtCodeInput = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.edt_code_input, "field 'edtCodeInput'"), R.id.edt_code_input, "field 'edtCodeInput'", EditText.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // Both clickable views forward to the same target.onClick(View), passing on the view the
    // callback receives.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void call(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_input_code, "method 'onClick'");
    viewBtnInputCode = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void call(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields so that any later unbind hits the null check above.
    this.target = null;

    target.loadingView = null;
    target.blurView = null;
    target.vHeader = null;
    target.clMain = null;
    target.edtCodeInput = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnInputCode.setOnClickListener(null);
    viewBtnInputCode = null;
  }
}
