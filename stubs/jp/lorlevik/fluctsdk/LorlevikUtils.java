/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the list helper the app calls.
 */
package jp.lorlevik.fluctsdk;

import java.util.ArrayList;
import java.util.List;

public final class LorlevikUtils {
    private LorlevikUtils() {
    }

    /** One list holding the elements of the given lists, in order. */
    @SafeVarargs
    public static <T> List<T> createList(List<? extends T>... lists) {
        List<T> result = new ArrayList<>();
        for (List<? extends T> list : lists) {
            if (list != null) {
                result.addAll(list);
            }
        }
        return result;
    }
}
