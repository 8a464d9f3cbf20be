package app.loaders

/**
 * The branch novel finish screen's request for the chapter that an ending leads to: case 15 of
 * ResultLambda keeps the chapter and goes on to its novel chapter.
 */
typealias ChapterLoadCallback = app.callbacks3.ResultLambda
