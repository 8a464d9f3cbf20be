/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * it searches nothing by itself here: every query of multipleQueries is answered with an empty
 * result (no hits) for its index.
 */
package com.algolia.search.client

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.multipleindex.IndexQuery
import com.algolia.search.model.multipleindex.MultipleQueriesStrategy
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.response.ResponseSearches

public class ClientSearch(
    public val applicationID: ApplicationID,
    public val apiKey: APIKey,
) {
    public suspend fun multipleQueries(
        queries: List<IndexQuery>,
        strategy: MultipleQueriesStrategy = MultipleQueriesStrategy.None,
    ): ResponseSearches = ResponseSearches(
        queries.map { ResponseSearch(hits = emptyList(), nbHits = 0, indexNameOrNull = it.indexName) }
    )
}
