/*
 * Stand-in for the FiveAd SDK (com.five_corp.ad): not the real SDK;
 * what the listener callbacks get.
 */
package com.five_corp.ad;

public interface FiveAdInterface {
    String getSlotId();

    FiveAdState getState();
}
