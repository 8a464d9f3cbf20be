/*
 * Shows a screen whose way forward is the app's store page. The presenter is built with the
 * application context. attachPresenter attaches this view, shows the bundled title, and asks the
 * repository for the story filter using the stored account's referral code. On a result it saves
 * the name as the presenter's type and loads the productId as the title image. The store button
 * logs an analytics event carrying that type, then opens the store listing through openUrl. A back
 * press that isn't handled quits the app rather than returning to another screen.
 */
package vn.braronex.app.peep.screen.forceupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.OnClick
import appcontext.AppContextHolder
import forceupdatemvp.ForceUpdatePresenter
import forceupdatemvp.ForceUpdateView
import imageloader.loadPlain
import jp.peep.app.R
import logging.Logger2
import app.util.AnalyticsHolder
import util.AppIdentity
import util.disposeWith
import util.subscribeResult
import vn.braronex.app.peep.mvp.MvpActivity

class ForceUpdateActivity : MvpActivity<ForceUpdatePresenter>(), ForceUpdateView {

    @BindView(R.id.cl_force_update)
    lateinit var vLayoutForceUpdate: ConstraintLayout
    @BindView(R.id.iv_title)
    lateinit var vImageTitle: ImageView
    @BindView(R.id.layout_gradient_top)
    lateinit var vGradientTop: ImageView
    @BindView(R.id.layout_image_character)
    lateinit var vLayoutImageCharacter: ConstraintLayout

    override fun getLayoutId(): Int {
        return R.layout.activity_force_update
    }

    /**
     * Nothing runs here; all loading starts in attachPresenter.
     */
    override fun onViewReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setupPresenter() {
        // Passing the application context means the presenter holds no reference to this activity
        // through its context.
        installPresenter(ForceUpdatePresenter(AppContextHolder.appContext))
    }

    // load image static
    override fun showDefaultTitle() {
        loadPlain(vImageTitle, 2131231861)
    }

    override fun openUrl(url: String) {
        try {
            val openUrl = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // If no app can open the URL, ActivityNotFoundException is caught and only printed, so
            // the tap has no visible effect.
            launchExternal(openUrl, null)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun setTitleImage(imageUrl: String) {
        // Called with the story filter result's productId, replacing the default title shown
        // earlier.
        loadPlain(vImageTitle, imageUrl)
    }

    override fun attachPresenter() {
        val presenter = getPresenter()
        // Attaching first means presenter.view is set by the time the story filter result calls
        // setTitleImage.
        presenter.attachView(this)
        // The bundled title shows until the server's title image replaces it.
        showDefaultTitle()
        // Load the title image named by the stored app config
        val config = presenter.appPreferences.getAccount()
        // The screen is asked for with the user code, null when no account is stored.
        presenter.repository.getStoryFilter(config?.referralCode)
            .subscribeResult { presenter.type = it.name; presenter.view?.setTitleImage(it.productId) }
            .disposeWith(presenter.disposables)
    }

    override fun onBackPressed() {
        if (handleBackPressed()) return
        // Unless handleBackPressed consumes the press, the app quits instead of going back.
        quitApp()
    }

    @OnClick(R.id.btn_play_store)
    fun onClick() {
        val presenter = getPresenter()
        // type stays null until the story filter result arrives, so an early tap logs the event
        // with a null screen_type.
        val type = presenter.type
        val bundle = Bundle().apply {
            putString("screen_type", type)
        }
        AnalyticsHolder.firebaseAnalytics.logEvent("force_update_screen_button_tapped", bundle)
        // The log line includes the Bundle's text form, which shows the screen_type value.
        Logger2.tag("Firebase-Event")
            .log("Event: force_update_screen_button_tapped </br> +++++ Extra data: $bundle")

        // This goes through presenter.view, so nothing opens while the view is detached. The store
        // id is the app's own package name as AppIdentity reports it.
        presenter.view?.openUrl("https://play.google.com/store/apps/details?id=${AppIdentity.packageName()}")
    }
}
