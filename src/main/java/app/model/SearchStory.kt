/*
 * Models one story record read from an Algolia search index and decoded with
 * kotlinx.serialization. The SerialName on the class sets the type's serial name, and SerialName
 * on fields maps snake_case JSON keys to camelCase properties. Fields without one, such as
 * categoryName and objectID, use their own names as keys. Highlight data from the index arrives in
 * _highlightResult and is read per attribute through Highlightable.
 */
package app.model

import com.algolia.instantsearch.core.highlighting.HighlightedString
import com.algolia.instantsearch.highlighting.Highlightable
import com.algolia.search.model.Attribute
import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
@SerialName("vn.braronex.app.peep.api.entity.SearchStory")
data class SearchStory(
    val uuid: String,
    val title: String,
    @SerialName("num_likes")
    val numLikes: Int,
    @SerialName("title_kana")
    val titleKana: String,
    val author: String,
    @SerialName("author_kana")
    val authorKana: String,
    val genre: String,
    @SerialName("sub_genre")
    val subGenre: List<String>,
    val tags: List<String>,
    val badges: BadgeSearch,
    val description: String,
    @SerialName("cover_image")
    val coverImage: String,
    val catchphrase: String,
    @SerialName("is_wait_free")
    val isWaitFree: Boolean,
    @SerialName("is_choice")
    val isChoice: Boolean,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
    @SerialName("_highlightResult")
    override val _highlightResult: JsonObject?,
    override val objectID: ObjectID,
    val categoryName: String,
) : Indexable, ResultWithHighlight, Highlightable {

    /**
     * Looks up the "title" entry in _highlightResult; the result may be null.
     */
    fun highlightTitle(): HighlightedString? {
        return getHighlight(Attribute("title"))
    }
}
