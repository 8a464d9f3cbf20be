/*
 * Stand-in for Chartboost (com.chartboost:chartboost-sdk): not the real SDK;
 * only the type the app names (it calls none of its members).
 */
package com.chartboost.sdk.callbacks;

public interface AdCallback {
}
