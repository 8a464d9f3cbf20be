/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing): not the real SDK;
 * the listener of BillingClient.startConnection.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
