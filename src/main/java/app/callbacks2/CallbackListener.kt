package app.callbacks2

/**
 * Created by the gift ticket page of the bookshelf and the quest tab pages (their providers make a
 * new one each); it holds nothing the pages read.
 */
class CallbackListener

/** The bookshelf ticket page's name for it. */
typealias EventTracker = CallbackListener
