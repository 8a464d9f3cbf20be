/*
 * The image is fetched as a bitmap through Glide and written through MediaStore on the io
 * scheduler, and the outcome returns on the main thread to showSaveStatus. The saving flag is set
 * by onClick and cleared in doFinally.
 */
package app.imagedetail

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import app.mvp.BasePresenter
import com.bumptech.glide.Glide
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.entity.ImageBonus

/**
 * Presenter of the bonus image screen: its save button ([onClick]) stores a collected image in the
 * device's pictures. A second tap while saving is ignored.
 */
class ImageBonusDetailPresenter(context: Context) : BasePresenter<ImageBonusDetailView>(context) {

    var imageBonus: ImageBonus? = null
    private var saving = false

    fun onClick() {
        val bonus = imageBonus ?: return
        if (!bonus.isCollected || saving) return
        saving = true
        view?.showLoading()
        disposables.add(
            Single.fromCallable {
                // The blocking get() of this future, which is not bound to any view, is why the
                // callable runs on the io scheduler.
                val target = Glide.with(context).asBitmap().load(bonus.imageUrl).submit()
                try {
                    val bitmap: Bitmap = target.get()
                    // insertImage yields null when the write fails, and that becomes false.
                    MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, bonus.text, bonus.text) != null
                } finally {
                    Glide.with(context).clear(target)
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // The flag is cleared after success or error alike, so the next tap can save
                    // again.
                    saving = false
                    view?.hideLoading()
                }
                .subscribe({ view?.showSaveStatus(it) }, { view?.showSaveStatus(false) })
        )
    }
}
