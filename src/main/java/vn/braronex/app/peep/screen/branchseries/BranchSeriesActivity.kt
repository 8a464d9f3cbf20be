/*
 * Lists the series of the story passed in the launching intent, and opens a story when its cover
 * is chosen. initPresenter hands that story to the SeriesPresenter, which pushes series back
 * through addSeries. Taps on a row go to presenter.selectSeries. onCoverSelected opens the chosen
 * story and closes this screen with RESULT_OK.
 */
package vn.braronex.app.peep.screen.branchseries

import jp.peep.app.R
import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import series.SeriesAdapter
import series.SeriesClickListener
import series.SeriesPresenter
import series.SeriesRequest
import series.SeriesView
import vn.braronex.app.peep.api.entity.SeriesListItem
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity

class BranchSeriesActivity : MvpActivity<SeriesPresenter>(), SeriesView {
    @BindView(R.id.vButtonClose)
    lateinit var vButtonClose: ImageView

    @BindView(R.id.vListSeries)
    lateinit var vListSeries: RecyclerView

    lateinit var adapter: SeriesAdapter

    override val layoutResId: Int
        get() = R.layout.activity_branch_series

    override fun onDestroy() {
        // The guard skips clearing when the list was never bound; otherwise the adapter is
        // detached from the list.
        if (this::vListSeries.isInitialized) {
            vListSeries.setAdapter(null)
        }
        super.onDestroy()
    }

    override fun initViews() {
        val manager = LinearLayoutManager(this)
        vListSeries.layoutManager = manager

        // The adapter is only built once, so a repeated initViews call keeps the series already
        // loaded.
        if (!this::adapter.isInitialized) {
            adapter = SeriesAdapter(this, object : SeriesClickListener {
                override fun onItemSelected(item: SeriesListItem) {
                    presenter.selectSeries(item)
                }

            })
            vListSeries.adapter = adapter
        }
    }

    override fun initPresenter() {
        presenter.attachView(this)

        // A missing "story" extra reaches loadSeries as null.
        val story = intent.getParcelableExtra<Story>("story")
        presenter.loadSeries(story)
    }

    override fun requestData() {
        setupPresenter(SeriesRequest(this))
    }

    override fun addSeries(story: Story) {
        // New series are appended after the current ones. With 10 rows already shown and 5
        // arriving, rows 10 to 14 are announced as inserted.
        val from = adapter.data.size
        adapter.data.addAll(story.series)
        // totalSeries is overwritten with the story's seriesCount on each call, not added to.
        adapter.totalSeries = story.seriesCount
        adapter.notifyItemRangeInserted(from, story.series.size)
    }

    @OnClick(R.id.vButtonClose)
    fun onCloseBtnClicked() {
        navigateBack()
    }

    override fun onCoverSelected(story: Story) {
        openStory(story, null, TrackingStoryCoverParam("cover_series", "BranchSeriesActivity"))
        // The result is set after openStory starts the next screen and before this one closes.
        setResult(Activity.RESULT_OK)
        closeScreen()
    }

    override fun onBackPressed() {
        if (!handleBackPress()) {
            super.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
