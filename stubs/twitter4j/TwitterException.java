/*
 * Stand-in for Twitter4J (org.twitter4j:twitter4j-core): not the real SDK;
 * the error of a failed call.
 */
package twitter4j;

public class TwitterException extends Exception {
    public TwitterException(String message) {
        super(message);
    }
}
