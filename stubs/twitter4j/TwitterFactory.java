/*
 * Stand-in for Twitter4J (org.twitter4j:twitter4j-core): not the real SDK;
 * makes the Twitter client, which never signs in.
 */
package twitter4j;

import twitter4j.auth.RequestToken;

public final class TwitterFactory {
    public Twitter getInstance() {
        return new Twitter() {
            @Override
            public RequestToken getOAuthRequestToken(String callbackURL) throws TwitterException {
                throw new TwitterException("Twitter sign-in is not available in this build.");
            }

            @Override
            public User verifyCredentials() throws TwitterException {
                throw new TwitterException("Twitter sign-in is not available in this build.");
            }
        };
    }
}
