/*
 * Stand-in for Algolia InstantSearch (com.algolia:instantsearch-android): not the real SDK; a record with
 * highlight results, and the member the app calls. The highlighted value of an attribute is read
 * from _highlightResult and split at the <em> tags.
 */
package com.algolia.instantsearch.highlighting

import com.algolia.instantsearch.core.highlighting.HighlightToken
import com.algolia.instantsearch.core.highlighting.HighlightedString
import com.algolia.search.model.Attribute
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

public interface Highlightable {

    public val _highlightResult: JsonObject?

    public fun getHighlight(key: Attribute, preTag: String = "<em>", postTag: String = "</em>"): HighlightedString? {
        val value = ((_highlightResult?.get(key.raw) as? JsonObject)?.get("value") as? JsonPrimitive)?.content
            ?: return null
        val tokens = ArrayList<HighlightToken>()
        var rest = value
        while (rest.isNotEmpty()) {
            val start = rest.indexOf(preTag)
            val end = if (start < 0) -1 else rest.indexOf(postTag, start + preTag.length)
            if (start < 0 || end < 0) {
                tokens += HighlightToken(rest, false)
                break
            }
            if (start > 0) tokens += HighlightToken(rest.substring(0, start), false)
            tokens += HighlightToken(rest.substring(start + preTag.length, end), true)
            rest = rest.substring(end + postTag.length)
        }
        return HighlightedString(tokens.joinToString("") { it.content }, tokens)
    }
}
