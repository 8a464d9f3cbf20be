/*
 * Hosts the reading-finish screen as a single fragment inside an activity. initData copies each
 * intent extra under the same key into the arguments of a new ReadingFinishFragment and places it
 * in the container. Back presses go to the fragment first. Observers and listeners are left empty.
 */
package vn.braronex.app.peep.screen.story.readingfinish

import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import jp.peep.app.R
import reader.ReadingFinishFragment
import reader.ReadingFinishPresenter
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.MvpActivity

class ReadingFinishActivity : MvpActivity<ReadingFinishPresenter>() {
    /**
     * Read from the intent and forwarded to the fragment. Kept as a property so the activity also
     * holds the same receiver.
     */
    var resultReceiver: ResultReceiver? = null

    override fun onBackPressed() {
        // Falls back to the default back behaviour only when the fragment reports that it did not
        // handle the press.
        if (!onBackPressedOnFragment())
            super.onBackPressed()
    }

    override fun getLayoutId() = R.layout.activity_reading_finish

    override fun isToolbarVisible(): Boolean = false

    override fun initData() {
        // An absent extra gives null here. The null is then put into the bundle unchanged, so the
        // fragment has to cope with missing values.
        resultReceiver = intent.getParcelableExtra("key_receiver")
        val story = intent.getParcelableExtra<Story>("story")
        val detailedChapter = intent.getParcelableExtra<DetailedChapter>("detailed_chapter")
        val componentStories = intent.getParcelableArrayListExtra<Parcelable>("component_story")
        // When the extra is missing, this defaults to false, so ads stay off.
        val isShowAds = intent.getBooleanExtra("key_is_show_ads", false)
        val detailAdvertisement = intent.getParcelableExtra<DetailAdvertisement>("detail_advertisement")
        // The argument keys match the intent keys one for one. Renaming a key on either side
        // breaks the hand-off.
        replaceFragment(R.id.fl_reading_finish_container, ReadingFinishFragment().apply {
            arguments = Bundle().apply {
                putParcelable("key_receiver", this@ReadingFinishActivity.resultReceiver)
                putParcelable("story", story)
                putParcelable("detailed_chapter", detailedChapter)
                putParcelableArrayList("component_story", componentStories)
                putBoolean("key_is_show_ads", isShowAds)
                putParcelable("detail_advertisement", detailAdvertisement)
            }
        })
    }

    override fun initObservers() {

    }

    override fun initListeners() {

    }
}
