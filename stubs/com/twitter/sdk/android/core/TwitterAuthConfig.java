/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): not the real SDK;
 * the consumer key and secret of the app.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
