/*
 * Stand-in for Chartboost (com.chartboost:chartboost-sdk): not the real SDK;
 * only the type the app names (it calls none of its members). No Chartboost ad is ever made here.
 */
package com.chartboost.sdk.ads;

public class Interstitial implements Ad {
    private Interstitial() {
    }
}
