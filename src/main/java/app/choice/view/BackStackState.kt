package app.choice.view

import android.os.CountDownTimer

/**
 * Back-press state shared by the screens: a pending flag and its timer. BaseFragment.handleBackPress
 * clears the flag and cancels the timer once a child back stack entry has taken the press.
 */
object BackStackState {
    var pending: Boolean = false
    var timer: CountDownTimer? = null
}
