package app.util

import app.model.BadgeSearch
import app.model.BadgeSearchItem
import app.model.ResultEvent
import app.model.SearchStory
import vn.braronex.app.peep.api.dto.BadgeSearchDTO
import vn.braronex.app.peep.api.dto.BadgeSearchItemDTO
import vn.braronex.app.peep.api.dto.SearchAuthorDTO
import vn.braronex.app.peep.api.dto.SearchStoryDTO

/**
 * A story hit of the search index; missing texts become "", missing counts 0, missing flags false
 * and missing lists empty.
 */
fun SearchStoryDTO.toStory(): SearchStory = SearchStory(
    uuid = uuid.orEmpty(),
    title = title.orEmpty(),
    numLikes = numLikes ?: 0,
    titleKana = titleKana.orEmpty(),
    author = author.orEmpty(),
    authorKana = authorKana.orEmpty(),
    genre = genre.orEmpty(),
    subGenre = subGenre.orEmpty(),
    tags = tags.orEmpty(),
    badges = badges.toBadgeSearch(),
    description = description.orEmpty(),
    coverImage = coverImage.orEmpty(),
    catchphrase = catchphrase.orEmpty(),
    isWaitFree = isWaitFree ?: false,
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

/**
 * The badges of a story hit; a missing badge has empty colour and text.
 */
private fun BadgeSearchDTO?.toBadgeSearch(): BadgeSearch = BadgeSearch(
    genre = this?.genre.toBadgeSearchItem(),
    series = this?.series.toBadgeSearchItem(),
    wday = this?.wday.toBadgeSearchItem(),
    numChapters = this?.numChapters.toBadgeSearchItem(),
    serial = this?.serial.toBadgeSearchItem(),
    choice = this?.choice.toBadgeSearchItem(),
    video = this?.video.toBadgeSearchItem(),
    sound = this?.sound.toBadgeSearchItem(),
    finishedOrUnfinished = this?.finishedOrUnfinished.toBadgeSearchItem(),
    update = this?.update.toBadgeSearchItem(),
    comic = this?.comic.toBadgeSearchItem()
)

private fun BadgeSearchItemDTO?.toBadgeSearchItem(): BadgeSearchItem =
    BadgeSearchItem(this?.color.orEmpty(), this?.text.orEmpty())
