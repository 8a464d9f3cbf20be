/*
 * Stand-in for the FiveAd SDK (com.five_corp.ad): not the real SDK;
 * the SDK settings the app fills in.
 */
package com.five_corp.ad;

import java.util.EnumSet;

public class FiveAdConfig {
    public final String appId;
    public EnumSet<FiveAdFormat> formats = EnumSet.noneOf(FiveAdFormat.class);
    public boolean isTest;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
