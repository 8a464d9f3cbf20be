/*
 * Collects the user's age and gender during setup and shows any bonus coins. setupListeners
 * disables Next, picks the title and bonus texts from the presenter, and builds an age picker
 * whose picks go to presenter.updateAge. Gender taps pass through selectGender to
 * presenter.updateGender, and the presenter turns Next on or off through setNextEnabled.
 * finishAndNotify closes the host SettingActivity and posts event 42. isGenreHidden chooses both
 * the layout and the analytics event name.
 */
package vn.braronex.app.peep.screen.setting.tutorialprofile

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.OnClick
import butterknife.Optional
import listeners.ChapterClickListener
import app.choice.view.AppDialog
import app.event.EventBusHolder
import app.event.EventMessage
import app.imageload.hide
import app.imageload.show
import jp.peep.app.R
import app.listener2.ActionClickListener
import app.listener2.ScreenClickListener
import logging.Logger2
import app.model.UserProfile
import app.mvp.BaseFragment
import picker.SinglePicker
import tutorial.TutorialProfilePresenter
import tutorial.TutorialProfilePresenterImpl
import tutorial.TutorialProfileView
import app.util.AnalyticsHolder
import app.util.AppUtils
import app.util.DispatcherHolder
import vn.braronex.app.peep.screen.setting.SettingActivity
import vn.braronex.app.peep.view.loading.LoadingView

class TutorialProfileFragment : BaseFragment<TutorialProfilePresenter>(), TutorialProfileView {

    companion object {
        /**
         * Ages at or below this value count as unset in showUserInfo.
         */
        @JvmField
        val defaultValue = 0
    }

    /**
     * Remains "other" until selectGender runs.
     */
    var gender: String = "other"

    /**
     * Read by getLayoutId, onPresenterReady and onResume, so it must be set before the view is
     * created to affect the layout.
     */
    @JvmField var isGenreHidden: Boolean = true

    var errorDialog: AppDialog? = null
    var loadingDialog: AppDialog? = null
    /**
     * Set back to false in setupListeners, in resetSubmitting and whenever Next is enabled.
     */
    @JvmField var isSubmitting = false

    /**
     * Position in the picker's age list. onAgeClicked uses it to reopen the picker at the last
     * choice, and it starts at the first entry.
     */
    var selectedAgeIndex = 0
    /**
     * Created in setupListeners. onAgeClicked and handleBackPress throw if they run before that.
     */
    lateinit var singlePicker: SinglePicker<String>

    @BindView(R.id.tv_setting_tutorial)
    lateinit var vTutorial: TextView

    @BindView(R.id.tv_later)
    lateinit var vLater: TextView

    @BindView(R.id.ll_setting_title)
    lateinit var vContent: LinearLayout

    @BindView(R.id.v_loading)
    lateinit var vLoading: LoadingView

    @BindView(R.id.iv_coins)
    lateinit var vCoins: ImageView

    @BindView(R.id.tv_bonus)
    lateinit var vBonus: TextView

    @BindView(R.id.tv_next)
    lateinit var vNext: TextView

    @BindView(R.id.tv_age)
    lateinit var tvAge: TextView

    @BindView(R.id.img_male)
    lateinit var imgMale: ImageView

    @BindView(R.id.img_female)
    lateinit var imgFemale: ImageView

    @BindView(R.id.img_others)
    lateinit var imgOthers: ImageView

    val ageView: TextView
        get() = tvAge

    val nextButton: TextView
        get() = vNext

    override fun setupListeners() {
        // Next starts disabled and is turned on only when the presenter calls
        // setNextEnabled(true).
        setNextEnabled(false)
        if (::vTutorial.isInitialized) vTutorial.show()
        // A bonus of 0 shows the no-bonus title and hides the bonus block. A bonus such as 50
        // shows the bonus text with "50" filled in.
        if (presenter.getBonusCoins() != 0) {
            if (::vTutorial.isInitialized) vTutorial.text = getString(R.string.title_tutorial_profile_1)
            if (::vBonus.isInitialized)
                vBonus.text = getString(R.string.title_tutorial_profile_2, presenter.getBonusCoins().toString())
            // The new-user bonus is checked first, so when both bonuses apply, its image wins.
            // When neither applies, the coin image is left unchanged.
            if (presenter.hasNewUserBonus()) {
                if (::vCoins.isInitialized)
                    vCoins.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            2131231828
                        )
                    )
            } else if (presenter.hasTutorialBonus()) {
                if (::vCoins.isInitialized)
                    vCoins.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            2131230995
                        )
                    )
            }
            if (::vContent.isInitialized) vContent.show()
        } else {
            if (::vTutorial.isInitialized) vTutorial.text = getString(R.string.title_tutorial_profile_no_bonus)
            if (::vContent.isInitialized) vContent.hide()
        }

        isSubmitting = false
        vLater.setOnClickListener(ActionClickListener(this, 7))

        // age picker options
        val ages = ArrayList(DispatcherHolder.ageRange.map { it.toString() })
        singlePicker = SinglePicker(context)
        singlePicker.setItems(ages)
        singlePicker.setCycleEnabled(false)
        singlePicker.setCancelable(false)
        singlePicker.setCancelText(R.string.cancel)
        singlePicker.setSubmitText(R.string.done)
        // Remembers the index, shows the value in black and sends the age to the presenter as an
        // Int parsed back from the string.
        singlePicker.onItemPickListener = SinglePicker.OnItemPickListener { index, _ ->
            selectedAgeIndex = index
            ageView.setTextColor(Color.BLACK)
            ageView.text = ages[index]
            presenter.updateAge(ages[index].toInt())
        }
        (singlePicker.cancelButton as? Button)?.isAllCaps = false
        (singlePicker.cancelButton as? Button)?.setTypeface(null, Typeface.BOLD)
        (singlePicker.submitButton as? Button)?.isAllCaps = false
        (singlePicker.submitButton as? Button)?.setTypeface(null, Typeface.BOLD)
        (singlePicker.submitButton as? Button)?.setTextColor(
            ContextCompat.getColor(requireContext(), android.R.color.white)
        )
    }

    override fun getLayoutId(): Int {
        return if (isGenreHidden) R.layout.fragment_tutorial_profile_genre_hidden else R.layout.fragment_tutorial_profile
    }

    override fun finishAndNotify() {
        (activity as? SettingActivity)?.finish()
        (activity as? SettingActivity)?.overridePendingTransition(R.anim.no_anim, R.anim.slide_out_left)
        // Creates and stores the shared holder if there is none yet, so the post never runs on
        // null.
        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        eventBus.post(EventMessage(42, null))
    }

    override fun injectComponent() {
        presenter = TutorialProfilePresenterImpl(requireContext())
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
        // The presenter names its analytics event after the layout variant
        (presenter as? TutorialProfilePresenterImpl)?.informationSetting = isGenreHidden
    }

    override fun showUserInfo(userProfile: UserProfile) {
        // An age of 0 or less leaves the age text untouched. Gender is restored only for "male" or
        // "female", and that restore also sends the gender back to the presenter through
        // selectGender.
        if (userProfile.favouriteGenreInfo.age > defaultValue) {
            ageView.setTextColor(Color.BLACK)
            ageView.text = userProfile.favouriteGenreInfo.age.toString()
        }
        if ((userProfile.favouriteGenreInfo.gender == "male") || (userProfile.favouriteGenreInfo.gender == "female"))
            // Maps "male" to index 1 and anything else here ("female") to index 0, the same
            // indices selectGender uses.
            userProfile.favouriteGenreInfo.gender.let { selectGender(if (it == "male") 1 else 0) }
    }

    override fun onDestroyView() {
        errorDialog?.dismiss()
        errorDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

    @OnClick
    fun onMaleClick() {
        selectGender(index = 1)
    }

    @OnClick
    fun onFemaleClick() {
        selectGender(index = 0)
    }

    @OnClick
    @Optional
    fun onOtherClick() {
        selectGender(index = 2)
    }

    fun selectGender(index: Int) {
        // Index 1 means male and 0 means female. Every other index, including the 2 used by
        // onOtherClick, means other.
        gender = when (index) {
            1 -> "male"
            0 -> "female"
            else -> "other"
        }

        // Exactly one of the gender images gets the selected resource. The others get the
        // unselected one.
        imgMale.setImageResource(if (index == 1) 2131231308 else 2131231307)
        imgFemale.setImageResource(if (index == 0) 2131231308 else 2131231307)
        // Checked because the bound layout may not contain this view, which @Optional on
        // onOtherClick also allows for.
        if (::imgOthers.isInitialized)
            imgOthers.setImageResource(if (index == 2) 2131231308 else 2131231307)

        presenter.updateGender(gender)
    }

    @OnClick
    fun onAgeClicked() {
        // set current
        singlePicker.setSelectedIndex(selectedAgeIndex)
        // Opens the picker at the remembered index. Cancelling leaves both the index and the shown
        // age unchanged.
        singlePicker.show()
    }

    override fun setNextEnabled(enabled: Boolean) {
        if (enabled) {
            // When enabled, Next is fully opaque and clicks go to a ScreenClickListener. When
            // disabled, it is drawn at 0.4 alpha and has no listener.
            nextButton.alpha = 1f
            isSubmitting = false
            nextButton.setOnClickListener(ScreenClickListener(this@TutorialProfileFragment, 8))
            nextButton.isClickable = true
        } else {
            nextButton.alpha = 0.4f
            nextButton.setOnClickListener(null)
            nextButton.isClickable = false
        }
    }

    override fun showMessage(message: String) {
        // Empty messages are dropped, so the presenter can pass an empty string to show nothing.
        if (message.isNotEmpty())
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun resetSubmitting() {
        isSubmitting = false
    }

    override fun showLoading() {
        if (::vLoading.isInitialized) vLoading.show()
    }

    override fun hideLoading() {
        if (::vLoading.isInitialized) vLoading.stopLoading()
    }

    override fun showErrorDialog(message: String) {
        // Any earlier error dialog is dismissed first, so only one stays on screen. Its close
        // button is handled by a ChapterClickListener.
        errorDialog?.dismiss()
        errorDialog =
            AppUtils.showAlertDialog(
                requireContext(),
                message,
                positiveText = R.string.close,
                onPositiveClick = ChapterClickListener(this@TutorialProfileFragment, 14)
            )
    }

    override fun handleBackPress(): Boolean {
        // The picker counts as open when outmost_container is found inside its content view. In
        // that case the picker is dismissed and true is returned, which stops SettingActivity from
        // finishing.
        return if (singlePicker.contentView.findViewById<View>(R.id.outmost_container) != null) {
            singlePicker.dismiss()
            true
        } else
            false
    }

    override fun isReady(): Boolean {
        // Replaces any dialog already showing with the default connection-error dialog, then
        // returns true.
        loadingDialog?.dismiss()
        loadingDialog = AppUtils.showConnectionErrorDialogDefault(requireContext(), null)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this page logs the event again.
        val eventName = if (isGenreHidden) "tutorial_information_setting" else "tutorial_profile_setting"
        AnalyticsHolder.firebaseAnalytics.logEvent(eventName, null)
        Logger2.tag("Firebase-Event").log("Event: " + eventName + " </br> +++++ Extra data: " + null)
    }
}
