/*
 * Hosts the setup pages in a LockedViewPager. setupComponent creates a GenreFavouritePresenterImpl
 * and bindPresenter attaches this activity to it. When the presenter delivers genres,
 * showGenreFavourites builds a fresh adapter. A back press goes first to any
 * TutorialProfileFragment page, and the default back runs only if none of them handles it.
 */
package vn.braronex.app.peep.screen.setting

import android.widget.ImageView
import butterknife.BindView
import app.imageload.loadCenterCrop
import jp.peep.app.R
import app.onboarding.GenreFavouritePresenter
import app.onboarding.GenreFavouritePresenterImpl
import app.onboarding.GenreFavouriteView
import app.onboarding.TutorialPagerAdapter
import vn.braronex.app.peep.api.entity.GenreFavourite
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.setting.tutorialprofile.TutorialProfileFragment
import vn.braronex.app.peep.view.LockedViewPager
import vn.braronex.app.peep.view.loading.LoadingView

class SettingActivity : MvpActivity<GenreFavouritePresenter>(), GenreFavouriteView {

    /**
     * Stays null until the first showGenreFavourites call, so an earlier back press falls straight
     * through to the default behaviour.
     */
    var settingPagerAdapter: TutorialPagerAdapter? = null

    @BindView(R.id.v_setting_pager)
    lateinit var vSettingPager: LockedViewPager

    @BindView(R.id.v_loading)
    lateinit var vLoading: LoadingView

    @BindView(R.id.v_background)
    lateinit var vBackground: ImageView

    override fun getLayoutId() = R.layout.activity_setting

    override fun bindPresenter() {
        presenter.attachView(this)
    }

    override fun showGenreFavourites(pageCount: Int, genres: ArrayList<GenreFavourite>) {
        // A new adapter is built every time genres arrive. The page count sets the offscreen limit;
        // the pages are the adapter's own (the genre page gets the genres).
        settingPagerAdapter = TutorialPagerAdapter(supportFragmentManager, pageCount, genres)
        pager.run {
            // The limit equals the page count. With 3 pages, for example, up to 3 pages are kept
            // on each side of the current one, so every page stays attached and keeps its state
            // while the user swipes.
            offscreenPageLimit = pageCount
            adapter = settingPagerAdapter
        }
    }

    val pager: LockedViewPager
        get() = vSettingPager

    override fun onBackPressed() {
        // an open age picker in the tutorial profile page consumes the back press
        var tutorialTriggered = false
        val fragments = settingPagerAdapter?.fragments
        // Every TutorialProfileFragment is asked, not only the first. If any of them returns true,
        // the activity stays open.
        if (!fragments.isNullOrEmpty()) {
            fragments.forEach {
                if (it is TutorialProfileFragment) {
                    if (it.handleBackPress())
                        tutorialTriggered = true
                }
            }
        }
        if (!tutorialTriggered)
            super.onBackPressed()
    }

    override fun onRefresh() {
        // Jumps to index 1, the second page of the adapter.
        pager.currentItem = 1
    }

    override fun onDestroy() {
        // The guard covers a destroy that happens before the views were bound. Clearing the
        // adapter drops the pager's reference to the page adapter.
        if (::vSettingPager.isInitialized) pager.adapter = null
        super.onDestroy()
    }

    override fun setupComponent() {
        presenter = GenreFavouritePresenterImpl(this)
    }

    override fun loadBackground() {
        loadCenterCrop(vBackground, R.drawable.bg_setting)
    }
}
