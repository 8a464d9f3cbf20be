/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * it searches nothing by itself here: when the system property peep.api.url is set, multipleQueries
 * sends the queries (Algolia's REST shape, POST /1/indexes/ * /queries) to that scheme, host and port,
 * which the backend stand-in (stubs/backend) answers from its data set; otherwise, or when that call
 * fails, every query is answered with an empty result (no hits) for its index.
 */
package com.algolia.search.client

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.multipleindex.IndexQuery
import com.algolia.search.model.multipleindex.MultipleQueriesStrategy
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.response.ResponseSearches
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

public class ClientSearch(
    public val applicationID: ApplicationID,
    public val apiKey: APIKey,
) {
    public suspend fun multipleQueries(
        queries: List<IndexQuery>,
        strategy: MultipleQueriesStrategy = MultipleQueriesStrategy.None,
    ): ResponseSearches {
        val server = System.getProperty("peep.api.url")
        if (!server.isNullOrEmpty()) {
            try {
                return withContext(Dispatchers.IO) { askServer(server, queries, strategy) }
            } catch (e: Exception) {
                // The server is away or answered wrongly: fall back to the empty answer below.
            }
        }
        return ResponseSearches(
            queries.map { ResponseSearch(hits = emptyList(), nbHits = 0, indexNameOrNull = it.indexName) }
        )
    }

    private fun askServer(server: String, queries: List<IndexQuery>, strategy: MultipleQueriesStrategy): ResponseSearches {
        val base = URI(server)
        val url = URI(base.scheme, null, base.host, base.port, "/1/indexes/*/queries", null, null).toURL()
        val body = buildJsonObject {
            put("requests", buildJsonArray {
                for (query in queries) {
                    val q = query.query
                    val params = listOfNotNull(
                        q.query?.let { "query=" + URLEncoder.encode(it, "UTF-8") },
                        q.page?.let { "page=$it" },
                        q.hitsPerPage?.let { "hitsPerPage=$it" },
                        q.offset?.let { "offset=$it" },
                        q.length?.let { "length=$it" },
                    ).joinToString("&")
                    add(buildJsonObject {
                        put("indexName", JsonPrimitive(query.indexName.raw))
                        put("params", JsonPrimitive(params))
                    })
                }
            })
            put("strategy", JsonPrimitive(strategy.raw))
        }
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.setRequestProperty("X-Algolia-Application-Id", applicationID.raw)
            connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            val text = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            val results = Json.parseToJsonElement(text).jsonObject.getValue("results").jsonArray
            return ResponseSearches(results.map { element ->
                val result = element.jsonObject
                ResponseSearch(
                    hits = result.getValue("hits").jsonArray.map { ResponseSearch.Hit(it.jsonObject) },
                    nbHits = result.getValue("nbHits").jsonPrimitive.int,
                    indexNameOrNull = result["index"]?.jsonPrimitive?.content?.let { IndexName(it) },
                )
            })
        } finally {
            connection.disconnect()
        }
    }
}
