/*
 * Shows a maintenance notice with a title and message taken from the launching intent, or from
 * default strings when those are absent. The reconnect button asks ContentPresenter for content
 * again, and the progress HUD reports that request. When the presenter calls getContent2, the app
 * restarts at the splash screen and this activity closes.
 */
package vn.braronex.app.peep.screen.maintenance

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import app.content.ContentPresenter
import app.content.ContentView
import jp.peep.app.R
import u0.ProgressHud
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.splash.SplashActivity

class MaintenanceActivity : MvpActivity<ContentPresenter>(), ContentView {

    @BindView(R.id.title)
    lateinit var vTitle: TextView

    @BindView(R.id.message)
    lateinit var vMessage: TextView

    @BindView(R.id.reconnect_cta)
    lateinit var vReconnect: View

    private lateinit var hud: ProgressHud

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The HUD is created here and used by showLoading, hideLoading and resetHud, so those must
        // not run before onCreate.
        hud = ProgressHud(this)
    }

    override fun initViews() {
        // A missing "title" extra falls back to the default maintenance title; the message below
        // is handled the same way.
        val title = intent.getStringExtra("title") ?: getString(R.string.maintenance_title)
        vTitle.text = title

        val message = intent.getStringExtra("message") ?: getString(R.string.maintenance_message)
        vMessage.text = message

        vReconnect.setOnClickListener { presenter.getContent() }
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun injectPresenter() {
        presenter = ContentPresenter(this)
    }

    override fun showLoading() {
        hud.show()
    }

    override fun hideLoading() {
        hud.hide()
    }

    override fun resetHud() {
        // Only a HUD that is showing is dismissed, and its label is cleared in every case.
        if (hud.isShowing()) {
            hud.dismiss()
        }
        hud.setLabel(null)
    }

    override fun onBackPressed() {
        // The normal back action runs only when handleBackPress reports it did not consume the
        // press.
        if (!handleBackPress()) {
            super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_maintenance
    }

    override fun getContent2() {
        startActivitySlideUp(Intent(this, SplashActivity::class.java), null)
        // Finishing removes the maintenance screen, so back from the splash screen does not return
        // here.
        finish()
    }

    companion object {
        // Read by the callbacks; carries nothing
        const val DEFAULT_CODE = 0
    }
}
