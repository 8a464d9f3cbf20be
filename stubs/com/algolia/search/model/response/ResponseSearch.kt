/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * the result of one query, with its hits.
 */
package com.algolia.search.model.response

import com.algolia.search.model.IndexName
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

public data class ResponseSearch(
    val hits: List<Hit>,
    val nbHits: Int,
    val indexNameOrNull: IndexName?,
) {
    /** One record found, as JSON. */
    public data class Hit(val json: JsonObject) {
        public fun <T> deserialize(deserializer: DeserializationStrategy<T>): T =
            HitJson.decodeFromJsonElement(deserializer, json)
    }

    private companion object {
        val HitJson = Json { ignoreUnknownKeys = true; isLenient = true }
    }
}
