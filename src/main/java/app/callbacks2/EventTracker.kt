package app.callbacks2

/**
 * Created by the gift ticket page of the bookshelf; it holds nothing the page reads.
 */
class EventTracker
