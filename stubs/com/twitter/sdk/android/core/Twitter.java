/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): not the real SDK;
 * only the start-up call the app makes. It keeps the configuration; nothing signs in through it.
 */
package com.twitter.sdk.android.core;

public class Twitter {
    private static TwitterConfig config;

    private Twitter() {
    }

    public static synchronized void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
