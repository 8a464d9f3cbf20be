package actions

import vn.braronex.app.peep.screen.store.StoreFragment

/** Dialog button action picked by [kind]. Kind 16: the store's error was seen (see ErrorLambda). */
class DialogActionRunner(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> (target as StoreFragment).errorShown = false
        }
    }
}
