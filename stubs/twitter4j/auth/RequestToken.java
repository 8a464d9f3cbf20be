/*
 * Stand-in for Twitter4J (org.twitter4j:twitter4j-core): not the real SDK;
 * the request token of the OAuth sign-in, with the members the app reads.
 */
package twitter4j.auth;

public class RequestToken {
    private final String token;
    private final String tokenSecret;

    public RequestToken(String token, String tokenSecret) {
        this.token = token;
        this.tokenSecret = tokenSecret;
    }

    public String getToken() {
        return token;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public String getAuthorizationURL() {
        return "https://api.twitter.com/oauth/authorize?oauth_token=" + token;
    }
}
