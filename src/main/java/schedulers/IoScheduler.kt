/*
 * Keeps RxJava's IO scheduler in one field for Java callers.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The IO scheduler. */
object IoScheduler {
    @JvmField
    val scheduler: Scheduler = Schedulers.io()
}
