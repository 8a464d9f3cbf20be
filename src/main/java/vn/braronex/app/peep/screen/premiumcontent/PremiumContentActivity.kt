/*
 * Hosts a store screen. initViews reads the story, chapter, coin, location and request-code extras
 * from the launching intent, builds a StoreFragment from them and puts it into the main container.
 * Missing int extras become -1, and a missing location becomes a fixed default string. The
 * fragment is kept so that finish can ask it to schedule a user-info request. Both the back key
 * and the close button try handleBackPressed first and close the screen only when it returns
 * false.
 */
package vn.braronex.app.peep.screen.premiumcontent

import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import appcontext.AppContextHolder
import butterknife.BindView
import jp.peep.app.R
import premium.PremiumContentPresenter
import premium.PremiumContentPresenterImpl
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.store.StoreFragment

class PremiumContentActivity: MvpActivity<PremiumContentPresenter>() {
  @BindView(R.id.btn_close)
  lateinit var vClose: View

  private var storeFragment: StoreFragment? = null

  override fun finish() {
    super.finish()
    // Runs after super.finish(), so the request is still scheduled as the screen closes. Nothing
    // happens if initViews never created the fragment.
    storeFragment?.scheduleUserInfoRequest()
  }

  override fun getLayoutId() = R.layout.activity_store

  override fun initPresenter() {
    setPresenter(PremiumContentPresenterImpl(AppContextHolder.appContext))
  }

  override fun attachView() {
    presenter.attachView(this)
  }

  override fun initViews() {
    vClose.setOnClickListener { onBackPressed() }

    @Suppress("DEPRECATION")
    val story: Story? = intent.getParcelableExtra<Parcelable>("story") as? Story
    val chapterInStore = intent.getIntExtra("chapter_id_store", -1)
    val chapterUuidInStore = intent.getStringExtra("chapter_uuid_store")
    val coinsToFinish = intent.getIntExtra("coins_to_finish", -1)
    val location = intent.getStringExtra("location_store") ?: "\u30db\u30fc\u30e0"
    val shopRequestCode = intent.getIntExtra("request_code", -1)
    storeFragment = StoreFragment.newInstance(
      story = story,
      index = chapterInStore,
      chapterUuid = chapterUuidInStore,
      coinPurchasedOnReload = coinsToFinish,
      location = location,
      shopRequestCode = shopRequestCode,
    )
    
    replace(R.id.cl_main, storeFragment as Fragment)
  }
  
  override fun onBackPressed() {
    // Routes both the back key and the close button through handleBackPressed, closing the screen
    // only when the back press was not handled there.
    if (!handleBackPressed()) closeScreen()
  }
  
  companion object {
    const val INITIAL_CODE = 0
  }
}
