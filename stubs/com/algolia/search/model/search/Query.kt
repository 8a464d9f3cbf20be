/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * the search parameters the app sets.
 */
package com.algolia.search.model.search

import com.algolia.search.model.Attribute

public data class Query(
    var query: String? = null,
    var attributesToHighlight: List<Attribute>? = null,
    var page: Int? = null,
    var hitsPerPage: Int? = null,
    var offset: Int? = null,
    var length: Int? = null,
)
