/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * the name of a record attribute.
 */
package com.algolia.search.model

public data class Attribute(val raw: String)
