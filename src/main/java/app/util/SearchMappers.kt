package app.util

import app.model.ResultEvent
import app.model.SearchStory
import vn.braronex.app.peep.api.dto.SearchAuthorDTO
import vn.braronex.app.peep.api.dto.SearchStoryDTO

/**
 * A story hit of the search index; missing texts become "" and a missing choice flag false.
 */
fun SearchStoryDTO.toStory(): SearchStory = SearchStory(
    uuid = uuid.orEmpty(),
    title = title.orEmpty(),
    isChoice = isChoice ?: false,
    createdAt = createdAt.orEmpty(),
    updatedAt = updatedAt.orEmpty(),
    _highlightResult = _highlightResult,
    objectID = objectID,
    categoryName = categoryName.orEmpty()
)

/**
 * An author hit of the search index; a missing id becomes -1 and missing texts "".
 */
fun SearchAuthorDTO.toAuthor(): ResultEvent = ResultEvent(
    id ?: -1,
    uuid.orEmpty(),
    name.orEmpty(),
    kana.orEmpty(),
    description.orEmpty(),
    profileImage.orEmpty()
)
