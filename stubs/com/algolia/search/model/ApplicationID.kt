/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * the application id that ClientSearch takes.
 */
package com.algolia.search.model

public data class ApplicationID(val raw: String)
