package vn.braronex.app.peep.screen.userprofile.notificationsetting

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppContainer
import app.mvp.BasePresenter
import app.mvp.View2
import app.model.PushSetting
import app.remote.api.AccountApi
import app.util.AppUtils
import app.util.AsyncRunner
import jp.peep.app.R
import vn.braronex.app.peep.api.dto.PushSettingDTO
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.BoldTextView

interface NotificationSettingView : View2 {
    fun showSettings(settings: PushSettingDTO)

    /** The settings as the Java response callback (CallbackDispatcher kind 20) hands them over. */
    fun showPushSetting(admin: Boolean, peepRecovery: Boolean, storyUpdates: Boolean, waitFree: Boolean) =
        showSettings(PushSettingDTO(admin, peepRecovery, storyUpdates, waitFree))

    /** The stored settings (LambdaFunction1Dispatcher kind 15). */
    fun showSettings(setting: PushSetting) = showPushSetting(setting.admin, setting.peepRecovery, setting.storyUpdates, setting.waitFree)
}

/** Reads (GET) and changes (PATCH me/push_settings) the push settings. */
class NotificationSettingPresenter(context: Context) : BasePresenter<NotificationSettingView>(context) {
    /** Where the settings are kept, as the Java response callback (CallbackDispatcher kind 20) saves them. */
    @JvmField
    val repository: AccountApi = AppContainer.accountApi

    fun loadSettings() {
        AsyncRunner.addTo(
            AsyncRunner.subscribeResult(AppContainer.accountApi.fetchPushSettings()) {
                it.onSuccess = { response -> response.settings?.let { settings -> view?.showSettings(settings) } }
                it.onError = { _, message -> view?.showError(message) }
            },
            disposables
        )
    }

    fun updateSettings(admin: Boolean, storyUpdates: Boolean, zeroYen: Boolean) {
        AsyncRunner.addTo(
            AsyncRunner.subscribeResult(AppContainer.accountApi.updatePushSettings(admin, storyUpdates, zeroYen)) {
                it.onError = { _, message -> view?.showError(message) }
            },
            disposables
        )
    }
}

/** Push settings (My Page): news from the service, story updates, 0-yen chapters. */
class NotificationSettingActivity : MvpActivity<NotificationSettingPresenter>(), NotificationSettingView {

    lateinit var swAdmin: Switch
    lateinit var swStoryUpdate: Switch
    lateinit var swChargeZeroYen: Switch
    lateinit var lblTitle: BoldTextView
    lateinit var cstrHeader: ConstraintLayout
    lateinit var imgBack: ImageView
    // Bound by the view binding (the wait-free charge row and its divider)
    lateinit var vLayoutChargeDaily0Yen: FrameLayout
    lateinit var vDividerDaily0Yen: View

    private val onChanged = CompoundButton.OnCheckedChangeListener { _, _ ->
        presenter.updateSettings(swAdmin.isChecked, swStoryUpdate.isChecked, swChargeZeroYen.isChecked)
    }

    override fun getLayoutRes(): Int = R.layout.activity_notification_setting

    override fun createPresenter() {
        setPresenter(NotificationSettingPresenter(this))
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun initViews() {
        imgBack.setOnClickListener { finish() }
    }

    override fun loadData() {
        presenter.loadSettings()
    }

    override fun showSettings(settings: PushSettingDTO) {
        listOf(swAdmin, swStoryUpdate, swChargeZeroYen).forEach { it.setOnCheckedChangeListener(null) }
        swAdmin.isChecked = settings.admin == true
        swStoryUpdate.isChecked = settings.storyUpdates == true
        swChargeZeroYen.isChecked = settings.waitFree == true
        listOf(swAdmin, swStoryUpdate, swChargeZeroYen).forEach { it.setOnCheckedChangeListener(onChanged) }
    }

    override fun showError(message: String?) {
        AppUtils.showConnectionErrorDialogDefault(this, message)
    }

    // The names the Java callbacks call
    /** Back from the settings: the screen closes, as its back icon does. */
    fun handleBack() {
        finish()
    }

    companion object {
        // Read by the callbacks; carry nothing
        const val DEFAULT_FLAG = 0
        const val CLASS_INIT = 0

        /** The settings loaded again (the retry of the error dialog); the two values are not used. */
        @JvmStatic
        fun loadSettingsDefault(activity: NotificationSettingActivity, showLoading: Boolean, mask: Int) {
            activity.loadData()
        }
    }
}
