package views

import android.view.View
import app.peep.callbacks.DispatchCallback
import app.prefs.ForwardingConsumer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Passes a tap on to [onClick] and ignores the next ones until [locked] is cleared, which
 * DispatchCallback kind 5 does [delayMs] after the tap.
 */
class ClickThrottle(private val delayMs: Long, private val onClick: (View) -> Unit) : View.OnClickListener {

    @JvmField
    var locked = false

    override fun onClick(v: View) {
        if (locked) return
        locked = true
        onClick.invoke(v)
        Observable.timer(delayMs, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ForwardingConsumer(DispatchCallback(this, 5), 0))
    }
}
