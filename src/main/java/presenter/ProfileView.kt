package presenter

import app.model.UserProfile
import app.mvp.BaseView

/** The profile edit screen (ProfileActivity). */
interface ProfileView : BaseView {
    fun showLoadingView()

    fun hideLoadingView()

    /** Tells why the photos are needed; true when it was shown. */
    fun showPermissionRationale(): Boolean

    /** The profile was saved: [data] is the saved profile, [message] what the screen may say. */
    fun showProfileError(data: UserProfile, message: String)

    /** The nickname is empty. */
    fun showNameError()

    fun showToast(message: String)

    // Members the Java callbacks call
    /** The profile was updated: [showProfileError] under the name the profile callback calls. */
    fun showProfileUpdated(data: UserProfile, message: String) = showProfileError(data, message)
}
