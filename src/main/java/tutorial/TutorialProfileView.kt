package tutorial

import app.model.UserProfile
import app.mvp.View2

/**
 * The profile step of the tutorial: gender and age, with the bonus for filling them in.
 */
interface TutorialProfileView : View2 {
    fun showUserInfo(userProfile: UserProfile)

    /** Next can be tapped once both gender and age are chosen. */
    fun setNextEnabled(enabled: Boolean)

    fun resetSubmitting()

    fun showErrorDialog(message: String)

    /** Closes the tutorial and tells the rest of the app it is over. */
    fun finishAndNotify()

    // Members the Java callbacks call
    /** The profile was saved and earned a bonus: the bonus [message] shows and the tutorial closes. */
    fun showBonusMessage(message: String) {
        showMessage(message)
        finishAndNotify()
    }

    /** The profile was saved (no bonus): the tutorial closes. */
    fun onProfileUpdated() = finishAndNotify()
}
