package presenter

import android.app.Activity
import app.mvp.Presenter
import java.io.File

/** Presenter of the profile edit screen (ProfileHeaderListener). */
interface ProfilePresenter : Presenter<ProfileView> {
    /**
     * Opens the gallery for a new avatar (its answer comes back with [requestCode]), asking first
     * for the permission to read photos ([permissionCode]).
     */
    fun openGallery(activity: Activity, requestCode: Int, permissionCode: Int)

    /** Saves the profile (PATCH me/profile); null fields are left as they are. */
    fun updateProfile(name: String, gender: String?, age: Int?, genre: String?, avatar: File?)
}
