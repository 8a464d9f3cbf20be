/*
 * Shows a title and message taken from the launching intent's "key_title" and "key_message"
 * extras, with a close view that finishes the activity. It has no presenter of its own, since
 * attachPresenter and setupPresenterListener are empty. Each resume plays a slide-in-from-bottom
 * animation.
 */
package vn.braronex.app.peep.screen.cashbackcampaign

import android.view.View
import android.widget.TextView

import butterknife.BindView

import app.mvp.Presenter

import app.util.setOnViewClick

import jp.peep.app.R

import vn.braronex.app.peep.mvp.MvpActivity

class CashBackCampaignActivity : MvpActivity<Presenter<*>>() {

    companion object {
        // The constant the Java dispatchers read.
        const val initMarker = 0
        private const val ZERO = 0
    }

    @BindView(R.id.vMessage)
    lateinit var vMessage: TextView

    @BindView(R.id.vTitle)
    lateinit var vTitle: TextView

    @BindView(R.id.vClose)
    lateinit var vClose: View

    override fun onBackPressed() {
        // The platform back handling runs only when goBack returns false, meaning nothing consumed
        // the press.
        if (!goBack()) super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // ZERO as the exit animation means the outgoing screen is not animated.
        overridePendingTransition(R.anim.slide_in_bottom, ZERO)
    }

    override fun attachPresenter() {
    }

    override fun bindContent() {
        // A missing extra gives null, which leaves the text view empty.
        vTitle.text = intent.getStringExtra("key_title")
        vMessage.text = intent.getStringExtra("key_message")
        setOnViewClick(vClose) { finish() }
    }

    override fun hasToolbar() = false

    override fun getLayoutId() = R.layout.activity_cashback_campaign

    override fun setupPresenterListener() {
    }
}
