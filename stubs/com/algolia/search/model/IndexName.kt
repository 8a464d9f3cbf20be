/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * the name of an index.
 */
package com.algolia.search.model

public data class IndexName(val raw: String)
