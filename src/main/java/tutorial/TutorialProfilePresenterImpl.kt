package tutorial

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.peep.mapper2.toUser
import app.remote.api.AccountApi
import app.result.ResultBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.dto.UserResponse

/**
 * The profile step of the tutorial. The bonus is the one the bonus map gives for updating the
 * profile; the stored user is updated with the answer of the profile request.
 */
class TutorialProfilePresenterImpl(context: Context) : BasePresenter<TutorialProfileView>(context),
    TutorialProfilePresenter {

    private val accountApi: AccountApi = AppContainer.accountApi()

    private var gender: String? = null
    private var age = 0

    override fun attachView(view: TutorialProfileView) {
        super.attachView(view)
        accountApi.getAccount()?.let { view.showUserInfo(it) }
        updateNextEnabled()
    }

    override fun getBonusCoins(): Int = accountApi.getCampaign()?.updateProfile?.num ?: 0

    override fun hasNewUserBonus(): Boolean = accountApi.isNewUser()

    override fun hasTutorialBonus(): Boolean = getBonusCoins() > 0

    override fun updateGender(gender: String) {
        this.gender = gender
        updateNextEnabled()
    }

    override fun updateAge(age: Int) {
        this.age = age
        updateNextEnabled()
    }

    private fun updateNextEnabled() {
        view?.setNextEnabled(gender != null && age > 0)
    }

    override fun submitProfile() {
        view?.showLoading()
        val callback = ResultBuilder<UserResponse>()
        callback.onSuccess = { response ->
            response.userDTO?.let { accountApi.updateAccount(it.toUser()) }
            view?.finishAndNotify()
        }
        callback.onError = { code, message ->
            view?.resetSubmitting()
            // No connection (1) or a timeout (408) shows the connection error.
            if (code == 1 || code == 408) {
                view?.isReady()
            } else {
                view?.showErrorDialog(message)
            }
        }
        callback.onComplete = { view?.hideLoading() }
        disposables.add(
            accountApi.uploadAvatar(null, gender, age, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }

    /** Drops a profile request still running; nothing is sent. */
    override fun skipTutorial() {
        disposables.clear()
    }

    // Members the Java callbacks call
    /** The stored account the profile answer updates. */
    @JvmField
    val userRepository: AccountApi = accountApi

    /**
     * The screen is the short "information setting" variant (the fragment's genre-hidden layout);
     * it names the analytics event of a filled-in profile.
     */
    @JvmField
    var informationSetting = false

    /** The profile request is over: the loading goes away and Next can be tapped again. */
    fun finishSaving() {
        view?.hideLoading()
        view?.resetSubmitting()
    }
}
