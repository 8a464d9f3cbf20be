/*
 * Stand-in for InMobi (com.inmobi.monetization:inmobi-ads): not the real SDK; only the type the app
 * names (it calls none of its members). No InMobi ad is ever made here.
 */
package com.inmobi.ads;

public final class AdMetaInfo {
    private AdMetaInfo() {
    }
}
