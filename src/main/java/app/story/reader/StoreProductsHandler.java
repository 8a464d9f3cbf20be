/*
 * Routes store and token results for PurchasePresenter through one Function1 whose fixed mode
 * picks the branch. Mode 1 is the main path. It maps the response's consumable and auto-renewable
 * DTOs to StoreProduct lists, then asks BillingHelper for product details in two queries: one for
 * "inapp" ids and one for "subs" ids, each with its own presenter callback. Modes 0 and 3 and the
 * default only set success and error handlers on a ResultBuilder. Mode 2 stores the received
 * StoreState on the presenter.
 */
package app.story.reader;

import app.callbacks.BillingHelper;

import app.prefs.ClickHandlers;

import app.dispatch2.LambdaDispatcher;

import app.dialog.ViewCallback;

import crypto.ec.StoreProductMapper;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import collections.EmptyTypeList;

import collections.CollectionUtils;

import model.StoreState;
import app.model.StoreProduct;
import app.model.UserProfile;

import vn.braronex.app.peep.api.dto.StoreProductDTO;
import vn.braronex.app.peep.api.dto.StoreProductsResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.result.ResultBuilder;

public final class StoreProductsHandler implements Function1 {
    public final int mode;
    public final PurchasePresenter presenter;

    @Override
    public final Object invoke(Object obj) {
        // Holds the mapped consumable products in mode 1; it is declared here because it is
        // assigned in one of two branches.
        Iterable iterable;
        switch (this.mode) {
            case 0:
                PurchasePresenter purchasePresenter = this.presenter;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // On success the selected chapter is shown; on an error code the sibling handler's
                // mode 2 asks the view to retry.
                resultBuilder.onSuccess = new ChapterSelectionHandler(purchasePresenter, 1);
                resultBuilder.onErrorCode = new PrePurchaseTokenHandler(purchasePresenter, 2);
                return Unit.INSTANCE;
            case 1:
                PurchasePresenter purchasePresenter2 = this.presenter;
                StoreProductsResponse storeProductsResponse = (StoreProductsResponse) obj;
                Intrinsics.checkNotNullParameter(storeProductsResponse, "it");
                UserProfile userProfile = purchasePresenter2.profileHolder.getUserProfile();
                // Without a user profile nothing is queried and the loading indicator is hidden
                // instead.
                if (userProfile != null) {
                    Iterable consumable = storeProductsResponse.getConsumable();
                    // Starts as the shared empty list, so a missing auto-renewable list gives an
                    // empty "subs" id list rather than a null. It is replaced when the response
                    // has one.
                    Iterable iterable2 = EmptyTypeList.empty;
                    if (consumable != null) {
                        // Capacity comes from CollectionUtils.sizeOrDefault, with 10 as the
                        // fallback; it affects only capacity. The products keep the DTO order, so
                        // three consumable DTOs become three StoreProducts in the same order.
                        ArrayList consumableProducts = new ArrayList(CollectionUtils.sizeOrDefault(consumable, 10));
                        for (StoreProductDTO storeProductDTO : (Iterable<StoreProductDTO>) consumable) {
                            consumableProducts.add(StoreProductMapper.toStoreProduct(storeProductDTO));
                        }
                        iterable = consumableProducts;
                    } else {
                        iterable = iterable2;
                    }
                    Iterable autoRenewable = storeProductsResponse.getAutoRenewable();
                    if (autoRenewable != null) {
                        ArrayList autoRenewableProducts = new ArrayList(CollectionUtils.sizeOrDefault(autoRenewable, 10));
                        for (StoreProductDTO storeProductDTO2 : (Iterable<StoreProductDTO>) autoRenewable) {
                            autoRenewableProducts.add(StoreProductMapper.toStoreProduct(storeProductDTO2));
                        }
                        iterable2 = autoRenewableProducts;
                    }
                    PurchaseView view = (PurchaseView) purchasePresenter2.view;
                    if (view != null) {
                        // Loading is shown before the two queries, and nothing in this branch
                        // hides it again.
                        view.showLoading();
                    }
                    BillingHelper billingHelper = purchasePresenter2.billingHelper;
                    if (billingHelper != null) {
                        // Only product ids are sent; consumables with ids a and b produce the list
                        // [a, b] for the "inapp" query.
                        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((StoreProduct) it.next()).productId);
                        }
                        // The in-app query is issued before the subscription query, and each gets
                        // its own presenter callback type.
                        billingHelper.queryProductDetails("inapp", arrayList, new PurchasePresenter.InAppCallback<>(purchasePresenter2));
                        // billingHelper is read again and must still be set before the
                        // subscription query.
                        BillingHelper billingHelper2 = purchasePresenter2.billingHelper;
                        if (billingHelper2 != null) {
                            ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
                            Iterator it2 = iterable2.iterator();
                            while (it2.hasNext()) {
                                arrayList2.add(((StoreProduct) it2.next()).productId);
                            }
                            billingHelper2.queryProductDetails("subs", arrayList2, new PurchasePresenter.SubsCallback(purchasePresenter2));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                        throw null;
                    }
                } else {
                    PurchaseView view2 = (PurchaseView) purchasePresenter2.view;
                    if (view2 != null) {
                        view2.hideLoading();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Replaces the presenter's StoreState with the value given; there is no null
                // check, so a null is stored as is.
                this.presenter.storeState = (StoreState) obj;
                return Unit.INSTANCE;
            case 3:
                PurchasePresenter purchasePresenter3 = this.presenter;
                ResultBuilder resultBuilder2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder2, "$this$result");
                resultBuilder2.onSuccess = new PrePurchaseTokenHandler(purchasePresenter3, 3);
                // Token success goes to PrePurchaseTokenHandler mode 3, which launches billing or
                // shows the purchase message; errors use the shared ClickHandlers.onError.
                resultBuilder2.onError = ClickHandlers.onError;
                return Unit.INSTANCE;
            default:
                PurchasePresenter purchasePresenter4 = this.presenter;
                ResultBuilder resultBuilder3 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder3, "$this$result");
                // Every mode above 3 takes this branch, pairing a LambdaDispatcher success handler
                // with the no-op ViewCallback for errors.
                resultBuilder3.onSuccess = new LambdaDispatcher(purchasePresenter4, 22);
                resultBuilder3.onError = ViewCallback.NOOP;
                return Unit.INSTANCE;
        }
    }

    public StoreProductsHandler(PurchasePresenter purchasePresenter, int i) {
        this.mode = i;
        this.presenter = purchasePresenter;
    }
}
