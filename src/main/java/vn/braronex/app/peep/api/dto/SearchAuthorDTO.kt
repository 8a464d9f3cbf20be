/*
 * Carries one author hit from an Algolia search, decoded by kotlinx.serialization and used through
 * the SearchResult, Indexable and Highlightable interfaces.
 */
package vn.braronex.app.peep.api.dto

import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import com.algolia.instantsearch.highlighting.Highlightable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import search.SearchResult

/**
 * objectID is the only non-nullable property, and _highlightResult keeps the highlight data as
 * untyped JSON.
 */
@Serializable
data class SearchAuthorDTO (

  var id : Int?,
  var uuid : String?,
  var name : String?,
  var kana : String?,
  var description : String?,
  @SerialName("profile_image")
  var profileImage: String?,
  override val _highlightResult: JsonObject?,
  override val objectID: ObjectID,

  ): SearchResult, Indexable, Highlightable
