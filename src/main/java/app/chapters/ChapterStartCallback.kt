package app.chapters

/**
 * The read methods of the chapter that the branch novel finish screen goes on to: the variant of
 * CoverStoryStatusHandler built from the presenter, the account, the chapter and the story.
 */
typealias ChapterStartCallback = app.story.cover.CoverStoryStatusHandler
