/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk): not the real SDK;
 * the callbacks of a banner or MREC view.
 */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
