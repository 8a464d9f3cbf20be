/*
 * Stand-in for Algolia InstantSearch (com.algolia:instantsearch-android): not the real SDK; one part of
 * a HighlightedString, highlighted or not.
 */
package com.algolia.instantsearch.core.highlighting

public data class HighlightToken(
    val content: String,
    val highlighted: Boolean,
)
