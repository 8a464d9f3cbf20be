/*
 * Models one story hit from an Algolia search index as a kotlinx-serialization data class, so
 * search results can decode into it and be used through Algolia's indexing and highlighting
 * interfaces.
 */
package vn.braronex.app.peep.api.dto

import com.algolia.instantsearch.highlighting.Highlightable
import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import story.StoryConsumer

@Serializable
data class SearchStoryDTO(
    val uuid: String?,
    val title: String?,
    @SerialName("num_likes")
    val numLikes: Int?,
    @SerialName("title_kana")
    val titleKana: String?,
    val author: String?,
    @SerialName("author_kana")
    val authorKana: String?,
    val genre: String?,
    @SerialName("sub_genre")
    val subGenre: List<String>?,
    val tags: List<String>?,
    val badges: BadgeSearchDTO?,
    val description: String?,
    @SerialName("cover_image")
    val coverImage: String?,
    val catchphrase: String?,
    @SerialName("is_wait_free")
    val isWaitFree: Boolean?,
    @SerialName("is_choice")
    val isChoice: Boolean?,
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("updated_at")
    val updatedAt: String?,
    override val _highlightResult: JsonObject?,
    override val objectID: ObjectID,
    @SerialName("category")
    val categoryName: String?,
) : Indexable, StoryConsumer, Highlightable
