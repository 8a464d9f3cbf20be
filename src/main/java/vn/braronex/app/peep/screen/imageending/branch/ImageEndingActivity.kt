/*
 * Shows a single ending image full-screen on a black background and returns to the caller when
 * closed. initData hands the intent to the presenter, which answers through showImage with the
 * image URL. Taps on the image or the close icon, and a back press that handleBackPressed does not
 * consume, all go to the presenter's onClose. finishWithResult reports RESULT_OK and slides the
 * screen out.
 */
package vn.braronex.app.peep.screen.imageending.branch

import android.widget.ImageView

import butterknife.BindView

import app.imageload.loadImage

import appcontext.AppContextHolder

import jp.peep.app.R

import vn.braronex.app.peep.mvp.MvpActivity

import ending.ImageEndingPresenter
import ending.ImageEndingPresenterImpl
import ending.ImageEndingView

/**
 * Displays branch ending of the Story story
 */
class ImageEndingActivity : MvpActivity<ImageEndingPresenter>(), ImageEndingView {

    @BindView(R.id.iv_close)
    lateinit var vClose: ImageView

    @BindView(R.id.iv_image)
    lateinit var vImage: ImageView

    override fun initData() {
        getPresenter().attachView(this)
        getPresenter().initWithIntent(intent)
    }

    override fun showImage(imageUrl: String?) {
        vImage.loadImage(imageUrl)
    }

    override fun onBackPressed() {
        if (!handleBackPressed()) {
            getPresenter().onClose()
        }
    }

    /**
     * Finishes with an OK result
     */
    override fun finishWithResult() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
        // Coming right after finish, this swaps the default close animation for the slide-in and
        // slide-out pair.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    /**
     * Allows creating presenter in sub-class
     */
    override fun createPresenter() {
        // The presenter is built with the application context from AppContextHolder, not with this
        // activity.
        setPresenter(ImageEndingPresenterImpl(AppContextHolder.appContext))
    }

    /**
     * Allows implementing views in sub-class
     */
    override fun setupViews() {
        window?.setBackgroundDrawableResource(R.color.black)
        vImage.setOnClickListener {
            getPresenter().onClose()
        }
        vClose.setOnClickListener { getPresenter().onClose() }
    }

    /**
     * Returns layout resource id
     *
     * @return layout resource id
     */
    override val layoutResId: Int
        get() = R.layout.dialog_image

    companion object {

        const val zeroValue = 0
    }
}
