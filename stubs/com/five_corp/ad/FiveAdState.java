/*
 * Stand-in for the FiveAd SDK (com.five_corp.ad): not the real SDK;
 * the states of an ad.
 */
package com.five_corp.ad;

public enum FiveAdState {
    NOT_LOADED,
    LOADING,
    LOADED,
    CLOSED,
    ERROR
}
