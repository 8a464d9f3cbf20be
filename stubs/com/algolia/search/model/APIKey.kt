/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * the API key that ClientSearch takes.
 */
package com.algolia.search.model

public data class APIKey(val raw: String)
