package app.handlers

/**
 * The branch novel finish screen's request for a picked question's novel chapter: case 15 of
 * StoryResultLambda shows the chapter under the question's text.
 */
typealias QuestionSelectCallback = app.peep.callback.StoryResultLambda
