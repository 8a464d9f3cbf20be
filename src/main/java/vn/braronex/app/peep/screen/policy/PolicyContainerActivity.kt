/*
 * Shows the policy consent screen: a background image, a bottom caption whose leading policy text
 * is a tappable link, and a button that moves on. Taps go to the presenter (openPolicy, goToHome),
 * and the presenter calls back this view's openPolicy and goToHome to navigate. On creation the
 * window is laid out with FLAG_LAYOUT_NO_LIMITS, and the notification permission may be requested.
 * The launcher is registered when the activity is constructed and unregistered in onDestroy.
 */
package vn.braronex.app.peep.screen.policy

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.AppContainer
import app.imageload.loadCenterCrop
import app.policy.PolicyContainerPresenter
import app.policy.PolicyContainerPresenterImpl
import app.policy.PolicyContainerView
import app.policy.PolicyLinkSpan
import appcontext.AppContextHolder
import butterknife.BindView
import jp.peep.app.R
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.policy.detail.PolicyActivity
import vn.braronex.app.peep.view.BoldTextView
import vn.braronex.app.peep.view.RegularTextView

class PolicyContainerActivity : MvpActivity<PolicyContainerPresenter>(), PolicyContainerView {
    @BindView(R.id.iv_background_setting)
    lateinit var vBackground: ImageView

    @BindView(R.id.v_title_bottom)
    lateinit var vTitleBottom: RegularTextView

    @BindView(R.id.v_policy_next_screen)
    lateinit var vButtonNextScreen: BoldTextView

    fun getTitleBottom() = vTitleBottom

    /**
     * Registered as a property initializer so it exists before the activity starts, as AndroidX
     * requires; the empty callback means the grant result is not acted on.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * title and url are not used here; PolicyActivity decides for itself which page it shows.
     */
    override fun openPolicy(title: String, url: String) {
        val intent = Intent()
        intent.setClass(this, PolicyActivity::class.java)
        navigateTo(intent, null)
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices are
     * never asked. When the system says a rationale should be shown, no request is made either.
     * Nor when the splash has already asked (the stored "permission requested" flag).
     */
    private fun checkAndRequestPermission() {
        // In offline mode no permission check or request happens at all.
        if (AppContainer.accountApi().isOfflineMode()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    override val layoutResId: Int
        get() = R.layout.activity_policy_container

    override fun onBackPressed() {
        // Falls back to the default back behaviour only when hasOnBackPressed reports the press
        // was not consumed.
        if (!hasOnBackPressed()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lay out the window without screen-bound limits
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Request permission if needed
        checkAndRequestPermission()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the launcher registered at construction.
        permissionLauncher.unregister()
    }

    override fun setupViews() {
        loadCenterCrop(vBackground, R.drawable.bg_setting)
        // The caption starts with the link text, so indexOf below returns 0; with a 6-character
        // link text the span covers characters 0 to 6 and the rest stays plain.
        val titleBottom = AppContextHolder.appContext.getString(R.string.policy_button_go_to_policy) +
            AppContextHolder.appContext.getString(R.string.policy_title_bottom)
        val policyLinkText = AppContextHolder.appContext.getString(R.string.policy_button_go_to_policy)
        val linkColor = ContextCompat.getColor(AppContextHolder.appContext, R.color.color_eeeeee)
        val spanString = SpannableString(titleBottom)
        val policyClickableSpan = PolicyLinkSpan(linkColor) { presenter.openPolicy() }
        // indexOf returns the first occurrence, so only that copy of the link text becomes
        // clickable.
        val start = titleBottom.indexOf(policyLinkText)
        spanString.setSpan(
            policyClickableSpan,
            start,
            policyLinkText.length + start,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight keeps a coloured box from flashing over the link when pressed.
        getTitleBottom().movementMethod = LinkMovementMethod.getInstance()
        getTitleBottom().highlightColor = Color.TRANSPARENT
        getTitleBottom().setText(spanString, TextView.BufferType.SPANNABLE)
        vButtonNextScreen.setOnClickListener {
            presenter.goToHome()
        }
    }

    override fun isTabletDevice(): Boolean = resources.getBoolean(R.bool.isTablet)

    /**
     * Reads the same boolean resource as isTabletDevice, so both answers always agree.
     */
    override fun usesTabletLayout(): Boolean = resources.getBoolean(R.bool.isTablet)

    override fun initModules() {
        presenter = PolicyContainerPresenterImpl(this)
    }

    override fun injectComponent() {
        (presenter as PolicyContainerPresenter).attachView(this)
    }

    override fun goToHome() {
        // Reuses this activity's own launch intent, extras included, and only retargets it to
        // HomeActivity.
        intent.setClass(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        navigateTo(intent, null)
        // Finishing afterwards keeps the policy screen out of the back stack once home is shown.
        finish()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
