/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing): not the real SDK;
 * a product of the store, as a product query lists it.
 */
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
