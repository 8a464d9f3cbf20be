package lambdas

import vn.braronex.app.peep.screen.store.StoreFragment

/**
 * Error dialog button of the store. Kind 16: the error was seen, so the next error may show its
 * dialog again.
 */
class ErrorLambda(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> (target as StoreFragment).errorShown = false
        }
    }
}

/**
 * Runs once the store has opened for a chapter that lacked stars: the shortfall is reported with
 * the chapter ([first], its uuid) and the coin type ([second]). Kind 10.
 */
class DelayedPairAction(private val first: String, private val second: String, private val kind: Int) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        when (kind) {
            10 -> app.util.AnalyticsHolder.firebaseAnalytics.logEvent(
                "not_enough_$second", android.os.Bundle().apply { putString("chapter_uuid", first) }
            )
        }
    }
}
