package app.chapter.actions

/*
 * The branch novel finish presenter names its request callbacks by what they answer; the callbacks
 * themselves are the index-picked classes of this package, and the index each call passes picks
 * the same case there (for example StoryActionCallback(this, 0), the banner request, is
 * StoryChapterHandler case 0, which hands the banner to ReadingPresenterCallback case 1).
 */

/** Banner (0), yen status with the video ad count (1), chapter start (4), story reload (7). */
typealias StoryActionCallback = StoryChapterHandler

/** Account (0), ending message (1), question chapter (3), purchase with stars (5). */
typealias ChapterResultCallback = ReadingPresenterLambda

/** Rental by CM 0-yen (0), quests badge (1), favourite added (5), wait-free rental (9). */
typealias AccountResultCallback = StoryResultHandler

/** Story refreshed (0), read methods (1), comment sent (7). */
typealias ReadingStateCallback = FinishResultHandler

/** Instagram share image (2), story hidden (4), rental by ticket (6). */
typealias PurchaseResultCallback = ReadingPresenterCallback

/** After-reading quests (0), after-reading wait-free status (1). */
typealias StoryStatusCallback = ReadingPresenterAction

/** The Twitter account was linked: case 0 tells the screen the task finished. */
typealias TwitterLinkCallback = FinishPresenterCallbackAction

/** A quest bonus was claimed: case 1 goes on when the claim was asked for on the way on. */
typealias BonusCheckCallback = FlagToggleAction

/** The answer to a choice (0), and a branch chapter to its novel chapter (1). */
typealias QuestionResultCallback = ChapterDetailAction

/**
 * The story's share word (1): the word, or the achievement message when it is empty, goes to
 * Twitter; when the word cannot be had the message goes as it is.
 */
typealias ShareResultCallback = ChapterDetailHandler
