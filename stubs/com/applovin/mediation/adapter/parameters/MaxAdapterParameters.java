/*
 * Stand-in for the AppLovin MAX adapter API (com.applovin:applovin-sdk): not the real SDK;
 * the request details handed to an adapter.
 */
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterParameters {
    Bundle getCustomParameters();

    boolean isTesting();

    boolean isAgeRestrictedUser();

    boolean isDoNotSell();

    boolean hasUserConsent();
}
