/*
 * Handles the pre-purchase token step for PurchasePresenter, with the branch chosen by a fixed
 * mode. Mode 0 sets up a ResultBuilder whose success goes to a mode-1 StoreProductsHandler and
 * whose error goes to an ActionCallback. Mode 1 only flags that the pending token has loaded. Mode
 * 2 turns an Integer error code into a retry prompt. Any other mode takes a
 * PrePurchaseTokenResponse and either starts the billing flow with the token or shows the purchase
 * message when no usable token came back.
 */
package app.story.reader;

import app.author.ActionCallback;

import app.callbacks.BillingHelper;

import app.mvp.BasePresenter;

import com.android.billingclient.api.ProductDetails;

import kotlin.Unit;

import text.StringExt;

import vn.braronex.app.peep.api.dto.PrePurchaseTokenResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.result.ResultBuilder;

public final class PrePurchaseTokenHandler implements Function1 {
    public final int mode;
    public final PurchasePresenter presenter;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                PurchasePresenter purchasePresenter = this.presenter;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                resultBuilder.onSuccess = new StoreProductsHandler(purchasePresenter, 1);
                resultBuilder.onError = new ActionCallback(purchasePresenter, 2);
                return Unit.INSTANCE;
            case 1:
                // Only sets the presenter flag; the value passed in is ignored.
                this.presenter.pendingTokenLoaded = true;
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj).intValue();
                BasePresenter basePresenter = this.presenter;
                PurchaseView view = (PurchaseView) basePresenter.view;
                if (view != null) {
                    view.onRetry();
                }
                return Unit.INSTANCE;
            default:
                PurchasePresenter purchasePresenter2 = this.presenter;
                PrePurchaseTokenResponse prePurchaseTokenResponse = (PrePurchaseTokenResponse) obj;
                Intrinsics.checkNotNullParameter(prePurchaseTokenResponse, "preToken");
                String prePurchaseToken = prePurchaseTokenResponse.getPrePurchaseToken();
                // A null or blank token cannot start a purchase, so the user sees the purchase
                // message and no billing call is made.
                if (prePurchaseToken == null || StringExt.isBlank(prePurchaseToken)) {
                    PurchaseView view2 = (PurchaseView) purchasePresenter2.view;
                    if (view2 != null) {
                        view2.showPurchaseMessage();
                    }
                } else {
                    // billingHelper and currentProductDetails act as Kotlin lateinit properties:
                    // reading either one before it is set throws
                    // UninitializedPropertyAccessException, and the trailing throw null is never
                    // reached.
                    BillingHelper billingHelper = purchasePresenter2.billingHelper;
                    if (billingHelper != null) {
                        ProductDetails productDetails = purchasePresenter2.currentProductDetails;
                        if (productDetails != null) {
                            // The token goes out with whatever product details were last stored on
                            // the presenter.
                            billingHelper.launchPurchaseFlow(productDetails, prePurchaseToken);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("currentProductDetails");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public PrePurchaseTokenHandler(PurchasePresenter purchasePresenter, int i) {
        this.mode = i;
        this.presenter = purchasePresenter;
    }
}
