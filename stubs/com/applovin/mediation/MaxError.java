/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk): not the real SDK;
 * an ad error.
 */
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
