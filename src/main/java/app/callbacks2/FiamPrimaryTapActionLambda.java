package app.callbacks2;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.imageload.ViewUtils;
import app.text.StringConcat;
import app.util.AnalyticsHolder;
import app.util.AppUtils;
import vn.braronex.app.peep.screen.toppage.FIAMView;

/**
 * Handles a link tap on an in-app message shown in a view: it dismisses, hides the view, reports
 * action g if present, logs "fiam_tapped" and opens the deeplink.
 */
public final class FiamPrimaryTapActionLambda implements dj.l_2 {
  public final dj.a_2 onDismiss;
  public final FIAMView view;
  public final sb.j_2 message;
  public final sb.i_2 inAppMessage;
  public final Activity activity;
  public final eb.q_2 callbacks;

  public FiamPrimaryTapActionLambda(
      dj.a_2 onDismiss,
      FIAMView view,
      sb.j_2 message,
      sb.i_2 inAppMessage,
      Activity activity,
      eb.q_2 callbacks) {
    this.onDismiss = onDismiss;
    this.view = view;
    this.message = message;
    this.inAppMessage = inAppMessage;
    this.activity = activity;
    this.callbacks = callbacks;
  }

  @Override
  public final Object invoke(Object object) {
    String str = (String) object;

    this.onDismiss.invoke();
    ViewUtils.hide(this.view);
    // With no action, the report is skipped, but the tap is still logged and the link opened.
    sb.a_2 action = this.message.g;
    if (action != null) {
      this.callbacks.a(action);
    }
    // inAppMessage must be an sb.j_2 instance, or this cast throws.
    sb.e_2 campaign = ((sb.j_2) this.inAppMessage).b;
    Bundle bundle =
        androidx.core.content.res.c_2.b(
            "campaign_id",
            campaign != null ? campaign.a : null,
            "campaign_name",
            campaign != null ? campaign.b : null);
    bundle.putString("deeplink", str);
    FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
    // If the analytics holder was never set, the tap fails here, after the view is hidden but
    // before the link is opened.
    if (analytics == null) {
      ej.i_2.n("firebaseAnalytics");
      throw null;
    }
    analytics.a.zzy("fiam_tapped", bundle);
    oo.a_2.b("Firebase-Event").g(StringConcat.concat("Event: ", "fiam_tapped", " </br> +++++ Extra data: ", bundle));
    AppUtils.openLink(this.activity, str, "in_app_message", null, null, 24);
    return qi.x_2.a;
  }
}
