/*
 * Compares JSON by structure: isSameContent matches key counts, then checks each key's value
 * through isSameValue, which recurses into nested objects and arrays and falls back to equals for
 * anything else. For example, {"a":[1,{"b":2}]} matches {"a":[1,{"b":2}]} whatever the key order.
 */
package app.json;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * True when both objects hold the same keys with equal values, compared deeply; key order does
     * not matter. A null on either side is never the same content.
     */
    public static boolean isSameContent(JSONObject first, JSONObject second) {
        // Equal sizes plus every key of first found in second means the two key sets match, so
        // second is never iterated; {"a":1} against {"a":1,"b":2} fails here.
        if (first == null || second == null || first.length() != second.length()) {
            return false;
        }
        Iterator<String> keys = first.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!second.has(key) || !isSameValue(first.opt(key), second.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isSameValue(Object first, Object second) {
        if (first instanceof JSONObject && second instanceof JSONObject) {
            return isSameContent((JSONObject) first, (JSONObject) second);
        }
        if (first instanceof JSONArray && second instanceof JSONArray) {
            JSONArray firstArray = (JSONArray) first;
            JSONArray secondArray = (JSONArray) second;
            if (firstArray.length() != secondArray.length()) {
                return false;
            }
            // Arrays, unlike objects, compare position by position, so [1,2] and [2,1] differ.
            for (int i = 0; i < firstArray.length(); i++) {
                if (!isSameValue(firstArray.opt(i), secondArray.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        return first == null ? second == null : first.equals(second);
    }
}
