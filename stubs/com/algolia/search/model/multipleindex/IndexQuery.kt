/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * one query of a multiple-queries call.
 */
package com.algolia.search.model.multipleindex

import com.algolia.search.model.IndexName
import com.algolia.search.model.search.Query

public data class IndexQuery(
    val indexName: IndexName,
    val query: Query = Query(),
)
