/*
 * Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk): not the real SDK;
 * the AdChoices badge of a native ad; it stays blank.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdChoicesView extends LinearLayout {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
