package app.model

import app.search.SearchHit

/**
 * One author found by the author search.
 */
class ResultEvent(
    @JvmField val authorId: Int,
    @JvmField val uuid: String,
    @JvmField val name: String,
    @JvmField val kana: String,
    @JvmField val description: String,
    @JvmField val profileImage: String
) : SearchHit
