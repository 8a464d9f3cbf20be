package app.task

/**
 * Holder of the text-conversion lambdas; ResultHandler reads its instance before converting a
 * character.
 */
object Dispatcher
