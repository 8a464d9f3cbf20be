/*
 * Stand-in for Adjust (com.adjust.sdk:adjust-android): not the real SDK;
 * only the members the app calls. Nothing is sent: events and the push token are dropped.
 */
package com.adjust.sdk;

import android.content.Context;

public class Adjust {
    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void setPushToken(String token, Context context) {
    }
}
