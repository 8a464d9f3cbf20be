/*
 * Handles a tap on the primary button of a card in-app message, given the link string. It runs the
 * dismiss callback, hides the card, reports the primary action as clicked, logs a "fiam_tapped"
 * event with campaign id, name and link, and then opens the link. The shared analytics instance
 * must already be set, or the call throws before the link opens.
 */
package app.callbacks2;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.imageload.ViewUtils;
import app.text.StringConcat;
import app.util.AnalyticsHolder;
import app.util.AppUtils;
import vn.braronex.app.peep.screen.toppage.FIAMView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.CardMessage;
import com.google.firebase.inappmessaging.model.InAppMessage;
import timber.log.Timber;

public final class FiamPrimaryTapLambda implements Function1 {
  public final Function0 onDismiss;
  public final FIAMView view;
  public final FirebaseInAppMessagingDisplayCallbacks callbacks;
  public final CardMessage message;
  public final InAppMessage inAppMessage;
  public final Activity activity;

  public FiamPrimaryTapLambda(
      Function0 onDismiss,
      FIAMView view,
      FirebaseInAppMessagingDisplayCallbacks callbacks,
      CardMessage message,
      InAppMessage inAppMessage,
      Activity activity) {
    this.onDismiss = onDismiss;
    this.view = view;
    this.callbacks = callbacks;
    this.message = message;
    this.inAppMessage = inAppMessage;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object object) {
    String str = (String) object;

    this.onDismiss.invoke();
    ViewUtils.hide(this.view);
    // The primary action goes to messageClicked exactly as the card returns it, with no null
    // check, unlike the secondary handler.
    this.callbacks.messageClicked(this.message.getPrimaryAction());
    // inAppMessage must be a CardMessage instance, or this cast throws.
    CampaignMetadata campaign = ((CardMessage) this.inAppMessage).getCampaignMetadata();
    Bundle bundle = new Bundle();
    // Without campaign metadata, both campaign entries are stored as null and the event is still
    // logged.
    bundle.putString("campaign_id", campaign != null ? campaign.getCampaignId() : null);
    bundle.putString("campaign_name", campaign != null ? campaign.getCampaignName() : null);
    bundle.putString("deeplink", str);
    FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
    // An unset analytics holder throws UninitializedPropertyAccessException here; by then the card
    // is already hidden and the click already reported.
    if (analytics == null) {
      Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
      throw null;
    }
    analytics.logEvent("fiam_tapped", bundle);
    // The debug line joins the event name and the bundle's contents.
    Timber.tag("Firebase-Event").i(StringConcat.concat("Event: ", "fiam_tapped", " </br> +++++ Extra data: ", bundle));
    AppUtils.openLink(this.activity, str, "in_app_message", null, null, 24);
    return Unit.INSTANCE;
  }
}
