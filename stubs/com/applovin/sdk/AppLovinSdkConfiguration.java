/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk): not the real SDK;
 * the SDK configuration, with the consent state the app reads.
 */
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    ConsentDialogState getConsentDialogState();

    enum ConsentDialogState {
        UNKNOWN,
        APPLIES,
        DOES_NOT_APPLY
    }
}
