/*
 * Finds the nine views EvreNixActivity uses and assigns them to its fields. These are the web
 * view, the error panel with its close and reload views, the container, the loading view, and the
 * status image, text and layout. Unbind clears every field and the binding's target.
 */
package vn.braronex.app.peep.screen.evrenix;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import jp.peep.app.R;

/**
 * Binds the views and clicks that EvreNixActivity declares with ButterKnife annotations.
 */
public class EvreNixActivity_ViewBinding implements Unbinder {
  public EvreNixActivity target;

  @UiThread
  public EvreNixActivity_ViewBinding(final EvreNixActivity target, View source) {
    this.target = target;

    target.vWebView = Utils.findRequiredViewAsType(source, R.id.v_web_view, "field 'vWebView'", WebView.class);
    target.vError = Utils.findRequiredViewAsType(source, R.id.v_error, "field 'vError'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The loading, close, reload and status-layout views are fetched as plain View, with no class
    // check, unlike the typed lookups around them.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vCloseError = Utils.findRequiredView(source, R.id.v_close_error, "field 'vCloseError'");
    // No click listener is attached to vCloseError or vReload here; only the fields are set.
    target.vReload = Utils.findRequiredView(source, R.id.v_reload, "field 'vReload'");
    target.vImageStatus = Utils.findRequiredViewAsType(source, R.id.v_image_status, "field 'vImageStatus'", ImageView.class);
    target.vTextStatus = Utils.findRequiredViewAsType(source, R.id.v_text_status, "field 'vTextStatus'", TextView.class);
    target.vLayoutStatus = Utils.findRequiredView(source, R.id.v_layout_status, "field 'vLayoutStatus'");
  }

  @Override
  public void unbind() {
    EvreNixActivity target = this.target;
    // The target is nulled on the first unbind, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWebView = null;
    target.vError = null;
    target.container = null;
    target.vLoading = null;
    target.vCloseError = null;
    target.vReload = null;
    target.vImageStatus = null;
    target.vTextStatus = null;
    target.vLayoutStatus = null;
  }
}
