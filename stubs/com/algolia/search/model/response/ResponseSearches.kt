/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * the answer of a multiple-queries call: one result per query.
 */
package com.algolia.search.model.response

public data class ResponseSearches(val results: List<ResponseSearch>)
