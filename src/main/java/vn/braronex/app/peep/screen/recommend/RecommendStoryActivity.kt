/*
 * Hosts the recommendation screen; its only real work is building a RecommendStoryFragment from
 * the launching intent's extras and adding it to the container view.
 */
package vn.braronex.app.peep.screen.recommend

import app.mvp.Presenter
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.MvpActivity

class RecommendStoryActivity : MvpActivity<Presenter<*>>() {

    override fun onBackPressed() {
        // A true result from handleBackPressed consumes the press, so the default back handling is
        // skipped.
        if (handleBackPressed()) return
        super.onBackPressed()
    }

    override fun onDataReady() {
    }

    override fun onDataCleared() {
    }

    override fun showRecommendFragment() {
        // A missing intent or extra yields -1 for the chapter id and null for the story and the
        // advertisement.
        addFragment(
            R.id.fl_container, RecommendStoryFragment.newInstance(
                intent?.getIntExtra("chapter_id", -1) ?: -1,
                intent?.getParcelableExtra<Story>("story"),
                intent?.getParcelableExtra<DetailAdvertisement>("detail_advertisement")
            )
        )
    }

    override fun getLayoutId() = R.layout.activity_recommend_story
}
