/*
 * Serves as a one-argument callback for HomeActivity. Case 0 handles a pending Firebase dynamic
 * link result, and any other index dismisses the recommendation when a view is clicked.
 */
package app.callback2;

import android.net.Uri;
import android.view.View;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.screen.home.HomeActivity;

public final class HomeDynamicLinkLambda implements Function1 {
    public final int caseIndex;
    public final HomeActivity activity;

    public HomeDynamicLinkLambda(HomeActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object arg) {
        switch (this.caseIndex) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.activity;
                PendingDynamicLinkData result = (PendingDynamicLinkData) arg;
                int defaultValue = HomeActivity.DEFAULT_VALUE;
                // A null result opens nothing. Otherwise the link's Uri goes to the presenter's
                // openAppLink.
                if (result != null) {
                    HomeContract contract = (HomeContract) homeActivity.getPresenter();
                    contract.openAppLink(
                            result.getLink());
                }
                return Unit.INSTANCE;
            default:
                HomeActivity homeActivity2 = (HomeActivity) this.activity;
                View clickedView = (View) arg;
                int defaultValue2 = HomeActivity.DEFAULT_VALUE;
                // Whatever view is passed in, the call dismisses the recommendation.
                homeActivity2.dismissRecommend();
                return Unit.INSTANCE;
        }
    }
}
