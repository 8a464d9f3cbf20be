package app.clock

import app.coroutine.CoroutineScopeOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A job in the owner's scope that lasts [timeMillis] as measured by [clock] from its creation.
 * onTimeout runs when that time is up; onJobCompletion is told the cause when the job ends by
 * failing or being cancelled.
 */
class ClockedScopeJob(
    val action: String,
    val timeMillis: Long,
    val clock: Clock,
    coroutineScopeOwner: CoroutineScopeOwner,
    onTimeout: () -> Any?,
    onJobCompletion: (Throwable) -> Unit
) {
    private val startedAt = clock.currentTimeMillis()

    val job: Job = coroutineScopeOwner.coroutineScope.launch {
        delay(timeMillis - (clock.currentTimeMillis() - startedAt))
        onTimeout()
    }.also { job ->
        job.invokeOnCompletion { cause -> if (cause != null) onJobCompletion(cause) }
    }
}
