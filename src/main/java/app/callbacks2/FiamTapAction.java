package app.callbacks2;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import vn.braronex.app.peep.screen.toppage.FIAMView;
import app.logging.Logger2;
import app.util.AnalyticsHolder;
import app.util.AppUtils;
import app.imageload.ViewUtils;

/**
 * Handles a tap on the secondary button of an in-app message. The view is dismissed before the
 * message action runs, and the link opens last.
 */
public final class FiamTapAction implements dj.l_2 {
    public final dj.a_2 onDismiss;
    public final FIAMView view;
    public final sb.j_2 inAppMessage;
    public final sb.i_2 messageHolder;
    public final Activity activity;
    public final eb.q_2 actionHandler;

    public FiamTapAction(dj.a_2 onDismiss, FIAMView view, sb.j_2 inAppMessage, sb.i_2 messageHolder, Activity activity, eb.q_2 actionHandler) {
        this.onDismiss = onDismiss;
        this.view = view;
        this.inAppMessage = inAppMessage;
        this.messageHolder = messageHolder;
        this.activity = activity;
        this.actionHandler = actionHandler;
    }

    @Override
    public final Object invoke(Object p1) {
        dj.a_2 onDismiss = this.onDismiss;
        FIAMView view = this.view;
        sb.j_2 inAppMessage = this.inAppMessage;
        sb.i_2 messageHolder = this.messageHolder;
        Activity activity = this.activity;
        eb.q_2 actionHandler = this.actionHandler;
        String urlButtonSecondary = (String) p1;
        ej.i_2.f(urlButtonSecondary, "urlButtonSecondary");
        // Dismissal and hiding come first, so the message is gone even if a later step throws.
        onDismiss.invoke();
        ViewUtils.hide(view);
        sb.a_2 action = inAppMessage.g;
        if (action != null) {
            actionHandler.a(action);
        }

        sb.e_2 info = ((sb.j_2) messageHolder).b;
        // Campaign id and name are null when the message has no campaign info. They are still
        // added as keys.
        Bundle bundle = androidx.core.content.res.c_2.b("campaign_id", info != null ? info.a : null, "campaign_name", info != null ? info.b : null);
        bundle.putString("deeplink", urlButtonSecondary);
        FirebaseAnalytics firebase = AnalyticsHolder.firebaseAnalytics;
        // If the analytics instance was never set, the tap fails here and the link is not opened.
        if (firebase == null) {
            ej.i_2.n("firebaseAnalytics");
            throw null;
        }

        firebase.logEvent("fiam_tapped", bundle);
        Logger2.tag("Firebase-Event").info("Event: " + "fiam_tapped" + " </br> +++++ Extra data: " + bundle);

        // The link is opened only after the tap has been logged.
        AppUtils.openLink$default(activity, urlButtonSecondary, "in_app_message", null, null, 24);
        return qi.x_2.a;
    }
}
