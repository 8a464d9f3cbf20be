/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk): not the real SDK;
 * a loaded ad as the listeners get it.
 */
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();
}
