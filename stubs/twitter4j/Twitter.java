/*
 * Stand-in for Twitter4J (org.twitter4j:twitter4j-core): not the real SDK;
 * the client type the app names, with the OAuth steps a sign-in uses. This is a sign-in service
 * that never signs in: every call fails with TwitterException.
 */
package twitter4j;

import twitter4j.auth.RequestToken;

public interface Twitter {
    RequestToken getOAuthRequestToken(String callbackURL) throws TwitterException;

    User verifyCredentials() throws TwitterException;
}
