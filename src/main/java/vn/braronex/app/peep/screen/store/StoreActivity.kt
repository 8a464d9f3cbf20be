/*
 * Hosts a single StoreFragment in R.id.cl_main, built in initViews from the launching intent's
 * extras, and forwards activity results to the presenter. Closing, whether through onClose or an
 * unhandled Back press, goes through finish, which also asks the fragment to schedule a user info
 * request.
 */
package vn.braronex.app.peep.screen.store

import android.content.Intent
import android.os.Parcelable
import android.view.View
import butterknife.BindView
import appcontext.AppContextHolder
import app.imageload.ViewUtils
import jp.peep.app.R
import storefront.StoreInjector
import app.story.reader.StorePresenter
import app.story.reader.StoreView
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.MvpActivity

class StoreActivity : MvpActivity<StorePresenter>(), StoreView {
    var storeFragment: StoreFragment? = null

    @BindView(R.id.img_close)
    lateinit var vClose: View

    override val layoutResId: Int
        get() = R.layout.activity_store

    override fun onClose() {
        finish()
    }

    override fun finish() {
        // storeFragment stays null if initViews has not run, and the safe call then skips the
        // request.
        super.finish()
        storeFragment?.scheduleUserInfoRequest()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back finishes the screen only when handled() returns false.
        if (!handled()) {
            finish()
        }
    }

    override fun initInjector() {
        presenter = StoreInjector(AppContextHolder.appContext)
    }

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun initViews() {
        ViewUtils.applyPressEffect(vClose)

        // The safe cast yields null when the extra is missing or is not a Story.
        val story = intent.getParcelableExtra<Parcelable>("story") as? Story
        // Missing integer extras fall back to -1, and missing location, option and url strings
        // fall back to fixed defaults, before all of them are passed to newInstance.
        val chapterId = intent.getIntExtra("chapter_id_store", -1)
        val chapterUuid = intent.getStringExtra("chapter_uuid_store")
        val coinsToFinish = intent.getIntExtra("coins_to_finish", -1)
        val location = intent.getStringExtra("location_store") ?: "ホーム"
        val option = intent.getStringExtra("option") ?: ""
        val url = intent.getStringExtra("url") ?: ""
        val requestCode = intent.getIntExtra("request_code", -1)
        // Both flags default to false and go to the isClickBuySubscription and isForceDarkMode
        // arguments respectively.
        val storyView = intent.getBooleanExtra("is_click_buy_subscription", false)
        val reBuy = intent.getBooleanExtra("is_force_dark_mode", false)
        val fragment =
            StoreFragment.newInstance(
                story,
                chapterId,
                chapterUuid,
                coinsToFinish,
                location = location,
                option = option,
                url = url,
                requestCode = requestCode,
                isClickBuySubscription = storyView,
                isForceDarkMode = reBuy,
            )
        storeFragment = fragment
        replaceFragment(R.id.cl_main, fragment)
    }
}
