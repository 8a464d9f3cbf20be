/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the content ratings an ad request can be limited to.
 */
package jp.lorlevik.fluctsdk;

public enum MaxAdContentRating {
    FOR_EVERYONE("for_everyone"),
    LESS_THAN_THIRTEEN("less_than_thirteen"),
    LESS_THAN_FIFTEEN("less_than_fifteen");

    public final String label;

    MaxAdContentRating(String label) {
        this.label = label;
    }
}
