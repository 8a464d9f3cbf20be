/*
 * Stand-in for Pangle (com.pangle.global:ads-sdk, package com.bytedance.sdk.openadsdk): not the real SDK;
 * what TTAdSdk.getAdManager returns.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
