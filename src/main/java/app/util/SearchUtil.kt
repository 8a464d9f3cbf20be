/*
 * Runs keyword searches through an Algolia client over an authors index and a stories index and
 * turns the hits into app models. One shared instance comes from getInstance, and clientSearch
 * must be assigned on it before searching; until then every search returns an empty result.
 * searchAuthor and searchStory page through one index at 30 hits per page and also report the hit
 * count. searchSuggestion asks both indexes at once for a few hits each.
 */
package app.util

import com.algolia.search.client.ClientSearch
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.multipleindex.IndexQuery
import com.algolia.search.model.multipleindex.MultipleQueriesStrategy
import com.algolia.search.model.search.Query
import app.model.ResultEvent
import app.model.SearchStory
import app.search.SearchHit
import logging.Logger2
import vn.braronex.app.peep.api.dto.SearchAuthorDTO
import vn.braronex.app.peep.api.dto.SearchStoryDTO

class SearchUtil private constructor() {

    companion object {
        /**
         * Created lazily under the companion's lock, so concurrent first calls get the same
         * object.
         */
        private var instance: SearchUtil? = null

        @Synchronized
        fun getInstance(): SearchUtil {
            if (instance == null) {
                instance = SearchUtil()
            }
            return requireNotNull(instance)
        }
    }

    /**
     * Assigned from outside after getInstance; each search checks isInitialized so that it returns
     * an empty result instead of throwing while this is unset.
     */
    lateinit var clientSearch: ClientSearch

    suspend fun searchAuthor(keyword: String, pageIndex: Int): Pair<List<ResultEvent>, Int> {
        if (!::clientSearch.isInitialized) return Pair(emptyList(), 0)
        val queriesIndex = listOf(
            IndexQuery(
                IndexName("authors"), Query(
                    query = keyword,
                    page = pageIndex,
                    hitsPerPage = 30
                )
            )
        )

        // The request sits outside the try, so network or API failures reach the caller; only the
        // mapping of hits is guarded.
        val responseBody = clientSearch.multipleQueries(
            queriesIndex,
            MultipleQueriesStrategy.StopIfEnoughMatches
        )

        val searchResults = ArrayList<ResultEvent>()
        var nbHits = 0
        try {
            // With one query there is one result, so nbHits is that index's total hit count, not
            // the size of this page. A hit that fails to deserialize ends the loop but keeps the
            // hits already added and the count.
            responseBody.results.forEach {
                nbHits = it.nbHits
                if (it.indexNameOrNull?.raw != null) {
                    it.hits.forEach { hit ->
                        searchResults.add(hit.deserialize(SearchAuthorDTO.serializer()).toAuthor())
                    }
                }
            }
        } catch (ignore: Throwable) {
            Logger2.tag("SearchUtil").error(ignore)
        }
        return Pair(searchResults, nbHits)
    }

    suspend fun searchStory(keyword: String, pageIndex: Int): Pair<List<SearchStory>, Int> {
        if (!::clientSearch.isInitialized) return Pair(emptyList(), 0)
        val indexName = IndexName("stories")
        // Title and author are highlighted in the returned hits; the other parameters match
        // searchAuthor.
        val attributesToHighlight = listOf(Attribute("title"), Attribute("author"))
        val query = Query(
            query = keyword,
            attributesToHighlight = attributesToHighlight,
            page = pageIndex,
            hitsPerPage = 30
        )
        val queriesIndex = listOf(IndexQuery(indexName, query))

        val responseBody = clientSearch.multipleQueries(
            queriesIndex,
            MultipleQueriesStrategy.StopIfEnoughMatches
        )
        val searchResults = ArrayList<SearchStory>()
        var nbHits = 0
        try {
            responseBody.results.forEach {
                nbHits = it.nbHits
                if (it.indexNameOrNull?.raw != null) {
                    it.hits.forEach { hit ->
                        searchResults.add(hit.deserialize(SearchStoryDTO.serializer()).toStory())
                    }
                }
            }
        } catch (ignore: Throwable) {
            Logger2.tag("SearchUtil").error(ignore)
        }
        return Pair(searchResults, nbHits)
    }

    suspend fun searchSuggestion(keyword: String): List<SearchHit> {
        if (!::clientSearch.isInitialized) return emptyList()
        // Offset and length fetch the first 5 stories and 3 authors, so at most 8 suggestions come
        // back.
        val queriesStories = IndexQuery(
            IndexName("stories"), Query(
                query = keyword,
                offset = 0,
                length = 5
            )
        )
        val queriesAuthors = IndexQuery(
            IndexName("authors"), Query(
                query = keyword,
                offset = 0,
                length = 3
            )
        )
        // No strategy is given here, unlike the paged searches, and nothing is caught, so one bad
        // hit fails the whole call.
        val responseBody = clientSearch.multipleQueries(
            listOf(queriesStories, queriesAuthors)
        )

        val searchResultList = ArrayList<SearchHit>()
        for (result in responseBody.results) {
            // Results are routed by index name, and a result with no name is skipped; stories come
            // before authors when the response keeps the query order.
            when (result.indexNameOrNull?.raw) {
                "stories" -> {
                    result.hits.forEach {
                        searchResultList.add(it.deserialize(SearchStoryDTO.serializer()).toStory())
                    }
                }
                "authors" -> {
                    result.hits.forEach {
                        searchResultList.add(it.deserialize(SearchAuthorDTO.serializer()).toAuthor())
                    }
                }
            }
        }
        return searchResultList
    }
}
