/*
 * Runs the no-argument follow-up once a purchase request ends. Mode 0 handles completion; every
 * other mode hands over to the presenter's onPurchaseFailed. On completion it closes the dialog
 * and records the purchase through PurchaseTracker and AnalyticsHolder when product details are
 * set. It then shows the purchase message and refreshes the unlimited display from the current
 * user profile. All the data it uses comes from fields already set on the shared
 * PurchasePresenter.
 */
package app.story.reader;

import app.util.AnalyticsHolder;

import app.util.PurchaseTracker;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.model.UserProfile;

public final class PurchaseCompletionAction implements Function0 {
    public final int mode;
    public final PurchasePresenter presenter;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PurchasePresenter purchasePresenter = this.presenter;
                PurchaseView view = (PurchaseView) purchasePresenter.view;
                if (view != null) {
                    view.dismissDialog();
                }
                // Tracking runs only when product details are set, so a completion with no chosen
                // product still updates the view.
                if (purchasePresenter.currentProductDetails != null) {
                    UserProfile userProfile = purchasePresenter.profileHolder.getUserProfile();
                    ProductDetails productDetails = purchasePresenter.currentProductDetails;
                    if (productDetails != null) {
                        PurchaseTracker.track(userProfile, productDetails, purchasePresenter.itemType, purchasePresenter.price, purchasePresenter.currency);
                        // Analytics records the presenter's event name together with its source,
                        // chapter and book ids, alongside the billing-level tracking above.
                        AnalyticsHolder.instance.trackPurchase(purchasePresenter.eventName, purchasePresenter.sourceId, purchasePresenter.chapterId, purchasePresenter.bookId);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currentProductDetails");
                        throw null;
                    }
                }
                PurchaseView view2 = (PurchaseView) purchasePresenter.view;
                if (view2 != null) {
                    view2.showPurchaseMessage();
                }
                PurchaseView view3 = (PurchaseView) purchasePresenter.view;
                if (view3 != null) {
                    UserProfile userProfile2 = purchasePresenter.profileHolder.getUserProfile();
                    // A missing profile counts as not unlimited, so false is shown instead of a
                    // failure.
                    view3.showUnlimited(userProfile2 != null && userProfile2.isUnlimited);
                }
                // -1 means nothing is selected; any real index marks the profile holder as needing
                // a refresh.
                if (purchasePresenter.selectedIndex != -1) {
                    purchasePresenter.profileHolder.setNeedsRefresh(true);
                }
                return Unit.INSTANCE;
            default:
                this.presenter.onPurchaseFailed();
                return Unit.INSTANCE;
        }
    }

    public PurchaseCompletionAction(PurchasePresenter purchasePresenter, int i) {
        this.mode = i;
        this.presenter = purchasePresenter;
    }
}
