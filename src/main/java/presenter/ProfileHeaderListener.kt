/*
 * Handles the profile edit screen. openGallery opens the gallery, or asks for the storage read
 * permission first. updateProfile checks the name and sends every field in one upload request on
 * the IO scheduler. Back on the main thread, it stores and shows the returned user.
 */
package presenter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.AppContainer
import app.mvp.BasePresenter
import app.peep.mapper2.toUser
import app.remote.api.AccountApi
import app.result.ResultBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import jp.peep.app.R
import vn.braronex.app.peep.api.dto.UserResponse

/**
 * Presenter of the profile edit screen: the avatar is picked from the gallery, and the nickname,
 * gender, age, genre and avatar are saved together; the stored user is updated with the answer.
 */
class ProfileHeaderListener(context: Context) : BasePresenter<ProfileView>(context), ProfilePresenter {

    @JvmField
    val accountApi: AccountApi = AppContainer.accountApi()

    /** The reason for the permission is told once; the next try asks again. */
    private var rationaleShown = false

    override fun openGallery(activity: Activity, requestCode: Int, permissionCode: Int) {
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        // If the permission is granted, the gallery opens; if not, the rationale may be shown when
        // the system asks for it, and otherwise the permission is requested.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), requestCode)
        } else if (!rationaleShown && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // Stays false when the view returns false, so the next call may show the rationale
            // again.
            rationaleShown = view?.showPermissionRationale() == true
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), permissionCode)
        }
    }

    override fun updateProfile(name: String, gender: String?, age: Int?, genre: String?, avatar: File?) {
        // A blank name, such as only spaces, stops before any loading view or request.
        if (name.isBlank()) {
            view?.showNameError()
            return
        }
        view?.showLoadingView()
        val callback = ResultBuilder<UserResponse>()
        callback.onSuccess = { response ->
            response.userDTO?.toUser()?.let {
                accountApi.updateAccount(it)
                view?.showProfileError(it, context.getString(R.string.msg_update_profile_success))
            }
        }
        callback.onError = { _, message -> view?.showToast(message) }
        callback.onComplete = { view?.hideLoadingView() }
        // Added to the presenter's disposables, so the request is tied to the presenter. The
        // avatar is passed before the genre in this call.
        disposables.add(
            accountApi.uploadAvatar(name, gender, age, avatar, genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }
}
