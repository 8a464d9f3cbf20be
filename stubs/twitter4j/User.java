/*
 * Stand-in for Twitter4J (org.twitter4j:twitter4j-core): not the real SDK;
 * only the type the app names (it reads none of its members).
 */
package twitter4j;

public interface User {
}
