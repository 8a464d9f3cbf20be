package app.loaders

/**
 * The branch novel finish screen's request for the chapter of an ending's question: case 15 of
 * ResultLambda keeps the chapter and goes on to its novel chapter.
 */
typealias ChapterLoadCallback = app.callbacks3.ResultLambda
