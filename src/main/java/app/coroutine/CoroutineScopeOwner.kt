package app.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * Something that owns a coroutine scope, in which jobs run for as long as the owner lives.
 */
interface CoroutineScopeOwner {
    val coroutineScope: CoroutineScope
}
