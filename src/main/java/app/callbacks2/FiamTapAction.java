/*
 * Handles a tap on a modal in-app message's button, with the button's link as the only argument.
 * It closes the message first: it runs the dismiss callback, then hides the view. It reports the
 * click when the modal has an action, logs a "fiam_tapped" analytics event with the campaign id,
 * campaign name and link, and only then opens the link from the activity. All six collaborators
 * are set once in the constructor and only read after that.
 */
package app.callbacks2;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import vn.braronex.app.peep.screen.toppage.FIAMView;
import logging.Logger2;
import app.util.AnalyticsHolder;
import app.util.AppUtils;
import app.imageload.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.ModalMessage;

public final class FiamTapAction implements Function1 {
    public final Function0 onDismiss;
    public final FIAMView view;
    public final ModalMessage inAppMessage;
    public final InAppMessage messageHolder;
    public final Activity activity;
    public final FirebaseInAppMessagingDisplayCallbacks actionHandler;

    public FiamTapAction(Function0 onDismiss, FIAMView view, ModalMessage inAppMessage, InAppMessage messageHolder, Activity activity, FirebaseInAppMessagingDisplayCallbacks actionHandler) {
        this.onDismiss = onDismiss;
        this.view = view;
        this.inAppMessage = inAppMessage;
        this.messageHolder = messageHolder;
        this.activity = activity;
        this.actionHandler = actionHandler;
    }

    @Override
    public final Object invoke(Object p1) {
        Function0 onDismiss = this.onDismiss;
        FIAMView view = this.view;
        ModalMessage inAppMessage = this.inAppMessage;
        InAppMessage messageHolder = this.messageHolder;
        Activity activity = this.activity;
        FirebaseInAppMessagingDisplayCallbacks actionHandler = this.actionHandler;
        String urlButtonSecondary = (String) p1;
        Intrinsics.checkNotNullParameter(urlButtonSecondary, "urlButtonSecondary");
        onDismiss.invoke();
        ViewUtils.hide(view);
        Action action = inAppMessage.getAction();
        // The click is reported only when the modal defines an action. A message without one is
        // still logged and its link still opened.
        if (action != null) {
            actionHandler.messageClicked(action);
        }

        // The second message reference must be a ModalMessage or this cast throws. When there is
        // no metadata, the bundle stores null for both the id and the name.
        CampaignMetadata info = ((ModalMessage) messageHolder).getCampaignMetadata();
        Bundle bundle = new Bundle();
        bundle.putString("campaign_id", info != null ? info.getCampaignId() : null);
        bundle.putString("campaign_name", info != null ? info.getCampaignName() : null);
        bundle.putString("deeplink", urlButtonSecondary);
        FirebaseAnalytics firebase = AnalyticsHolder.firebaseAnalytics;
        // If the shared analytics instance was never set, this throws after the message is already
        // dismissed, so no event is logged and no link is opened.
        if (firebase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }

        firebase.logEvent("fiam_tapped", bundle);
        Logger2.tag("Firebase-Event").info("Event: " + "fiam_tapped" + " </br> +++++ Extra data: " + bundle);

        // Opening the link comes last, after dismissal and logging, and is tagged with the source
        // "in_app_message".
        AppUtils.openLink$default(activity, urlButtonSecondary, "in_app_message", null, null, 24);
        return Unit.INSTANCE;
    }
}
