/*
 * Provides two no-argument actions for HomeActivity, chosen by caseIndex. Case 0 sets the manga
 * back state, and any other index opens the Google Play subscription management page.
 */
package app.callback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.screen.home.HomeActivity;

public final class HomeSubscriptionLambda implements Function0 {
    public final int caseIndex;
    public final HomeActivity activity;

    public HomeSubscriptionLambda(HomeActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.caseIndex) {
            case 0:
                HomeActivity activity = this.activity;
                // Marks the back action as pending while disarming it, the reverse of the armed
                // state set by HistoryActionLambda case 0.
                activity.isMangaBackPending = true;
                activity.isMangaBackArmed = false;
                return Unit.INSTANCE;
            default:
                HomeActivity activity2 = this.activity;
                int defaultValue = HomeActivity.DEFAULT_VALUE;
                activity2.getClass();
                try {
                    // The page opens through an ACTION_VIEW intent. If no app can handle it, the
                    // ActivityNotFoundException is printed and the action still returns normally.
                    android.content.Intent intent = new android.content.Intent(
                            "android.intent.action.VIEW",
                            android.net.Uri.parse(
                                    "https://play.google.com/store/account/subscriptions"));
                    activity2.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
        }
    }
}
