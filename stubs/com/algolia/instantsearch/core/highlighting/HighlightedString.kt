/*
 * Stand-in for Algolia InstantSearch (com.algolia:instantsearch-android): not the real SDK; a text
 * with its highlighted parts.
 */
package com.algolia.instantsearch.core.highlighting

public data class HighlightedString(
    val original: String,
    val tokens: List<HighlightToken>,
)
