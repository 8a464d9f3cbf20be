/*
 * Handles a tapped link on a modal in-app message without holding any view, so it hides nothing
 * itself. It runs the dismiss callback, reports the modal's action when there is one, logs a
 * "fiam_tapped" event with campaign id, name and link, and opens the link. The analytics instance
 * must be set before this runs, or it throws before the link opens.
 */
package app.callbacks2;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.text.StringConcat;
import app.util.AnalyticsHolder;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.ModalMessage;
import timber.log.Timber;

public final class FiamTapLambda implements Function1 {
  public final Function0 onDismiss;
  public final ModalMessage message;
  public final InAppMessage inAppMessage;
  public final Activity activity;
  public final FirebaseInAppMessagingDisplayCallbacks callbacks;

  public FiamTapLambda(Function0 onDismiss, ModalMessage message, InAppMessage inAppMessage, Activity activity, FirebaseInAppMessagingDisplayCallbacks callbacks) {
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
    Action action = this.message.getAction();
    if (action != null) {
      this.callbacks.messageClicked(action);
    }
    // The cast requires inAppMessage to be a ModalMessage; any other type throws
    // ClassCastException here, after the click has already been reported.
    CampaignMetadata campaign = ((ModalMessage) this.inAppMessage).getCampaignMetadata();
    Bundle bundle = new Bundle();
    // Both campaign entries fall back to null when metadata is missing.
    bundle.putString("campaign_id", campaign != null ? campaign.getCampaignId() : null);
    bundle.putString("campaign_name", campaign != null ? campaign.getCampaignName() : null);
    bundle.putString("deeplink", str);
    FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
    // An unset holder throws UninitializedPropertyAccessException, so nothing is logged or opened.
    if (analytics == null) {
      Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
      throw null;
    }
    analytics.logEvent("fiam_tapped", bundle);
    Timber.tag("Firebase-Event")
        .i(StringConcat.concat("Event: ", "fiam_tapped", " </br> +++++ Extra data: ", bundle));
    // Opening the link is the final step, using the "in_app_message" source label.
    AppUtils.openLink(this.activity, str, "in_app_message", null, null, 24);
    return Unit.INSTANCE;
  }
}
