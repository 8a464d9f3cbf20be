/*
 * Shows one ImageBonus taken from the intent. onViewReady reads it, gives it to the presenter,
 * sets the text, picks the dark or the saveable state, and starts loadImage. loadImage switches
 * the loading and error views around a Glide request, and the reload view repeats that request.
 * Saving goes through the presenter's onClick, which reports back via showSaveStatus; that notice
 * hides itself on a timer held in disposables. The close icon, the gacha text and an unhandled
 * back press all finish the screen with a slide-down animation.
 */
package vn.braronex.app.peep.screen.imagedetail

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.imagedetail.ImageBonusDetailPresenter
import app.imagedetail.ImageBonusDetailView
import app.imageload.ViewUtils
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.ImageBonus
import vn.braronex.app.peep.mvp.MvpActivity

/**
 * A bonus image of a story ("image_bonus" extra) over the whole screen with its text. A collected
 * image can be saved to the device; one not collected yet is shown darkened, with the way back to
 * the story's gacha. A failed load can be retried.
 */
class ImageBonusDetailActivity : MvpActivity<ImageBonusDetailPresenter>(), ImageBonusDetailView {

    @BindView(R.id.v_loading)
    lateinit var vLoading: View

    @BindView(R.id.iv_image)
    lateinit var vImage: ImageView

    @BindView(R.id.layout_dark)
    lateinit var vLayoutDark: View

    @BindView(R.id.tv_des)
    lateinit var vDes: TextView

    @BindView(R.id.tv_save)
    lateinit var vSave: TextView

    @BindView(R.id.tv_gacha_top)
    lateinit var vGachaTop: TextView

    @BindView(R.id.layout_error)
    lateinit var vError: View

    @BindView(R.id.layout_status)
    lateinit var vLayoutStatus: View

    @BindView(R.id.iv_status)
    lateinit var vImageStatus: ImageView

    @BindView(R.id.tv_status)
    lateinit var vTextStatus: TextView

    @BindView(R.id.ll_reload)
    lateinit var vReload: View

    override fun getLayoutId(): Int = R.layout.activity_image_bonus_detail

    override fun shouldShowToolbar(): Boolean = false

    override fun createPresenter() {
        setPresenter(ImageBonusDetailPresenter(this))
    }

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun onViewReady() {
        // Without the extra the method returns at once, so no text is set, no listener is attached
        // and no image loads.
        val bonus = intent.getParcelableExtra<ImageBonus>("image_bonus") ?: return
        // The bonus is stored on the presenter first, because the save click below is handled
        // there.
        presenter.imageBonus = bonus
        vDes.text = bonus.text
        // A dark bonus shows the overlay and the gacha link and hides the save button. A collected
        // one does the reverse, so only a collected image offers saving.
        if (bonus.isDark) {
            ViewUtils.show(vLayoutDark)
            ViewUtils.show(vGachaTop)
            ViewUtils.hide(vSave)
        } else {
            ViewUtils.hide(vLayoutDark)
            ViewUtils.hide(vGachaTop)
            ViewUtils.show(vSave)
        }
        vSave.setOnClickListener { presenter.onClick() }
        // The story's gacha, where the image is won, is on the cover below.
        vGachaTop.setOnClickListener { onClose() }
        // Retry reuses the same bonus, so it requests the same URL again.
        vReload.setOnClickListener { loadImage(bonus) }
        loadImage(bonus)
    }

    private fun loadImage(bonus: ImageBonus) {
        // The error panel from an earlier failure is hidden before the new attempt.
        ViewUtils.hide(vError)
        showLoading()
        // A dark bonus loads its thumbnailUrl; a collected one loads its imageUrl.
        Glide.with(this)
            .load(if (bonus.isDark) bonus.thumbnailUrl else bonus.imageUrl)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    hideLoading()
                    ViewUtils.show(vError)
                    // Returning false lets Glide carry on with its normal failure handling for the
                    // target. This listener only swaps the loading view for the error panel.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    hideLoading()
                    // Returning false here too means Glide still places the drawable into vImage.
                    return false
                }
            })
            .into(vImage)
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        ViewUtils.hide(vLoading)
    }

    override fun showSaveStatus(saved: Boolean) {
        // A true result shows a checked box and the saved text; false shows an alert icon and the
        // failure text.
        vImageStatus.setImageResource(if (saved) android.R.drawable.checkbox_on_background else android.R.drawable.ic_dialog_alert)
        vTextStatus.setText(if (saved) R.string.image_bonus_saved else R.string.image_bonus_save_failed)
        // The notice is shown before the timer starts. The timer's subscription joins disposables,
        // so it is cancelled along with the others.
        ViewUtils.show(vLayoutStatus)
        // The notice goes away by itself after two seconds.
        disposables.add(
            Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { ViewUtils.hide(vLayoutStatus) }
        )
    }

    @OnClick(R.id.iv_close)
    fun onClose() {
        finish()
        // Called after finish so the closing transition slides the screen out downward.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_bottom)
    }

    override fun onBackPressed() {
        // handleBackPressed gets the first chance. Only when it returns false does back close the
        // screen the same way as the close icon.
        if (!handleBackPressed()) {
            onClose()
        }
    }

    // The constant the Java dispatchers read.
    companion object {
        const val initMarker = 0
        // Read by the callbacks; carries nothing
        const val DEFAULT_VALUE = 0
    }
}
