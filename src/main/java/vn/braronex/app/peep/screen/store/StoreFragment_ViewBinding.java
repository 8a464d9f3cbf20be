/*
 * Binds the store screen of a StoreFragment: the loading and header views, the back and close
 * images, the store WebView and its error panel. It also routes three kinds of click to the
 * fragment. Clicks on img_back and ll_close both call onClick, and clicks on ll_reload call
 * onRetryClicked. The clickable views are remembered in backView, closeView and reloadView so that
 * unbind can remove their listeners, which capture the fragment, after nulling the fragment's
 * fields.
 */
package vn.braronex.app.peep.screen.store;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ClickListener;
import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class StoreFragment_ViewBinding implements Unbinder {
  public StoreFragment target;

  public View backView;

  public View closeView;

  public View reloadView;

  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    target.vLoading = ButterKnifeUtils.findRequired(source, R.id.v_loading, "field 'vLoading'");
    target.vHeader = ButterKnifeUtils.findRequired(source, R.id.cl_header, "field 'vHeader'");
    // img_back is both the vBack field and a click source, so the same view is cast for the field
    // and kept in backView.
    View view = ButterKnifeUtils.findRequired(source, R.id.img_back, "field 'vBack' and method 'onClick'");
    target.vBack = ButterKnifeUtils.cast(view, R.id.img_back, "field 'vBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    // img_close is bound only as a field, and no listener is set on it here, unlike ll_close
    // below.
    target.vClose = ButterKnifeUtils.findRequired(source, R.id.img_close, "field 'vClose'");
    target.vWebView = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.wv_store,
        "field 'vWebView'"), R.id.wv_store, "field 'vWebView'", WebView.class);
    target.vError = ButterKnifeUtils.cast(ButterKnifeUtils.findRequired(source, R.id.ll_webview_error,
        "field 'vError'"), R.id.ll_webview_error, "field 'vError'", LinearLayout.class);
    view = ButterKnifeUtils.findRequired(source, R.id.ll_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = ButterKnifeUtils.findRequired(source, R.id.ll_reload, "method 'onRetryClicked'");
    reloadView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vHeader = null;
    target.vBack = null;
    target.vClose = null;
    target.vWebView = null;
    target.vError = null;

    // No null checks are needed, because each of these views was found with findRequired and had a
    // listener set in the constructor.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
