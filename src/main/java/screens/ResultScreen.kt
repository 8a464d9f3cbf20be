package screens

/**
 * A screen whose request results are handled by the dispatch callbacks (DispatchCallback kind 1
 * hands it to the success and error handlers of a result).
 */
interface ResultScreen
