/*
 * Stand-in for the AppLovin MAX adapter API (com.applovin:applovin-sdk): not the real SDK;
 * the request details handed to an adapter's load and show calls.
 */
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters extends MaxAdapterParameters {
}
