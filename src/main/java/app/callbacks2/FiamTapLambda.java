package app.callbacks2;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.text.StringConcat;
import app.util.AnalyticsHolder;
import app.util.AppUtils;

/**
 * Handles a link tap on an in-app message. The argument is the deeplink. The handler dismisses,
 * reports the action, logs "fiam_tapped", then opens the link.
 */
public final class FiamTapLambda implements dj.l_2 {
  public final dj.a_2 onDismiss;
  public final sb.j_2 message;
  public final sb.i_2 inAppMessage;
  public final Activity activity;
  public final eb.q_2 callbacks;

  public FiamTapLambda(dj.a_2 onDismiss, sb.j_2 message, sb.i_2 inAppMessage, Activity activity, eb.q_2 callbacks) {
    this.onDismiss = onDismiss;
    this.message = message;
    this.inAppMessage = inAppMessage;
    this.activity = activity;
    this.callbacks = callbacks;
  }

  @Override
  public final Object invoke(Object object) {
    String str = (String) object;

    this.onDismiss.invoke();
    sb.a_2 action = this.message.g;
    // A message with no action skips the report, but the tap is still logged and the link opened.
    if (action != null) {
      this.callbacks.a(action);
    }
    sb.e_2 campaign = ((sb.j_2) this.inAppMessage).b;
    // With no campaign, the id and name go into the bundle as null.
    Bundle bundle = androidx.core.content.res.c_2.b(
        "campaign_id",
        campaign != null ? campaign.a : null,
        "campaign_name",
        campaign != null ? campaign.b : null);
    bundle.putString("deeplink", str);
    FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
    // If the analytics holder was never set, the tap fails here, before the link is opened.
    if (analytics == null) {
      ej.i_2.n("firebaseAnalytics");
      throw null;
    }
    analytics.a.zzy("fiam_tapped", bundle);
    oo.a_2.b("Firebase-Event")
        .g(StringConcat.concat("Event: ", "fiam_tapped", " </br> +++++ Extra data: ", bundle));
    AppUtils.openLink(this.activity, str, "in_app_message", null, null, 24);
    return qi.x_2.a;
  }
}
